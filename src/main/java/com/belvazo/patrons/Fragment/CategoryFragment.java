/*
 * Shows product categories as an expandable list and opens a product list when a subcategory is
 * tapped. onCreate requests the main categories. successApi turns each entry into a HeaderModel
 * and hands it to setSubCategoryList, which requests that category's subcategories. Each
 * subcategory reply appends its header to headerModels and rebuilds the adapter, so headers appear
 * in the order their replies arrive and the list refills once per reply. onGroupExpand keeps one
 * group open at a time, and the callbacks touch expListView and progress_dialog, which are bound
 * in onCreateView.
 */
package com.belvazo.patrons.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Activity.ProductListActivity;
import com.belvazo.patrons.Adapter.MyExpandListAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Model.ChildModel;
import com.belvazo.patrons.Model.HeaderModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.SharePref;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class CategoryFragment extends Fragment implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupExpandListener, ApiRespondInterface {

    @BindView(R.id.expand_cat)
    ExpandableListView expListView;
    @BindView(R.id.progress_dialog)
    CardView progress_dialog;
    /**
     * Holds the adapter built by the latest subcategory reply; it stays null until the first such
     * reply, and onChildClick reads children from it.
     */
    MyExpandListAdapter listAdapter;
    /**
     * Position of the last expanded group, with -1 meaning none yet; onGroupExpand compares each
     * new expansion against it.
     */
    int previousGroup = -1;
    /**
     * Grows by one header per successful subcategory reply and is the list every rebuilt adapter
     * is given.
     */
    ArrayList<HeaderModel> headerModels;
    ArrayList<ChildModel> childModels;
    SharePref sharePref;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        childModels = new ArrayList<>();
        headerModels = new ArrayList<>();
        sharePref = new SharePref(getActivity());
        String url = "http://api.shop.example/MemberService.svc/_maincategory?";
        // The fragment passes itself as the callback, so the main category reply lands in
        // successApi and failApi below.
        StringRequestApi.getInstance().getJsonValue(getActivity(), url, this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_category, container, false);
        // Binding must come before the listener calls below, because expListView is null until
        // ButterKnife fills it.
        ButterKnife.bind(this, view);
        expListView.setOnGroupExpandListener(this);
        expListView.setOnChildClickListener(this);
        return view;
    }

    @Override
    public boolean onChildClick(ExpandableListView expandableListView, View view, int groupPosition, int childPosition, long id) {
        try {
            // Group and child positions come from the list view and index the headers held by the
            // current adapter.
            ChildModel model = listAdapter.getChild(groupPosition,childPosition);
            String ic_id = model.getId();
            String name = model.getName();
            Intent intent = new Intent(getActivity(), ProductListActivity.class);
            // Uses the same "pId" and "pname" extra keys that HomeFragment sends to
            // ProductListActivity.
            intent.putExtra("pId",ic_id);
            intent.putExtra("pname", name);
            startActivity(intent);
        }catch(Exception e){
            e.printStackTrace();
        }
        // Returning false reports the click as not consumed by this handler.
        return false;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        try {
            // keep only one group expanded at a time
            if (groupPosition != previousGroup) {
                expListView.collapseGroup(previousGroup);
                previousGroup = groupPosition;
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void successApi(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // optJSONArray gives null when the key is missing or not an array, which leads to the
            // "No Category Found" toast.
            if (jsonObject.optJSONArray("menuCategoryResult") != null) {
                JSONArray jsonArray = jsonObject.getJSONArray("menuCategoryResult");
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    String name = object.getString("ImCatName");
                    String cat_id = object.getString("ImCatid");
                    String img_url = object.getString("Imcatimgurl");
                    // The child list starts as null and is filled only when the subcategory reply
                    // for this header arrives.
                    HeaderModel model = new HeaderModel(name, cat_id, img_url, null);
                    // One extra request per main category, so six categories trigger six
                    // subcategory requests.
                    setSubCategoryList(model);
                }
            }else{
                Toast.makeText(getActivity(),"No Category Found",Toast.LENGTH_SHORT).show();
            }
            // The progress card is hidden once the main list is parsed, before any subcategory
            // reply has come back.
            progress_dialog.setVisibility(View.GONE);
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void failApi(String error) {
        progress_dialog.setVisibility(View.GONE);
        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
    }

    private void setSubCategoryList(final HeaderModel header){
        String url = "http://api.shop.example/MemberService.svc/_Category?mCatid="+header.getId();
            StringRequestApi.getInstance().getJsonValue(getActivity(), url, new ApiRespondInterface() {
            @Override
            public void successApi(String res) {
                try {
                    JSONObject jsonObject = new JSONObject(res);
                    // A reply without "CategoryResult" drops the header entirely; a reply whose
                    // key holds no array still adds the header with a null child list.
                    if(jsonObject.has("CategoryResult")) {
                        if (jsonObject.optJSONArray("CategoryResult") != null) {
                            JSONArray jsonArray = jsonObject.getJSONArray("CategoryResult");
                            ArrayList<ChildModel> list = new ArrayList<>();
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject object = jsonArray.getJSONObject(j);
                                ChildModel model = new ChildModel(object.getString("ICatid"), object.getString("ICatName"), object.getString("ICatImgUrl"));
                                list.add(model);
                                // setChild is given the same list object on every pass, so after
                                // the loop the header holds all children; an empty array never
                                // calls it and the children stay null.
                                header.setChild(list);
                            }
                        }
                        // Appending and then rebuilding the adapter over the whole list means the
                        // third reply yields an adapter with three headers.
                        headerModels.add(header);
                        listAdapter = new MyExpandListAdapter(getActivity(), headerModels);
                        expListView.setAdapter(listAdapter);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void failApi(String error) {
                // A failed subcategory request only shows a toast, and that header is never added
                // to the list.
                Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
            }
        });
    }


}
