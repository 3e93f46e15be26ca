/*
 * Feeds an expandable list with header sections, each holding its own child entries, taken from a
 * list of HeaderModel objects. The constructor copies the caller's entries into a new list, so
 * later additions or removals in the caller's list are not seen. Group and child views are
 * inflated only when no recycled view is passed in, then refilled with a name and a Picasso-loaded
 * image. Ids are plain positions, which is why hasStableIds answers false.
 */
package com.belvazo.patrons.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.patrons.Model.ChildModel;
import com.belvazo.patrons.Model.HeaderModel;
import com.belvazo.patrons.R;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class MyExpandListAdapter extends BaseExpandableListAdapter {

    private Context context = null;
    private ArrayList<HeaderModel> listDataHeader;

    public MyExpandListAdapter(Context context, ArrayList<HeaderModel> listDataHeader) {
        this.context = context;
        // addAll copies the references into this adapter's own list, so the models are shared with
        // the caller but the list membership is not.
        this.listDataHeader = new ArrayList<>();
        this.listDataHeader.addAll(listDataHeader);
    }

    //get the number of sections
    @Override
    public int getGroupCount() {
        int numberOfGroups = 0;
        try {
            numberOfGroups = this.listDataHeader.size();
        } catch (Exception e) {
        }
        return numberOfGroups;
    }

    //get the number of child elements for that section
    @Override
    public int getChildrenCount(int groupPosition) {
        int numberOfChild = 0;
        try {
            // Falls back to 0 when the header has no child list or the position is out of range,
            // so that header shows with nothing under it.
            numberOfChild = this.listDataHeader.get(groupPosition).getChild().size();
        } catch (Exception e) {
        }
        return numberOfChild;
    }

    //get the section
    @Override
    public HeaderModel getGroup(int groupPosition) {
        // Unlike the counts, this lookup throws for an out-of-range position.
        return this.listDataHeader.get(groupPosition);
    }

    //get the child for that section
    @Override
    public ChildModel getChild(int groupPosition, int childPosition) {
        return this.listDataHeader.get(groupPosition).getChild().get(childPosition);
    }

    //get item id for that section
    @Override
    public long getGroupId(int groupPosition) {
        // Ids are positions, so group 2 gets id 2; child ids repeat across groups, e.g. the first
        // child of every group has id 0.
        return groupPosition;
    }

    //get item id for that child
    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Position-based ids change whenever the data changes, so the list must not match views
        // across updates by id.
        return false;
    }

    // implement the layout for that section header in xml
    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        ImageView imageView;
        TextView textView;
        HeaderModel header = listDataHeader.get(groupPosition);
        // A recycled view is reused as is; only a null one costs an inflation.
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_group, viewGroup, false);
        }
        // The lookups run on every call, reused view or not, because no holder caches them.
        textView = view.findViewById(R.id.lblListHeader);
        imageView = view.findViewById(R.id.img_main);
        // Header images go through Picasso's default caching.
        Picasso.get().load(header.getImg()).into(imageView);
        textView.setText(header.getName());
        return view;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup parent) {
        TextView expandedListTextView;
        ImageView imageView;
        ChildModel child = this.listDataHeader.get(groupPosition).getChild().get(childPosition);
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(context);
            view = inflater.inflate(R.layout.list_child, parent, false);
        }
        expandedListTextView = view.findViewById(R.id.lblListItem);
        imageView = view.findViewById(R.id.img_child);
        expandedListTextView.setText(child.getName());
        // Child images skip both the memory cache and the network cache, so every bind fetches the
        // image again.
        Picasso.get().load(child.getImgurl()).memoryPolicy(MemoryPolicy.NO_STORE)
                .networkPolicy(NetworkPolicy.NO_CACHE).into(imageView);
        return view;
    }

    //to make the child selectable
    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning true lets child taps reach the list's child click listener.
        return true;
    }
}
