/*
 * Lists the subcategories of the category whose id arrives in the "cat_Id" extra, in a two-column
 * grid. onCreate starts a request to CATEGORY_API with that id appended, and the activity itself
 * is the callback. successApi parses the CategoryResult array into catList and attaches a
 * CategoryAdapter; failApi shows the error text as a toast.
 */
package com.belvazo.patrons.Activity;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.CategoryAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CatListActivity extends AppCompatActivity implements ApiRespondInterface {
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.rv_subCat)
    RecyclerView rv_subCat;
    /**
     * Created empty before the request starts and filled by successApi.
     */
    ArrayList<Category_Model> catList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cat_list);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        rv_subCat.setLayoutManager(new GridLayoutManager(this, 2));
        catList = new ArrayList<>();
        // The id is appended to the base URL exactly as it arrives in the extra.
        StringRequestApi.getInstance().getJsonValue(this, Constant.CATEGORY_API + getIntent().getStringExtra("cat_Id"), this);
    }

    @Override
    public void successApi(String res) {
        try {
            JSONArray jsonArray = new JSONObject(res).optJSONArray("CategoryResult");
            // A missing or non-array CategoryResult counts as no categories. An empty array still
            // sets an adapter, which shows nothing.
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Category_Model model = new Category_Model();
                    // getString throws when a key is missing, which jumps to the catch. Rows added
                    // before that point stay in catList, but no adapter is set.
                    model.setCatid(object.getString("ICatid"));
                    model.setCatName(object.getString("ICatName"));
                    model.setCatimgurl(object.getString("ICatImgUrl"));
                    catList.add(model);
                }
                rv_subCat.setAdapter(new CategoryAdapter(this, catList));
            } else {
                Toast.makeText(this, "No Category Found", Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void failApi(String val) {
        Toast.makeText(this, val, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Any selected item, including the up arrow, is handled as Back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
