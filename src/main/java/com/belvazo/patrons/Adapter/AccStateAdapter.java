/*
 * Shows account statement entries in a RecyclerView, one row_accstatement row per AccStatetodel.
 * The adapter keeps the caller's list rather than a copy, so the item count and every bind read
 * that list's current contents. Row views are found once, when a holder is built; binding only
 * copies five getter values into them.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.belvazo.patrons.Model.AccStatetodel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class AccStateAdapter extends RecyclerView.Adapter<AccStateAdapter.MyVh> {

    ArrayList<AccStatetodel> accStateList;
    Context context;

    public AccStateAdapter(ArrayList<AccStatetodel> accStateList, Context context) {
        this.accStateList = accStateList;
        this.context = context;
    }

    @NonNull
    @Override
    public MyVh onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View item = LayoutInflater.from(context).inflate(R.layout.row_accstatement, parent, false);
        return new MyVh(item);
    }

    @Override
    public void onBindViewHolder(@NonNull MyVh holder, int position) {
        // Any exception here is printed and swallowed. Views set before it keep their new text and
        // later views keep their old text, which on a recycled holder belongs to an earlier entry.
        try {
            AccStatetodel statement = accStateList.get(position);
            holder.payno.setText(statement.getPayoutno());
            holder.paydate.setText(statement.getPayDate());
            holder.credit.setText(statement.getTotatCredit());
            holder.debit.setText(statement.getTotalDebit());
            holder.remark.setText(statement.getRemark());
        }catch (Exception e){ e.printStackTrace();}

    }

    @Override
    public int getItemCount() {
        // An empty list gives no rows; a null list passed to the constructor makes this throw.
        return accStateList.size();
    }

    public class MyVh extends RecyclerView.ViewHolder {

        TextView payno,paydate,credit,debit,remark;

        public MyVh(@NonNull View itemView) {
            super(itemView);

            // Looking views up once per holder means onBindViewHolder does no view search.
            payno = itemView.findViewById(R.id.acc_payoutno);
            paydate = itemView.findViewById(R.id.pay_date);
            credit = itemView.findViewById(R.id.acc_credit);
            debit = itemView.findViewById(R.id.acc_debit);
            remark = itemView.findViewById(R.id.acc_remark);

        }
    }
}
