/*
 * Shows categories as image-and-name cells from raw_circleimg; tapping an image opens
 * ProductListActivity for that category if the network check passes, otherwise it shows a toast.
 * Picasso fetches images with both memory and network caches bypassed, and each cell's Lottie
 * loader is hidden once the load ends, whether it succeeded or failed. The click listener is set
 * once per holder and reads the item's current position at tap time, so recycled holders work
 * without being rewired.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.belvazo.patrons.Activity.ProductListActivity;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.MyVH> {

    private Context context;
    private ArrayList<Category_Model> category_List;

    public CategoryAdapter(Context context, ArrayList<Category_Model> category_List) {
        this.context = context;
        this.category_List = category_List;
    }

    @NonNull
    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.raw_circleimg, parent, false);
        return new MyVH(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVH holder, int position) {
        try {
            Category_Model model = category_List.get(position);
            holder.cat_name.setText(model.getCatName());
            // Both cache policies are NO_CACHE, so every bind, including a rebind after scrolling,
            // fetches the image again instead of reusing a cached copy.
            Picasso.get()
                    .load(model.getCatimgurl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.cat_img, new Callback() {
                        @Override
                        public void onSuccess() {
                            // Hides the loading animation once the image arrives; no shown code
                            // makes it visible again, so a recycled holder keeps it hidden on
                            // later binds.
                            holder.loader.setVisibility(View.GONE);
                        }

                        @Override
                        public void onError(Exception e) {
                            // On failure a local placeholder replaces the image and the loader is
                            // hidden as well, so the cell does not keep animating.
                            holder.cat_img.setImageResource(R.drawable.no_img);
                            holder.loader.setVisibility(View.GONE);
                        }
                    });
        } catch (Exception e) {
            // A binding exception is only printed; the row keeps whatever its views showed before.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return category_List.size();
    }

    /**
     * An inner, non-static class, so its click listener can read context and category_List from
     * the enclosing adapter.
     */
    class MyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.cat_img)
        ImageView cat_img;

        @BindView(R.id.cat_name)
        TextView cat_name;

        @BindView(R.id.lottie_loader)
        LottieAnimationView loader;

        MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            cat_img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (Constant.getInstance().checkNetwork(context)) {
                        // The position is read at click time rather than captured at bind time, so
                        // the id matches the item now on screen. NO_POSITION means the item is
                        // being removed or the list is mid-update, and the tap is then ignored.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION)
                            return;
                        String catid = category_List.get(adapterPosition).getCatid();
                        Intent intent = new Intent(context, ProductListActivity.class);
                        // The receiving activity gets the category id under the key pId and its
                        // name under the key pname.
                        intent.putExtra("pId", catid);
                        intent.putExtra("pname", category_List.get(adapterPosition).getCatName());
                        // Starting an activity from a non-activity context needs
                        // FLAG_ACTIVITY_NEW_TASK, which is not set here, so context is expected to
                        // be an activity.
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
