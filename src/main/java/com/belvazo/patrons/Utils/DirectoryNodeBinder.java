/*
 * Binds one node of a recycler tree view to the item_dir row. The row shows the Dir node's name
 * and an arrow that is turned 90 degrees when the node is expanded and hidden for leaves. The
 * inner ViewHolder looks up the arrow and name views once per inflated row.
 */
package com.belvazo.patrons.Utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belvazo.patrons.Model.Dir;
import com.belvazo.patrons.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class DirectoryNodeBinder extends TreeViewBinder<DirectoryNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        holder.ivArrow.setRotation(0);
        holder.ivArrow.setImageResource(R.drawable.ic_keyboard_arrow_right_black_24dp);
        // The arrow is turned 90 degrees for expanded nodes and left at 0 for collapsed ones.
        int rotation = node.isExpand() ? 90 : 0;
        holder.ivArrow.setRotation(rotation);
        // Every node bound here must hold a Dir; other content makes the cast throw a
        // ClassCastException.
        Dir dirNode = (Dir) node.getContent();
        holder.tvName.setText(dirNode.dirName);


        if (node.isLeaf()) {
            // INVISIBLE rather than GONE keeps the arrow's space, so leaf names line up with their
            // siblings.
            holder.ivArrow.setVisibility(View.INVISIBLE);
        } else {
            holder.ivArrow.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain iv_arrow and tv_name for the ViewHolder lookups to succeed.
        return R.layout.item_dir;
    }

    public class ViewHolder extends TreeViewBinder.ViewHolder {
        private ImageView ivArrow;
        private TextView tvName;


        ViewHolder(View rootView) {
            super(rootView);
            this.ivArrow =  rootView.findViewById(R.id.iv_arrow);


            this.tvName = rootView.findViewById(R.id.tv_name);
        }

        public ImageView getIvArrow() {
            return ivArrow;
        }

        public TextView getTvName() {
            return tvName;
        }
    }
}
