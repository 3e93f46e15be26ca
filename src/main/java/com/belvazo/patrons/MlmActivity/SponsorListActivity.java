/*
 * Loads the member's sponsor list once, on creation, and shows it in a vertical RecyclerView.
 * onCreate sets up the toolbar and layout manager, creates the empty sponsorListModels list and
 * SharePref, then calls getSponsorList. getSponsorList requests the list for the stored
 * registration number. The success callback turns each JSON entry into a SponsorListModel and
 * attaches a new SponserListAdapter; a request failure shows the returned text in a toast.
 */
package com.belvazo.patrons.MlmActivity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.SponserListAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.SponsorListModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class SponsorListActivity extends AppCompatActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.rv_downline)
    RecyclerView recyclerView;

    SharePref sharePref;

    SponserListAdapter listAdapter;

    /**
     * Created in onCreate before the request so the callback can append to it. It is never cleared
     * here, so each successful reply adds to it.
     */
    ArrayList<SponsorListModel> sponsorListModels;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sponsor_list);
        ButterKnife.bind(this);

        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        sponsorListModels = new ArrayList<>();
        // SharePref must exist before getSponsorList reads the registration number from it.
        sharePref = new SharePref(this);
        getSponsorList();
    }

    private void getSponsorList() {
        // The registration number is appended to the query unencoded.
        String url="http://api.member-portal.example/MemberService.svc/Getsponsorlist?mRegno="+sharePref.getRegNo();
        StringRequestApi.getInstance().getJsonValue(this, url, new ApiRespondInterface() {
            @Override
            public void successApi(String resp) {
                try{
                    JSONObject jsonObject = new JSONObject(resp);
                    // optJSONArray returns null when the key is absent or not an array. Such
                    // replies leave the list empty with no message instead of throwing.
                    if (jsonObject.optJSONArray("GetsponsorlistResult") != null) {
                        JSONArray jsonArray = jsonObject.getJSONArray("GetsponsorlistResult");
                        for (int i = 0; i < jsonArray.length(); i++) {
                            JSONObject object = jsonArray.getJSONObject(i);
                            SponsorListModel sponsorListModel = new SponsorListModel();

                            // Regdate, Loginid, Username and Mobile are required strings. A
                            // missing one throws and is only printed, and no adapter is set,
                            // because that happens after the loop.
                            sponsorListModel.setJoindate(object.getString("Regdate"));
                            sponsorListModel.setLogin_id(object.getString("Loginid"));
                            sponsorListModel.setUser_name(object.getString("Username"));
                            sponsorListModel.setMobile(object.getString("Mobile"));
                            sponsorListModels.add(sponsorListModel);
                        }
                        listAdapter = new SponserListAdapter(SponsorListActivity.this,sponsorListModels);
                        recyclerView.setAdapter(listAdapter);
                    }



                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void failApi(String resp) {
                // A null message shows as the text "null".
                Toast.makeText(SponsorListActivity.this, ""+resp, Toast.LENGTH_SHORT).show();
            }
        });
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any menu item, including Up, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
