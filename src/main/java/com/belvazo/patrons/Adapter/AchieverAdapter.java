/*
 * Lists achievers in a RecyclerView using the raw_achiever row: rank, name, state and a circular
 * picture that Picasso loads from the model's image URL. The holder constructor injects its views
 * through ButterKnife, which fills the four annotated fields by id. Binding then writes text and
 * starts the image load for each position.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Model.AchieverModel;
import com.belvazo.patrons.R;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public class AchieverAdapter extends RecyclerView.Adapter<AchieverAdapter.MyAchieverAdapter> {

    Context context;
    ArrayList<AchieverModel> achieverList;

    public AchieverAdapter(Context context, ArrayList<AchieverModel> achieverList) {
        this.context = context;
        this.achieverList = achieverList;
    }

    @NonNull
    @Override
    public MyAchieverAdapter onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.raw_achiever,parent,false);
        return new MyAchieverAdapter(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyAchieverAdapter holder, int position) {
        try {
            AchieverModel model = achieverList.get(position);
            // Rank and state get fixed labels; a null designation or state shows as the text null,
            // because string concatenation turns null into it.
            holder.ac_designation.setText("Rank : "+model.getDesignation());
            holder.ac_name.setText(model.getName());
            holder.ac_state.setText("State : "+model.getState());

            // Picasso loads asynchronously, and a new into() on the same view cancels any earlier
            // pending load, so a recycled row does not later receive a stale picture.
            Picasso.get().load(model.getImage()).into(holder.ac_image);

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        // Fails with an exception if the constructor was given a null list.
        return achieverList.size();
    }

    public class MyAchieverAdapter extends RecyclerView.ViewHolder {

        @BindView(R.id.ac_designation)
        TextView ac_designation;

        @BindView(R.id.ac_state)
        TextView ac_state;

        @BindView(R.id.ac_name)
        TextView ac_name;

        @BindView(R.id.ac_image)
        CircleImageView ac_image;

        public MyAchieverAdapter(@NonNull View itemView) {
            super(itemView);
            // Runs after super so that itemView is set; fills all four @BindView fields and fails
            // if raw_achiever lacks any of their ids.
            ButterKnife.bind(this,itemView);
        }
    }
}
