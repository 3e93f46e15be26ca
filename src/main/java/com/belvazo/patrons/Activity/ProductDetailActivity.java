/*
 * Shows one product fetched from the storefront API and lets the user add it to the cart or
 * wishlist tables of the local database. onCreate binds the views and calls loadView, which reads
 * the product id from the launching intent. It then refreshes the two badge counts and starts the
 * request, and the scroll view and bottom bar stay hidden until a successful response. The
 * response fills pDetail and the size spinner, then setProductDetail writes the texts and checks
 * both tables for the product code. Taps on the cart or wishlist button go through addProduct,
 * which posts a Boolean on EventBus that this activity receives to recount its badges.
 */
package com.belvazo.patrons.Activity;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.ApiRequest.ApiRespondInterface;
import com.belvazo.patrons.ApiRequest.StringRequestApi;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Acts as the single click listener for the two tabs, the two add buttons and both badge layouts;
 * onClick tells them apart by view id.
 */
public class ProductDetailActivity extends AppCompatActivity implements View.OnClickListener {
    @BindView(R.id.p_name)
    TextView product_name;
    @BindView(R.id.p_code)
    TextView p_code;
    @BindView(R.id.p_brand)
    TextView brand;

    @BindView(R.id.about_p)
    TextView about_product;

    @BindView(R.id.p_info)
    TextView tab_info;

    @BindView(R.id.p_price)
    TextView price;

    @BindView(R.id.p_mrp)
    TextView mrp;

    @BindView(R.id.p_specification)
    TextView specification;

    @BindView(R.id.p_description)
    TextView description;

    @BindView(R.id.p_desc)
    TextView tab_desc;

    @BindView(R.id.p_spec)
    TextView tab_spec;

    @BindView(R.id.p_stock)
    TextView stock;

    @BindView(R.id.p_wishlist)
    ImageView add_fav;

    @BindView(R.id.p_cart)
    TextView add_cart;

    @BindView(R.id.p_image)
    ImageView p_img;

    @BindView(R.id.p_size)
    TextView p_size;
    @BindView(R.id.show_pInfo)
    LinearLayout showP_info;

    @BindView(R.id.lottie_loader)
    LottieAnimationView loader;
    @BindView(R.id.progress_dialog)
    CardView progress_dialog;
    @BindView(R.id.scroll_pDetail)
    ScrollView scrollView;
    @BindView(R.id.btm_layout)
    LinearLayout btm_layout;
    @BindView(R.id.badge_cart)
    TextView badgeCart;
    @BindView(R.id.badgelayout)
    RelativeLayout badgelayout;

    @BindView(R.id.badge_wishlist)
    TextView badgeWishlist;
    @BindView(R.id.wishlist_layout)
    RelativeLayout wishlistLayout;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.spinner_size)
    Spinner sizeSpinner;

    DatabaseHelper databaseHelper;
    /**
     * Holds this instance so the anonymous callbacks below can pass it where a Context is needed.
     */
    Context activity = this;
    ArrayList<ProductDetailModel> pDetailist;
    ArrayList<String> pSizelist;
    /**
     * Backs the size spinner; each parsed entry appends its sizes here.
     */
    ArrayList<String> sizeList;
    /**
     * Null until a successful response; after that it holds the last entry parsed from the result
     * array, which addProduct reads.
     */
    ProductDetailModel pDetail;
    /**
     * Comes from the "p_Id" intent extra and stays null if that extra cannot be read.
     */
    String pId;
    SharePref sharePref;
    ArrayAdapter<String> sizeAdapter;
    /**
     * Holds the spinner's current choice and is written into the size column of each row
     * addProduct inserts.
     */
    String product_size="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        // Binding must come right after setContentView, because every later step, loadView
        // included, uses the bound views.
        ButterKnife.bind(this);
        // Pairs with the unregister in onDestroy; it lets the Boolean posted by addProduct reach
        // onEventMainThread.
        EventBus.getDefault().register(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        sizeList = new ArrayList<>();

        databaseHelper = DatabaseHelper.getInstance(this);
        badgelayout.setVisibility(View.VISIBLE);
        wishlistLayout.setVisibility(View.VISIBLE);
        sharePref = new SharePref(this);
        // Must run before the request, because it sets pId and hides the content until data
        // arrives.
        loadView();
        // onResume refreshes both badges too, so on first start the counts are read twice.
        initializeBadge("CartItem");
        initializeBadge("WishItem");

        getProductDetail(pId);
        sizeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int i, long l) {
                // Child 0 of the spinner is the view that shows the selected item, so this
                // recolors the visible selection.
                TextView textview=(TextView)parent.getChildAt(0);
                textview.setTextColor(getResources().getColor(R.color.text_color));
                // The chosen text is kept only so addProduct can store it with the row.
                product_size=parent.getItemAtPosition(i).toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });


    }

    /**
     * Reads every row of the given table and shows the row count on the matching badge; any name
     * other than "CartItem" updates the wishlist badge. A null or empty cursor shows "0". The
     * finally block ends the transaction and closes the database even if the query throws, and the
     * transaction is marked successful only when the whole body ran.
     */
    private void initializeBadge(String  tablename) {

        try {
            databaseHelper.open();
            databaseHelper.begin_Transaction();
            Cursor cursor = databaseHelper.getAllValues(tablename);
            if (cursor!=null&&cursor.getCount() > 0) {
                int count = cursor.getCount();
                if(tablename.equals("CartItem"))
                    badgeCart.setText(String.valueOf(count));
                else
                    badgeWishlist.setText(String.valueOf(count));
            } else {
                if(tablename.equals("CartItem"))
                    badgeCart.setText("0");
                else
                    badgeWishlist.setText("0");
            }
            if (cursor != null)
                cursor.close();
            databaseHelper.setTransaction_Success();
        } finally {
            databaseHelper.end_Transaction();
            databaseHelper.close();
        }


    }


    private void getProductDetail(String pId) {
         // The id is URL-encoded so characters such as '&' or spaces cannot break the query
         // string.
         String url = "http://api.storefront.example/MemberService.svc/_Pdetails?pId=" + Uri.encode(pId);
        // Success reveals the content and builds pDetail from each entry of
        // "pRoductdetailsResult". Failure only hides the progress card and shows the message, so
        // the content stays hidden.
        StringRequestApi.getInstance().getJsonValue(activity,url, new ApiRespondInterface() {
            @Override
            public void successApi(String result) {
                btm_layout.setVisibility(View.VISIBLE);
                scrollView.setVisibility(View.VISIBLE);
                progress_dialog.setVisibility(View.GONE);
                // A missing key or malformed JSON lands in the catch below, but the content is
                // already visible by then, even if setProductDetail never ran for the entry.
                try {
                    JSONObject mainObject=new JSONObject(result);

                    JSONArray jsonArray = mainObject.getJSONArray("pRoductdetailsResult");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jobj = jsonArray.getJSONObject(i);
                        pDetail = new ProductDetailModel();
                        pDetail.setpId(pId);
                        pDetail.setBrandName(jobj.getString("brandName"));
                        pDetail.setpCode(jobj.getString("pCode"));
                        pDetail.setpImgUrl(jobj.getString("pImgUrl"));
                        pDetail.setpMrp(jobj.getString("pMrp"));
                        pDetail.setpName(jobj.getString("pName"));
                        pDetail.setpPrice(jobj.getString("pPrice"));
                        pDetail.setpPv(jobj.getString("pPv"));
                        pDetail.setpStock(jobj.getString("pStock"));
                        String product_about = convertHtmlToString(jobj.getString("aboutproduct"));
                        String product_specification=convertHtmlToString(jobj.getString("specification"));
                        String product_desc=convertHtmlToString(jobj.getString("desc"));

                        // Text that is empty after tag stripping falls back to the product name,
                        // so none of the three sections is blank; for example an about field of
                        // "<p></p>" strips to nothing and pName is shown instead.
                        if(product_about.equals(""))
                            pDetail.setAboutproduct(jobj.getString("pName"));
                        else
                            pDetail.setAboutproduct(product_about);
                        if(product_specification.equals(""))
                            pDetail.setSpecification(jobj.getString("pName"));
                        else
                            pDetail.setSpecification(product_specification);
                        if(product_desc.equals(""))
                            pDetail.setDesc(jobj.getString("pName"));
                        else
                            pDetail.setDesc(product_desc);
                        // Sizes are appended to earlier ones and the adapter is rebuilt for each
                        // entry; with two entries holding [S, M] and [L] the spinner ends with S,
                        // M, L.
                        JSONArray json_size_array=jobj.getJSONArray("size");
                        for(int j=0;j<json_size_array.length();j++){
                            String size=json_size_array.getString(j);
                            sizeList.add(size);
                        }

                          sizeAdapter=new ArrayAdapter<String>(ProductDetailActivity.this,R.layout.support_simple_spinner_dropdown_item,sizeList);
                         sizeSpinner.setAdapter(sizeAdapter);

                        // Called once per entry, so with several entries the views end up showing
                        // the last one, the same one left in pDetail.
                        setProductDetail(pDetail);

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(activity, Constant.ApiFail, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void failApi(String result) {
                progress_dialog.setVisibility(View.GONE);
                Toast.makeText(activity, result, Toast.LENGTH_SHORT).show();
            }
        });

    }


    /**
     * Fills the views from one parsed product and syncs the wishlist icon and the cart label with
     * the local tables.
     */
    @SuppressLint("SetTextI18n")
    private void setProductDetail(final ProductDetailModel productModel) {

        product_name.setText(productModel.getpName());
        p_code.setText("Product Code : " + productModel.getpCode());
        brand.setText("Brand : " + productModel.getBrandName());
        about_product.setText(productModel.getAboutproduct());
        // Logged-out users see a prompt instead of the price and the MRP view is left untouched;
        // logged-in users see the MRP struck through next to the price.
        if (sharePref.getLoginStatus() == false) {
            price.setText("Login to see price");

        } else {
            mrp.setPaintFlags(mrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            mrp.setText(productModel.getpMrp());
            price.setText("र " + productModel.getpPrice());
        }

        // A non-zero count means this product code is already stored, so reopening the screen
        // still shows the filled wishlist icon and the "Go to Cart" label.
        int count_wish = Constant.getCount(databaseHelper, "WishItem",productModel.getpCode());
        if (count_wish != 0) {
            add_fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_wishlist));
        }

        int count_cart = Constant.getCount(databaseHelper, "CartItem",productModel.getpCode());
        if (count_cart != 0) {
            add_cart.setText("Go to Cart");
        }


        specification.setText(productModel.getSpecification());
        description.setText(productModel.getDesc());
        stock.setText(productModel.getpStock());

        // The stock check is an exact string comparison: "0" shows Out of Stock in red, and any
        // other value such as "5" shows "In Stock 5 left".
        if (productModel.getpStock().equals("0")) {
            stock.setText("Out of Stock");
            stock.setTextColor(getResources().getColor(R.color.red));
        } else {
            stock.setText("In Stock " + productModel.getpStock() + " left");
        }
        // The image URL is handed to the zoom screen under the "p_img" key.
        p_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(activity,ZoomImageActivity.class);
                intent.putExtra("p_img",productModel.getpImgUrl());
                startActivity(intent);
            }
        });
        // The loader is hidden on both outcomes, and on error a placeholder replaces the image.
        Picasso.get().load(productModel.getpImgUrl()).into(p_img, new Callback() {
            @Override
            public void onSuccess() {
                loader.setVisibility(View.GONE);
            }

            @Override
            public void onError(Exception e) {
                loader.setVisibility(View.GONE);
               p_img.setImageResource(R.drawable.no_img);
            }
        });


    }

    /**
     * Strips tags and two entities with regexes. For example "<p>Soft &amp; warm</p>" becomes
     * "Soft & warm": &nbsp; is removed and &amp; is turned into '&'.
     */
    private String convertHtmlToString(String text) {
        String replace_line = text.replaceAll("<(.*?)\\>", "");
        // The first pass cannot remove a tag that spans a line break, because '.' does not match a
        // newline; this pass removes from such a '<' through the newline. For example
        // "<span\nstyle=x>" passes the first step untouched and becomes "style=x>" here.
        String replace_back_line = replace_line.replaceAll("<(.*?)\\\n", "");
        // When a tag was cut at a line end, replaceFirst drops its tail: everything up to and
        // including the first remaining '>'. A '>' in plain text stays.
        String withoutTagTail = replace_back_line.equals(replace_line) ? replace_back_line : replace_back_line.replaceFirst("(.*?)\\>", "");
        String withoutNbsp = withoutTagTail.replaceAll("&nbsp;", "");


        return withoutNbsp.replaceAll("&amp;", "&");
    }

    /**
     * Reads the product id, hides the content until the request answers, and attaches this
     * activity as listener to the clickable views. A missing extras bundle throws inside the try,
     * is logged, and leaves pId null.
     */
    private void loadView() {


        try {
            pId = getIntent().getExtras().getString("p_Id");
        } catch (Exception e) {
            e.printStackTrace();
        }

        btm_layout.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        pDetailist = new ArrayList<>();
        pSizelist = new ArrayList<>();
        tab_desc.setOnClickListener(this);
        tab_spec.setOnClickListener(this);
        add_cart.setOnClickListener(this);
        add_fav.setOnClickListener(this);
        badgelayout.setOnClickListener(this);
        wishlistLayout.setOnClickListener(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

    }


    /**
     * Each badge layout opens its list only for a logged-in user and otherwise sends the user to
     * login. The two tabs swap colors and switch between the description text and the
     * specification block.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.badgelayout:
                if (sharePref.getLoginStatus()) {
                    Intent addcart = new Intent(activity, AddCartActivity.class);
                    startActivity(addcart);
                } else {
                    Intent login = new Intent(activity, LoginActivity.class);
                    startActivity(login);
                    Toast.makeText(activity, "Login to See Cart", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.wishlist_layout:
                if (sharePref.getLoginStatus()) {
                    Intent wishlist = new Intent(activity, WishlistActivity.class);
                    startActivity(wishlist);
                } else {
                    Intent login = new Intent(activity, LoginActivity.class);
                    startActivity(login);
                    Toast.makeText(activity, "Login to See WishItem", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.p_desc:
                tab_desc.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tab_desc.setTextColor(getResources().getColor(R.color.white));
                tab_spec.setBackgroundColor(getResources().getColor(R.color.white));
                tab_spec.setTextColor(getResources().getColor(R.color.text_color));
                showP_info.setVisibility(View.GONE);
                description.setVisibility(View.VISIBLE);
                break;
            case R.id.p_spec:
                tab_spec.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                tab_spec.setTextColor(getResources().getColor(R.color.white));
                tab_desc.setBackgroundColor(getResources().getColor(R.color.white));
                tab_desc.setTextColor(getResources().getColor(R.color.text_color));
                description.setVisibility(View.GONE);
                showP_info.setVisibility(View.VISIBLE);
                break;
            case R.id.p_wishlist:
                addProduct("WishItem");
                break;
            case R.id.p_cart:
                addProduct("CartItem");
                break;
        }
    }

    /**
     * Inserts one row (quantity 1) if the product code is absent from the table. If the code is
     * already in the cart, it opens the cart instead; the wishlist is left as is. pDetail is null
     * until a successful response, and until then a tap does nothing.
     */
    private void addProduct(String tablename) {
        if (pDetail == null)
            return;
        databaseHelper.open();

        int count_Table = Constant.getCount(databaseHelper, tablename,pDetail.getpCode());
        if (count_Table == 0) {
            if (tablename.equals("WishItem")) {
                add_fav.setImageDrawable(getResources().getDrawable(R.drawable.ic_add_wishlist));
            } else {
                add_cart.setText("Go to Cart");
            }
            // The row copies the id, name, code, price, MRP and image URL from pDetail, plus the
            // size currently chosen in the spinner.
            ContentValues cv = new ContentValues();
            cv.put("productId", pDetail.getpId());
            cv.put("pName", pDetail.getpName());
            cv.put("product_code", pDetail.getpCode());
            cv.put("size", product_size);
            cv.put("price", pDetail.getpPrice());
            cv.put("size", product_size);
            cv.put("product_image_url", pDetail.getpImgUrl());
            cv.put("quantity", 1);
            cv.put("mrp_price", pDetail.getpMrp());
            databaseHelper.insertValues(tablename, cv);
            Toast.makeText(activity, "Product Add in " + tablename, Toast.LENGTH_SHORT).show();
            databaseHelper.close();
        }else{
            if (tablename.equals("CartItem")) {
                Intent intent=new Intent(this,AddCartActivity.class);
                startActivity(intent);
            }
        }
        // Posted on every tap that passes the null check, whether or not a row was inserted;
        // onEventMainThread and any other Boolean subscriber receive it and recount.
        EventBus.getDefault().post(true);

    }

    /**
     * With EventBus's default thread mode the handler runs on the posting thread, which for
     * addProduct is the UI thread, so the badges can be updated directly.
     */
    @Subscribe
    public void onEventMainThread(Boolean value) {
        initializeBadge("CartItem");
        initializeBadge("WishItem");

    }

    @Override
    protected void onResume() {
        // Recounting here makes the badges show rows changed while another screen was in front.
        initializeBadge("CartItem");
        initializeBadge("WishItem");
        super.onResume();
    }


    @Override
    protected void onDestroy() {
        // Unregistering stops EventBus from keeping this destroyed activity and calling into its
        // released views.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Every menu item, the toolbar's up arrow included, acts as back.
        onBackPressed();
        return super.onOptionsItemSelected(item);
    }


}
