/*
 * Shows a searchable product list. onCreate binds the views, wires the SearchView and requests the
 * product list; successApi turns the reply into Category_Model entries held by a
 * SearchListAdapter. The query callbacks then filter that adapter and switch between the
 * placeholder image and the list. searchListAdapter stays null until the reply arrives, and the
 * callbacks catch the exception this causes. successApi reapplies any query typed before the list
 * came in, and failApi shows the error message as a toast.
 */
package com.belvazo.patrons.Activity;

import android.app.SearchManager;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Adapter.SearchListAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.R;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchProductActivity extends AppCompatActivity implements ApiRespondInterface{

    Context context= this;
    @BindView(R.id.search_img)
    LinearLayout search_img;
    @BindView(R.id.search_product)
    SearchView search_view;
    SearchManager searchManager;
    @BindView(R.id.lv_search)
    ListView productList;
    /**
     * Rebuilt from scratch on each successful reply.
     */
    ArrayList<Category_Model> models;
    /**
     * Null until successApi has parsed a product list; each reply replaces it.
     */
    SearchListAdapter searchListAdapter;
    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_product);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // The list stays hidden until the user types a query.
        productList.setTextFilterEnabled(true);
        productList.setVisibility(View.GONE);
        searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        // getSystemService can return null, so searchable info is attached only when the service
        // exists.
        if (null != searchManager) {
            search_view.setSearchableInfo(searchManager.getSearchableInfo(getComponentName()));
        }
        // The reply arrives later through this activity's successApi or failApi, which is why the
        // filters below may run before any adapter exists.
        StringRequestApi.getInstance().getJsonValue(this, "http://api.storefront.example/MemberService.svc/getProductList", this);

        search_view.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String s) {
                try {
                    // Before the product list has loaded, searchListAdapter is null; the exception
                    // is caught and false is returned.
                    searchListAdapter.getFilter().filter(s);
                    productList.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                    return false;
                }

                return true;
            }

            @Override
            public boolean onQueryTextChange(String s) {
try {
    // An empty query clears the filter, brings back the placeholder image and hides the list.
    // INVISIBLE keeps the list's layout space, unlike GONE in onCreate.
    if (s.length() <= 0) {
        productList.clearTextFilter();
        search_img.setVisibility(View.VISIBLE);
        productList.setVisibility(View.INVISIBLE);
        return false;
    } else {
        search_img.setVisibility(View.GONE);
        productList.setVisibility(View.VISIBLE);
        // The filter runs after the list is shown; a null adapter before the reply is caught
        // below.
        searchListAdapter.getFilter().filter(s);
    }
}catch(Exception e){
    e.printStackTrace();
}
                return true;
            }
        });

    }
    @Override
    public void successApi(String json) {
        try {
            JSONObject jsonObject=new JSONObject(json);
            // optJSONArray gives null when the key is missing or is not an array, so such replies
            // leave the current list untouched.
            if (jsonObject.optJSONArray("getProductListResult") != null) {

                JSONArray jsonArray = jsonObject.getJSONArray("getProductListResult");
                models = new ArrayList<>();

                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Category_Model model = new Category_Model();
                    // ProductName becomes the display name and ProductID the id. getString throws
                    // if either is missing, and that stops parsing before the adapter is set.
                    model.setCatName(object.getString("ProductName"));
                    model.setCatid(object.getString("ProductID"));
                    Log.d("Click--",model.getCatName());
                    models.add(model);

                }
                // A new adapter replaces any earlier one, so a later reply resets the filter
                // state.
                searchListAdapter = new SearchListAdapter(context, models);
                productList.setAdapter(searchListAdapter);
                searchListAdapter.notifyDataSetChanged();
                // a query typed before the list arrived
                if (search_view.getQuery().length() > 0)
                    searchListAdapter.getFilter().filter(search_view.getQuery());
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Log.d("------", e.getMessage());
        }

    }

    @Override
    public void failApi(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, including the toolbar's up arrow, goes back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }
}
