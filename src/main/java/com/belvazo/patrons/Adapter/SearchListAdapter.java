/*
 * Lists search matches by name and filters them. getView inflates a new row on each call and gives
 * it a click that opens the detail screen with that row's catid. getFilter returns a Filter whose
 * performFiltering runs off the main thread against a saved reference to the first list it sees.
 * Its publishResults then swaps the shown list and refreshes the view.
 */
package com.belvazo.patrons.Adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.TextView;

import com.belvazo.patrons.Activity.ProductDetailActivity;
import com.belvazo.patrons.Model.Category_Model;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class SearchListAdapter extends BaseAdapter {
    Context context;
    private ArrayList<Category_Model> searchProductList;
    /**
     * Holds the list that was current at the first filtering; every later search runs against this
     * one, not against the already filtered list.
     */
    private ArrayList<Category_Model> orig;

    public SearchListAdapter(Context context, ArrayList<Category_Model> searchProductList) {
        this.context = context;
        this.searchProductList = searchProductList;
    }

    @Override
    public int getCount() {
        return searchProductList.size();
    }

    @Override
    public Object getItem(int i) {
        return searchProductList.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    @SuppressLint("ViewHolder")
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // No view reuse: a new row is inflated for every call.
        view = LayoutInflater.from(this.context).inflate(R.layout.row_state_list, viewGroup, false);
        TextView productName = view.findViewById(R.id.state_city_name);
        productName.setText(searchProductList.get(position).getCatName());
        productName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String productId = searchProductList.get(position).getCatid();
                    Intent intent = new Intent(context, ProductDetailActivity.class);
                    // The product id is kept in the model's catid.
                    intent.putExtra("p_Id", productId);
                    context.startActivity(intent);
                Log.d("SearchlistClick", String.valueOf(productId));
            }
        });
        return view;
    }

    public Filter getFilter() {
         return new Filter() {

            @SuppressWarnings("unchecked")
            @Override
            protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
                // Only the field is reassigned to the filtered list object, so orig still points
                // at the full list.
                searchProductList = (ArrayList<Category_Model>) results.values; // has the filtered values
                notifyDataSetChanged();  // notifies the data with new filtered values

            }

            @Override
            protected FilterResults performFiltering(CharSequence constraint) {
                Filter.FilterResults results = new Filter.FilterResults();        // Holds the results of a filtering operation in values
                ArrayList<Category_Model> filteredList = new ArrayList<Category_Model>();

                if (orig == null) {
                    // Only the reference is kept, not a copy.
                    orig = searchProductList; // saves the original data
                }

                // A null constraint leaves results.values unset.
                if (constraint != null) {
                    // An empty saved list still yields an empty, non-null result list.
                    if (orig != null && orig.size() > 0) {
                        for (Category_Model item : orig) {
                            // Case-insensitive substring match: the constraint "sh" keeps both
                            // "Shirt" and "Washer", since "shirt" and "washer" each contain "sh".
                            if (item.getCatName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                                filteredList.add(item);
                            }
                        }
                    }
                    results.values = filteredList;
                }
                return results;
            }
        };
    }
}
