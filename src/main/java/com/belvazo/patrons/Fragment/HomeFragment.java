/*
 * Builds the home screen from two requests, a banner image and an auto-advancing image slider.
 * onCreateView binds the views, sets up the two lists and fires both requests with this fragment
 * as the callback. successApi tells the replies apart by their array key: menuCategoryResult fills
 * the horizontal category strip, and getProductResult fills a two-column grid with at most four
 * products. scheduleSlider starts a Timer that posts page changes to the main thread, and
 * onDestroyView cancels it. Tapping the category view opens ProductListActivity for category "1".
 */
package com.belvazo.patrons.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Activity.ProductListActivity;
import com.belvazo.patrons.Adapter.Home_Slider_Adapter;
import com.belvazo.patrons.Adapter.MainCatAdapter;
import com.belvazo.patrons.Adapter.ProductAdapter;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.Model.ProductModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.DepthTransformation;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONObject;

public class HomeFragment extends Fragment implements View.OnClickListener, ApiRespondInterface {

    @BindView(R.id.slide_pager)
    ViewPager slide_pager;
    @BindView(R.id.rv_Catlist)
    RecyclerView rv_Main;
    @BindView(R.id.cat_view)
    TextView catView;
    @BindView(R.id.rv_cat1)
    RecyclerView rv_product;
    @BindView(R.id.main_layout)
    LinearLayout mainLayout;
    @BindView(R.id.img1)
    ImageView imageView;
    @BindView(R.id.progress_dialog)
    LinearLayout progressDialog;

    ArrayList<Category_Model> mainCatlist;
    ArrayList<ProductModel> productModels;
    ArrayList<String> url_list;
    MainCatAdapter categoryAdapter;
    ProductAdapter productAdapter;
    DatabaseHelper databaseHelper;
    SharePref sharePref;
    /**
     * Index of the slide the timer last moved to, kept within 0 to url_list.size() - 1.
     */
    int page_position = 0;
    /**
     * One timer per created view: each onCreateView replaces it and onDestroyView cancels it.
     */
    Timer timer;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        databaseHelper = DatabaseHelper.getInstance(getActivity());
        sharePref = new SharePref(getActivity());
        mainCatlist = new ArrayList<>();
        productModels = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        // The category strip scrolls horizontally, while the products use a two-column grid.
        rv_Main.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rv_product.setLayoutManager(new GridLayoutManager(getActivity(), 2));
        rv_product.setHasFixedSize(true);
        rv_Main.setHasFixedSize(true);
        catView.setOnClickListener(this);
        String url = "http://api.shop.example/MemberService.svc/_maincategory?";
        String product_url = "http://api.shop.example/MemberService.svc/_product?Catid=1";
        // Both requests report to this fragment, so successApi gets the two replies in whatever
        // order they arrive and branches on their keys.
        StringRequestApi.getInstance().getJsonValue(getActivity(), url, this);
        StringRequestApi.getInstance().getJsonValue(getActivity(), product_url, this);
        Picasso.get().load(getString(R.string.img_url5)).into(imageView);
        imageView.setVisibility(View.VISIBLE);

        // The slider can be scheduled before initSlider fills url_list because the first tick
        // comes 6000 ms later on the main thread, after onCreateView has returned.
        scheduleSlider();
        initSlider();
        return view;
    }

    private void initSlider(){
        url_list = new ArrayList<>();
        // These four strings give the slides in pager order.
        url_list.add(getString(R.string.img_url1));
        url_list.add(getString(R.string.img_url3));
        url_list.add(getString(R.string.img_url4));
        url_list.add(getString(R.string.img_url6));
        Home_Slider_Adapter adapter = new Home_Slider_Adapter(getActivity(),url_list);
        slide_pager.setPageTransformer(true, new DepthTransformation(getActivity()));
        slide_pager.setAdapter(adapter);
    }

    public void scheduleSlider() {
        // A Handler on the main looper is needed because Timer runs its TimerTask on a background
        // thread, while the ViewPager may only be changed on the main thread.
        final Handler handler = new Handler(Looper.getMainLooper());
        // advance the slider on the main thread, wrapping back to the first page; one timer per view
        timer = new Timer();
        final Runnable advanceSlide = () -> {
            // Example with four slides: the position goes 0, 1, 2, 3, then wraps back to 0.
            if (page_position >= url_list.size() - 1) {
                page_position = 0;
            } else {
                page_position = page_position + 1;
            }
            slide_pager.setCurrentItem(page_position, true);
        };
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                handler.post(advanceSlide);
            }
        }, 6000, 9000);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.cat_view:
                // A fixed id "1", the same category that product_url requests with Catid=1.
                String pId = "1";
                gotoProductList(pId);
                break;
        }
    }

    private void gotoProductList(String p_id){
        Intent intent = new Intent(getContext(), ProductListActivity.class);
        intent.putExtra("pId", p_id);
        intent.putExtra("pname", "All Product");
        startActivity(intent);
    }

    @Override
    public void successApi(String res) {
        try {
            JSONObject jsonObject = new JSONObject(res);
            // The category key is checked first, then the product key; a reply with neither key
            // hides the progress view and shows "Network issue".
            if(jsonObject.optJSONArray("menuCategoryResult")!=null) {
                JSONArray jsonArray = jsonObject.getJSONArray("menuCategoryResult");
                // Clearing first keeps a repeated reply from duplicating the categories.
                mainCatlist.clear();
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject object = jsonArray.getJSONObject(i);
                    Category_Model model = new Category_Model();
                    model.setCatimgurl(object.getString("Imcatimgurl"));
                    model.setCatName(object.getString("ImCatName"));
                    model.setCatid(object.getString("ImCatid"));
                    mainCatlist.add(model);
                }
                categoryAdapter = new MainCatAdapter(getActivity(), mainCatlist);
                rv_Main.setAdapter(categoryAdapter);
                categoryAdapter.notifyDataSetChanged();
                mainLayout.setVisibility(View.VISIBLE);
                progressDialog.setVisibility(View.GONE);

            }else if(jsonObject.optJSONArray("getProductResult")!=null){
                JSONArray jsonArray = jsonObject.getJSONArray("getProductResult");
                try {
                    productModels.clear();
                    // show at most the first four products
                    for (int i = 0; i < 4 && i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        ProductModel model = new ProductModel();
                        model.setPid(object.getString("pid"));
                        model.setpName(object.getString("pName"));
                        model.setpImgUrl(object.getString("pImgUrl"));
                        model.setpPrice(object.getString("pPrice"));
                        model.setMrp(object.getString("Mrp"));
                        productModels.add(model);
                    }
                    productAdapter = new ProductAdapter(getActivity(), productModels);
                    rv_product.setAdapter(productAdapter);
                    mainLayout.setVisibility(View.VISIBLE);
                    progressDialog.setVisibility(View.GONE);

                    productAdapter.notifyDataSetChanged();
                }catch (Exception e){
                    e.printStackTrace();
                    // A bad product entry still hides the progress view, and the grid keeps its
                    // previous adapter.
                    progressDialog.setVisibility(View.GONE);
                }
            }else{
                progressDialog.setVisibility(View.GONE);
                Toast.makeText(getActivity(),"Network issue", Toast.LENGTH_LONG).show();
            }
            }catch (Exception e){
                    Log.d("Error---m",e.getMessage());
                progressDialog.setVisibility(View.GONE);
            e.printStackTrace();
            }
        }

    @Override
    public void failApi(String val) {
        progressDialog.setVisibility(View.GONE);
        Toast.makeText(getActivity(), val, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onDestroyView() {
        // Cancelling stops further ticks from posting to a view that is being torn down.
        timer.cancel();
        super.onDestroyView();
    }

}
