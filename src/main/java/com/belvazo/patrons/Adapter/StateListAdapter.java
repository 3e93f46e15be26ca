/*
 * Adapts a list of state records for a list view, showing each record's name in a single text row.
 * getView reuses a passed-in row when there is one. The row's TextView is kept in a holder stored
 * as the view's tag, so later binds skip the lookup.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.belvazo.patrons.Model.StateListModel;
import com.belvazo.patrons.R;

import java.util.ArrayList;

public class StateListAdapter extends BaseAdapter {
    private Context context;
    private ArrayList<StateListModel> listModels;
    private int lastPosition = -1;

    public StateListAdapter(Context context, ArrayList<StateListModel> listModels) {
        this.context = context;
        this.listModels = listModels;
    }

    @Override
    public int getCount() {
        return listModels.size();
    }

    @Override
    public Object getItem(int position) {
        return listModels.get(position);
    }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so an item's id changes whenever items before it are
        // added or removed.
        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final StateListModel sm = listModels.get(position);
        ViewHolder viewHolder;

        // A null convertView means there is no row to recycle: inflate one and attach a new holder
        // through setTag; otherwise the holder comes back from getTag.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            LayoutInflater inflater = LayoutInflater.from(context);
            convertView = inflater.inflate(R.layout.row_state_list, parent, false);
            viewHolder.txtName = convertView.findViewById(R.id.state_city_name);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        lastPosition = position;
        viewHolder.txtName.setText(sm.getsName());

        return convertView;
    }


    /**
     * Static, so it holds no reference to the adapter; only the name view is cached.
     */
    private static class ViewHolder {
        TextView txtName;
    }
}
