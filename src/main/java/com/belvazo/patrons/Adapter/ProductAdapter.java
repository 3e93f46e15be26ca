/*
 * Shows a list of products in a RecyclerView, one row per entry in the supplied list. The row
 * layout depends on the kind of Context that owns the adapter. Each holder looks up its views and
 * hides or shows the price block from the stored login status. Binding fills the texts and loads
 * the image. Tapping the image opens the product detail screen for that row's product id, but only
 * when the network check passes. The list is read by index on every bind and click, so any change
 * to it needs a matching notify call to keep positions in step.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.Activity.MainActivity;
import com.belvazo.patrons.Activity.ProductDetailActivity;
import com.belvazo.patrons.Model.ProductModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class ProductAdapter extends RecyclerView.Adapter<ProductAdapter.MyVH> {
    private Context context;
    private ArrayList<ProductModel> productModels;
    /**
     * Read in each holder's constructor, so the price block follows the login status at the time a
     * holder is created, not at bind time.
     */
    SharePref sharePref;

    public ProductAdapter(Context context, ArrayList<ProductModel> productModels) {
        this.context = context;
        this.productModels = productModels;
        sharePref=new SharePref(this.context);
    }

    @NonNull
    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view;
        // Rows inside MainActivity use raw_product; any other context gets raw_hz_product.
        if(context instanceof MainActivity){
         view = LayoutInflater.from(context).inflate(R.layout.raw_product, viewGroup, false);
        }else{
         view = LayoutInflater.from(context).inflate(R.layout.raw_hz_product, viewGroup, false);
        }
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVH myVH, int i) {
        // Any failure while binding, such as an index outside the list, is only printed, and the
        // row keeps whatever it showed before.
        try {
            ProductModel row = productModels.get(i);
            myVH.pname.setText(row.getpName());
            myVH.pprice.setText(row.getpPrice());
            myVH.pmrp.setText(row.getMrp());
            // Both the memory and network caches are skipped, so the image is fetched again on
            // every bind; the loader animation stays visible until the callback hides it on
            // success or on error.
            Picasso.get().load(row.getpImgUrl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(myVH.pImg, new Callback() {
                        @Override
                        public void onSuccess() {
                            myVH.lottieLoader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // A failed load falls back to the no_img drawable.
                            myVH.pImg.setImageResource(R.drawable.no_img);
                            myVH.lottieLoader.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }

    /**
     * Not static, so it can read the adapter's sharePref, context and productModels.
     */
    class MyVH extends RecyclerView.ViewHolder {
        @BindView(R.id.p_name)
        TextView pname;
        @BindView(R.id.p_price)
        TextView pprice;
        @BindView(R.id.p_mrp)
        TextView pmrp;
        @BindView(R.id.p_image)
        ImageView pImg;
        @BindView(R.id.lottie_loader)
        LottieAnimationView lottieLoader;
        @BindView(R.id.priceLayout)
        LinearLayout priceLayout;

        MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // ORs the strike-through flag into the existing paint flags, so the MRP shows crossed
            // out next to the price.
            pmrp.setPaintFlags(pmrp.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Checked once per holder; a recycled holder keeps the visibility set here.
            if (!sharePref.getLoginStatus()) {
                this.priceLayout.setVisibility(LinearLayout.GONE);
            }else{
                this.priceLayout.setVisibility(LinearLayout.VISIBLE);
            }
            this.pImg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (Constant.getInstance().checkNetwork(context)) {
                        // The position is read at click time rather than captured at bind time, so
                        // it stays right after items move; NO_POSITION ends the click without
                        // opening anything.
                        int selected_p = getAdapterPosition();
                        if (selected_p == RecyclerView.NO_POSITION)
                            return;
                        String p_id = productModels.get(selected_p).getPid();
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        // The p_Id extra key is the same one the search and wish-list adapters use
                        // for ProductDetailActivity.
                        intent.putExtra("p_Id", p_id);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
