/*
 * Draws tree nodes in item_file rows by showing the node's Dir name in tv_name. The tree library
 * asks this binder for the layout, creates one holder per row, and then binds each node to its
 * holder.
 */
package com.belvazo.patrons.Utils;

import android.view.View;
import android.widget.TextView;

import com.belvazo.patrons.Model.Dir;
import com.belvazo.patrons.R;

import tellh.com.recyclertreeview_lib.TreeNode;
import tellh.com.recyclertreeview_lib.TreeViewBinder;

public class FileNodeBinder extends TreeViewBinder<FileNodeBinder.ViewHolder> {

    @Override
    public ViewHolder provideViewHolder(View itemView) {
        return new ViewHolder(itemView);
    }

    @Override
    public void bindView(ViewHolder holder, int position, TreeNode node) {
        // Every node handed to this binder must carry a Dir, or the cast throws
        // ClassCastException.
        Dir fileNode = (Dir) node.getContent();
        holder.tvName.setText(fileNode.dirName);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_file;
    }

    public class ViewHolder extends TreeViewBinder.ViewHolder {
        private TextView tvName;

        ViewHolder(View rootView) {
            super(rootView);
            // Looked up once per holder, so binding only has to set the text.
            this.tvName = rootView.findViewById(R.id.tv_name);
        }
    }
}
