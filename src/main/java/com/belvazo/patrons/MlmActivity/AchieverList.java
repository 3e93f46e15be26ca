/*
 * Fetches the achiever list from the member service once, when the screen is created, and shows it
 * in a vertical list. onCreate binds the views, sets up the toolbar and layout manager, then calls
 * loadView. The loadView callback parses the JSON array into AchieverModel objects held in
 * achieverList and hands them to a new AchieverAdapter. A parse failure shows the shared failure
 * toast; a request failure shows the text the request helper passes back.
 */
package com.belvazo.patrons.MlmActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.AchieverAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.AchieverModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class AchieverList extends AppCompatActivity {


    @BindView(R.id.toolbar)
    Toolbar toolbar;

    /**
     * Created empty in onCreate before the request starts, so the success callback never sees
     * null; only that callback adds to it.
     */
    ArrayList<AchieverModel> achieverList;

    @BindView(R.id.rv_achiever)
    RecyclerView rv_achiever;

    AchieverAdapter achieverAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_achiever_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        achieverList = new ArrayList<>();
        rv_achiever.setLayoutManager(new LinearLayoutManager(this));
        loadView();
    }

    private  void loadView(){
        String url ="http://api.member-portal.example/MemberService.svc/getAchieverlist";
        StringRequestApi.getInstance().getJsonValue(this, url, new ApiRespondInterface() {
            @Override
            public void successApi(String resp) {
                try{
                    JSONObject jsonObject = new JSONObject(resp);
                    // Each array element must carry Designation, Image, Name and State strings. A
                    // missing key throws, and the catch shows the failure toast; rows parsed
                    // before that are not shown, because the adapter is set only after the loop.
                    JSONArray jsonArray = jsonObject.getJSONArray("getAchieverlistResult");
                    for (int i=0;i<jsonArray.length();i++){
                        JSONObject object = jsonArray.getJSONObject(i);
                        AchieverModel model = new AchieverModel();

                        model.setDesignation(object.getString("Designation"));
                        model.setImage(object.getString("Image"));
                        model.setName(object.getString("Name"));
                        model.setState(object.getString("State"));

                        achieverList.add(model);
                    }

                    // The adapter is built once, after every row has been added, so the whole list
                    // appears in one step.
                    achieverAdapter =new AchieverAdapter(AchieverList.this,achieverList);
                    rv_achiever.setAdapter(achieverAdapter);
                }catch (Exception e){
                    e.printStackTrace();
                    Toast.makeText(AchieverList.this, Constant.ApiFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failApi(String resp) {
                // Concatenating with an empty string turns a null message into the text "null"
                // instead of passing null.
                Toast.makeText(AchieverList.this, ""+resp, Toast.LENGTH_SHORT).show();
            }
        });
    }



    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Any menu item, including the toolbar's Up arrow, goes back to the previous screen.
        onBackPressed();
        return super.onOptionsItemSelected(item);

    }
}
