/*
 * Shows top-level categories in horizontal cells from raw_cat_horizontal. Tapping a cell's
 * circular image opens CatListActivity with that category's id if the network check passes,
 * otherwise it shows a No Internet toast. Picasso loads each image with memory and network caches
 * bypassed and falls back to a local placeholder on error. The listener is set once per holder and
 * finds the item by its position at tap time.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Activity.CatListActivity;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.R;
import com.belvazo.patrons.Utils.Constant;
import com.squareup.picasso.Callback;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class MainCatAdapter extends RecyclerView.Adapter<MainCatAdapter.MyVH> {

    private Context context;
    private ArrayList<Category_Model> mainCatList;

    public MainCatAdapter(Context context, ArrayList<Category_Model> mainCatList) {
        this.context = context;
        this.mainCatList = mainCatList;
    }

    @NonNull
    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.raw_cat_horizontal, parent, false);
        return new MyVH(item);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyVH holder, int position) {
        try {
            Category_Model model = mainCatList.get(position);
            holder.catName.setText(model.getCatName());
            // Skipping both caches means every bind fetches again; a placeholder set on error
            // stays until a later bind loads over it.
            Picasso.get()
                    .load(model.getCatimgurl())
                    .memoryPolicy(MemoryPolicy.NO_CACHE)
                    .networkPolicy(NetworkPolicy.NO_CACHE)
                    .into(holder.circleImageView, new Callback() {
                        // Nothing to do on success; unlike CategoryAdapter, these cells have no
                        // loader to hide.
                        @Override
                        public void onSuccess() {

                        }

                        @Override
                        public void onError(Exception e) {
                            holder.circleImageView.setImageResource(R.drawable.no_img);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return mainCatList.size();
    }

    /**
     * An inner class, so the listener can read context and mainCatList from this adapter.
     */
    class MyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.mainCatImg)
        CircleImageView circleImageView;

        @BindView(R.id.mainCatName)
        TextView catName;

        MyVH(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);

            circleImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The network check comes first; with no connection, no activity is started.
                    if (Constant.getInstance().checkNetwork(context)) {
                        // Read at tap time so it matches the current item; NO_POSITION, seen
                        // during a removal or update, ends the tap without action.
                        int adapterPosition = getAdapterPosition();
                        if (adapterPosition == RecyclerView.NO_POSITION)
                            return;
                        String catid = mainCatList.get(adapterPosition).getCatid();
                        Intent intent = new Intent(context, CatListActivity.class);
                        // CatListActivity receives only the id, under the cat_Id key, whereas the
                        // product list also receives the name.
                        intent.putExtra("cat_Id", catid);
                        context.startActivity(intent);
                    } else {
                        Toast.makeText(context, "No Internet", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }
}
