/*
 * Shows saved wish-list products in a RecyclerView, using the cart row layout with the quantity
 * controls hidden. Binding fills the code, name, prices, size and image from each
 * ProductDetailModel. Each holder handles its own clicks. Tapping the card opens the product
 * detail screen by product id. Tapping the edit icon deletes the matching WishItem rows by product
 * code and posts true on the default EventBus. This adapter's list is left as it is, so any
 * refresh after a delete is up to whatever receives that event.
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
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.Activity.ProductDetailActivity;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class WishListAdapter extends RecyclerView.Adapter<WishListAdapter.MyVh> {
    private Context context;
    private ArrayList<ProductDetailModel> arrayList;
    /**
     * Shared across binds and clicks; each use overwrites it with the item being handled, so it
     * only holds the most recent one.
     */
    private ProductDetailModel productModel;
    DatabaseHelper databaseHelper;
    SharePref sharePref;

    public WishListAdapter(Context context, ArrayList<ProductDetailModel> arrayList) {
        this.context = context;
        this.arrayList = arrayList;
        // One shared helper from getInstance, used for the deletes below.
        databaseHelper = DatabaseHelper.getInstance(this.context);
        sharePref = new SharePref(this.context);
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_cart, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVh holder, int position) {
        productModel = arrayList.get(position);
        try {
            holder.product_code.setText(productModel.getpCode());
            holder.cart_product_name.setText(productModel.getpName());
            holder.mrp_price.setText(productModel.getpMrp());
            // Only the size gets a label prefix; for example, size "M" shows as "Size : M".
            holder.p_size.setText("Size : " + productModel.getSize());
            holder.price.setText(productModel.getpPrice());
            // Uses Picasso's default caching, unlike ProductAdapter; the callback hides the loader
            // whether loading succeeds or fails.
            Picasso.get().load(productModel.getpImgUrl()).into(holder.productPhoto, new Callback() {
                @Override
                public void onSuccess() {
                    holder.lottieAnimationView.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    // On failure the exception message is shown as a toast, then the no_img
                    // drawable replaces the photo.
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    holder.lottieAnimationView.setVisibility(View.GONE);
                    holder.productPhoto.setImageResource(R.drawable.no_img);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class MyVh extends RecyclerView.ViewHolder implements View.OnClickListener {
        @BindView(R.id.cart_product_name)
        TextView cart_product_name;
        @BindView(R.id.cart_mrp_price)
        TextView mrp_price;
        @BindView(R.id.cart_price)
        TextView price;
        @BindView(R.id.cart_product_code)
        TextView product_code;
        @BindView(R.id.P_size)
        TextView p_size;
        @BindView(R.id.cart_img_url)
        ImageView productPhoto;
        @BindView(R.id.add_qty_layout)
        LinearLayout qty_layout;
        @BindView(R.id.edit_cart_product)
        ImageView deleteFromWishList;
        /**
         * Set from getAdapterPosition on each click, before either branch reads the list.
         */
        int pos;
        @BindView(R.id.cart_loader)
        LottieAnimationView lottieAnimationView;
        @BindView(R.id.card_view)
        CardView cardView;

        MyVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            mrp_price.setPaintFlags(mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            // Wish-list rows reuse the cart layout, so the quantity controls are hidden.
            qty_layout.setVisibility(View.GONE);
            // Both click targets share this holder's onClick, which tells them apart by view id.
            this.deleteFromWishList.setOnClickListener(this);
            this.cardView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // This can be NO_POSITION (-1) while the row is being removed; arrayList.get then
            // throws, and the catch in either branch prints the error.
            pos = getAdapterPosition();
            switch (v.getId()) {
                case R.id.card_view:
                    try {
                        productModel = arrayList.get(pos);
                        Intent intent = new Intent(context, ProductDetailActivity.class);
                        intent.putExtra("p_Id", productModel.getpId());
                        context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        // Runs after either outcome and closes the shared helper.
                        databaseHelper.close();
                    }
                    break;
                case R.id.edit_cart_product:
                    try {
                        productModel = arrayList.get(pos);
                        {
                            // The where clause matches on product_code, bound to this item's code
                            // through the ? placeholder.
                            databaseHelper.deleteRowQuery("WishItem", "product_code = ?", new String[]{productModel.getpCode()});
                            // Posts the Boolean true on the default bus; the adapter's own list
                            // and views are not touched here.
                            EventBus.getDefault().post(true);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        databaseHelper.close();
                    }
                    break;
            }
        }
    }
}
