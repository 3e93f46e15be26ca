/*
 * Shows sponsor records in a RecyclerView, one row per list entry, with a running serial number,
 * login id, name, mobile and join date. Holders find their views with findViewById, and binding
 * copies the model's strings into them.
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

import com.belvazo.patrons.Model.SponsorListModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class SponserListAdapter extends RecyclerView.Adapter<SponserListAdapter.MySL> {
    Context context;
    ArrayList<SponsorListModel> sponsorListModels;

    public SponserListAdapter(Context context, ArrayList<SponsorListModel> sponsorListModels) {
        this.context = context;
        this.sponsorListModels = sponsorListModels;
    }

    @NonNull
    @Override
    public SponserListAdapter.MySL onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_sponsor_list, viewGroup, false);
        return new MySL(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MySL mySL, int i) {
        try {
            // An empty list binds nothing; any other error, such as an index past the end, is
            // caught below and only printed.
            if (sponsorListModels.size() > 0) {
                SponsorListModel sponsorListModel = sponsorListModels.get(i);
                // Serial numbers start at 1: position 0 shows "1" and position 4 shows "5".
                mySL.serialno.setText(String.valueOf(i + 1));
                mySL.loginid.setText(sponsorListModel.getLogin_id());
                mySL.name.setText(sponsorListModel.getUser_name());
                mySL.mobile.setText(sponsorListModel.getMobile());
                mySL.joindate.setText(sponsorListModel.getJoindate());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return sponsorListModels.size();
    }

    public class MySL extends RecyclerView.ViewHolder {
        @BindView(R.id.sno)
        TextView serialno;
        @BindView(R.id.cname)
        TextView name;
        @BindView(R.id.clogin_id)
        TextView loginid;
        @BindView(R.id.spidside)
        TextView mobile;
        @BindView(R.id.joingDetail)
        TextView joindate;

        /**
         * Each field is filled by findViewById on the row, using the same id as its annotation.
         */
        public MySL(@NonNull View itemView) {
            super(itemView);
            serialno = itemView.findViewById(R.id.sno);
            name = itemView.findViewById(R.id.cname);
            loginid = itemView.findViewById(R.id.clogin_id);
            mobile = itemView.findViewById(R.id.spidside);
            joindate = itemView.findViewById(R.id.joingDetail);
        }
    }
}
