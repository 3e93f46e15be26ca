/*
 * Lists orders, one row per OrderListModel, showing number, date, status, amount and an OTP when
 * one exists. Tapping a row opens OrderDetailsActivity with the order's id in the order_id extra.
 * The holder reads orderlist and context from the enclosing adapter, so the position it looks up
 * at tap time indexes the same list the rows were bound from.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvazo.patrons.Activity.OrderDetailsActivity;
import com.belvazo.patrons.Model.OrderListModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class MyOrderAdapter extends RecyclerView.Adapter<MyOrderAdapter.MyVh> {

    private ArrayList<OrderListModel> orderlist;
    private Context context;

    public MyOrderAdapter(ArrayList<OrderListModel> orderlist, Context context) {
        this.orderlist = orderlist;
        this.context = context;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.raw_order_list, parent, false);
        return new MyVh(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, int position) {
        try {
            OrderListModel listModel = orderlist.get(position);
            holder.order_no.setText(listModel.getOrderno());
            holder.date.setText(listModel.getOrderdate());
            holder.status.setText(listModel.getStatus());
            holder.amount.setText(listModel.getTotalamount());
            // An empty OTP hides its block; setting VISIBLE in the other branch matters because a
            // recycled holder may arrive with the block hidden by an earlier row.
            if (listModel.getOtp().equals("")) {
                holder.otp_layout.setVisibility(View.GONE);
            }else {
                holder.otp_layout.setVisibility(View.VISIBLE);
                holder.otp.setText(listModel.getOtp());
            }
        } catch (Exception e) {
            // Exceptions while filling are printed, and views not yet set keep the values of the
            // holder's previous row.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return orderlist.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {
        @BindView(R.id.order_row)
        LinearLayout rowView;

        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.date)
        TextView date;

        @BindView(R.id.order_no)
        TextView order_no;

        @BindView(R.id.amount)
        TextView amount;

        @BindView(R.id.otp_layout)
        LinearLayout otp_layout;

        @BindView(R.id.otp)
        TextView otp;

        public MyVh(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            rowView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Read at tap time so it matches the current list order rather than the order
                    // at binding.
                    final int position = getAdapterPosition();
                    Intent intent=new Intent(context, OrderDetailsActivity.class);
                    Log.d("orderid Adapter" , orderlist.get(position).getmPoid());
                    intent.putExtra("order_id",orderlist.get(position).getmPoid());
                    // Starting an activity from a context that is not an Activity requires this
                    // flag.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            });
        }

    }
}
