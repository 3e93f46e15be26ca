/*
 * Lists incentive payout records in a RecyclerView using row_incentive, one row per
 * PayIncentModel. Each row shows ten values taken straight from the model's getters, with no
 * formatting or arithmetic. ButterKnife supplies the holder's views in its constructor, and
 * binding copies each getter's value into its TextView.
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

import com.belvazo.patrons.Model.PayIncentModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class IncentiveAdapter extends RecyclerView.Adapter<IncentiveAdapter.MyVH> {

    private Context context;
    private ArrayList<PayIncentModel> list;

    public IncentiveAdapter(Context context, ArrayList<PayIncentModel> list) {
        this.context = context;
        this.list = list;
    }

    @NonNull
    @Override
    public MyVH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.row_incentive, parent, false);
        return new MyVH(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVH holder, int position) {
        try {
            // The ten views are set in order, so an exception from one getter or setText skips the
            // rest. After the catch prints it, those later views keep their earlier text.
            holder.payid.setText(list.get(position).getPayid());
            holder.lpv.setText(list.get(position).getLpv());
            holder.rpv.setText(list.get(position).getRpv());
            // paid_pv shows getMatch_sv and is the view with id match_sv.
            holder.paid_pv.setText(list.get(position).getMatch_sv());

            // level_inc shows getLevelIncome; its view is the one with id bin_income.
            holder.level_inc.setText(list.get(position).getLevelIncome());
            holder.Dir_inc.setText(list.get(position).getDirIncome());
            holder.total_inc.setText(list.get(position).getTotal_inc());

            holder.tds.setText(list.get(position).getTds());
            holder.handle_ch.setText(list.get(position).getHandle_ch());
            holder.net_inc.setText(list.get(position).getNet_inc());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // An empty list yields no rows; a null list given to the constructor throws here.
        return list.size();
    }

    public class MyVH extends RecyclerView.ViewHolder {

        @BindView(R.id.payId)
        TextView payid;

        @BindView(R.id.lpv)
        TextView lpv;

        @BindView(R.id.rpv)
        TextView rpv;

        @BindView(R.id.match_sv)
        TextView paid_pv;

        @BindView(R.id.bin_income)
        TextView level_inc;

        @BindView(R.id.dir_income)
        TextView Dir_inc;

        @BindView(R.id.total_income)
        TextView total_inc;

        @BindView(R.id.tds)
        TextView tds;

        @BindView(R.id.handle_Charge)
        TextView handle_ch;

        @BindView(R.id.net_income)
        TextView net_inc;

        public MyVH(@NonNull View itemView) {
            super(itemView);
            // Fills all ten @BindView fields from itemView; if any id is missing from
            // row_incentive, holder creation fails.
            ButterKnife.bind(this, itemView);
        }
    }
}
