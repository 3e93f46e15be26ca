/*
 * Shows cart rows from a list of product models and turns the plus, minus and delete taps into
 * writes against the CartItem table through DatabaseHelper. Binding fills the texts and loads the
 * photo with Picasso, hiding the row's Lottie loader once loading ends either way. Taps change
 * only the database, never cartList; each write is followed by posting true on the default
 * EventBus, and refreshing the list is left to whoever receives that event. The productModel field
 * is shared by binding and by every holder's click handling, and each reassigns it from cartList
 * right before use.
 */
package com.belvazo.patrons.Adapter;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Paint;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.Database.DatabaseHelper;
import com.belvazo.patrons.Model.ProductDetailModel;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.SharePref;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class MyCartAdapter extends RecyclerView.Adapter<MyCartAdapter.MyVH> {

    private Context context;
    private DatabaseHelper databaseHelper;
    /**
     * Last model touched by a bind or a click, not tied to any one row, so every use first reloads
     * it from cartList.
     */
    private ProductDetailModel productModel;
    /**
     * The caller's list itself is kept; getItemCount reads its size on each call, so changes show
     * only after the caller notifies the adapter.
     */
    private ArrayList<ProductDetailModel> cartList;
    private SharePref sharePref;

    public MyCartAdapter(Context context, ArrayList<ProductDetailModel> cartList) {
        this.context = context;
        this.cartList = cartList;
        // One helper per adapter, shared by the click handlers of all holders.
        databaseHelper = DatabaseHelper.getInstance(context);
        sharePref = new SharePref(context);
    }

    @NonNull
    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies the layout params.
        View view = LayoutInflater.from(context).inflate(R.layout.raw_cart, parent, false);
        return new MyVH(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVH myVH, int position) {

        productModel = cartList.get(position);

        try {

            myVH.product_code.setText(productModel.getpCode());
            myVH.cart_product_name.setText(productModel.getpName());
            // The prefix is the rupee sign, so a price of 499 shows as ₹499; the MRP line below
            // gets the same prefix.
            myVH.price.setText("\u20B9" + productModel.getpPrice());
            myVH.mrp_price.setText("\u20B9" + productModel.getpMrp());
            myVH.p_size.setText("Size : " + productModel.getSize());

            // The loader stays visible until one of these callbacks runs; on error the message is
            // toasted and the no_img drawable replaces the photo.
            Picasso.get().load(productModel.getpImgUrl()).into(myVH.productPhoto, new Callback() {
                @Override
                public void onSuccess() {
                    myVH.lottieAnimationView.setVisibility(View.GONE);
                }

                @Override
                public void onError(Exception e) {
                    Toast.makeText(context, e.getMessage(), Toast.LENGTH_LONG).show();
                    myVH.lottieAnimationView.setVisibility(View.GONE);
                    myVH.productPhoto.setImageResource(R.drawable.no_img);
                }
            });

            // Converted to a String so setText takes the text overload; passing the int directly
            // would be read as a string resource id.
            String quantity = String.valueOf(productModel.getQuantity());
            myVH.qnt.setText(quantity);

            Log.e("PCode=", productModel.getpCode());


        } catch (Exception e) {
            // Any exception while filling the row is printed, and views not yet set keep whatever
            // a recycled holder showed for its earlier row.
            e.printStackTrace();
        }
    }


    @Override
    public int getItemCount() {
        return cartList.size();
    }

    /**
     * One holder per visible row; it serves as the click listener for its delete, minus and plus
     * controls, and onClick picks the action by the clicked view's id.
     */
    class MyVH extends RecyclerView.ViewHolder implements View.OnClickListener {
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

        @BindView(R.id.qnt)
        TextView qnt;

        @BindView(R.id.add_qnt)
        Button add_qnt;

        @BindView(R.id.sub_qnt)
        Button sub_qnt;

        @BindView(R.id.edit_cart_product)
        ImageView deleteFromCart;

        @BindView(R.id.cart_loader)
        LottieAnimationView lottieAnimationView;

        /**
         * Set only in onClick from getAdapterPosition, never during binding.
         */
        int position;

        MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // OR-ing in the flag keeps the paint flags already present and adds strike-through, so
            // the MRP reads as a crossed-out price beside the selling price.
            mrp_price.setPaintFlags(mrp_price.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            deleteFromCart.setOnClickListener(this);
            sub_qnt.setOnClickListener(this);
            add_qnt.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reads the position at click time because the bind position goes stale once rows
            // move. If the row is no longer in the adapter this gives NO_POSITION (-1), and the
            // tap is ignored.
            position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            // Opened before the switch; the delete path and the minus path that reaches zero close
            // it in their finally blocks.
            databaseHelper.open();
            switch (v.getId()) {
                case R.id.edit_cart_product:
                    try {
                        productModel = cartList.get(position);
                        // The selection binds this item's product code to the placeholder, so the
                        // write targets CartItem rows with that code; the adapter's own list is
                        // left untouched and the posted event is the only signal.
                        databaseHelper.deleteRowQuery("CartItem", "product_code = ?", new String[]{productModel.getpCode()});
                        EventBus.getDefault().post(true);
                    } catch (Exception e) {
                        e.printStackTrace();
                    } finally {
                        databaseHelper.close();
                    }
                    break;
                case R.id.sub_qnt:
                    productModel = cartList.get(position);
                    int qnt = productModel.getQuantity();
                    // Example: a quantity of 1 drops to 0 and the row is deleted instead of
                    // storing 0; a quantity of 3 drops to 2 and is written back.
                    qnt--;

                    if (qnt == 0) {
                        System.out.println("value sub1 :" + qnt);
                        try {
                            databaseHelper.deleteRowQuery("CartItem", "product_code = ?", new String[]{productModel.getpCode()});
                            EventBus.getDefault().post(true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        } finally {
                            databaseHelper.close();
                        }
                    } else {
                        // Only the quantity column is written, keyed by the same product_code
                        // selection as the delete.
                        ContentValues cv = new ContentValues();
                        cv.put("quantity", qnt);
                        databaseHelper.updateValues("CartItem", cv, "product_code = ?", new String[]{productModel.getpCode()});
                        EventBus.getDefault().post(true);
                    }
                    break;

                case R.id.add_qnt:
                    productModel = cartList.get(position);
                    int addQnt = productModel.getQuantity();
                    // Example: a quantity of 2 is stored as 3; no upper limit is checked here.
                    addQnt++;
                    ContentValues cv = new ContentValues();
                    cv.put("quantity", addQnt);
                    databaseHelper.updateValues("CartItem", cv, "product_code = ?", new String[]{productModel.getpCode()});
                    EventBus.getDefault().post(true);
                    break;
            }
        }
    }
}
