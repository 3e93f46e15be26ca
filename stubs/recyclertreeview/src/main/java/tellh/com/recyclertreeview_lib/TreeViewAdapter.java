// Stand-in for the JitPack library tellh.com.recyclertreeview_lib (no registry serves it),
// written from its callers (MlmActivity.DirectMember, Utils.DirectoryNodeBinder).
// Shows the visible nodes (the roots, and the children of expanded nodes, indented by depth).
// Binder choice: a leaf is shown through the first binder, a node with children through the last.
// Children may be added after a node is shown (DirectMember loads them one request at a time), so a row
// shown as a leaf may belong to a node that has children by the time it is tapped: that tap expands the
// node and re-binds the row through the last binder, without calling the listener (its holder is of the
// other binder). The visible list is taken again whenever a node is expanded or collapsed.
package tellh.com.recyclertreeview_lib;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.util.SparseIntArray;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class TreeViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnTreeNodeListener {
        // true: the tap is handled, the node is not expanded or collapsed
        boolean onClick(TreeNode node, RecyclerView.ViewHolder holder);

        void onToggle(boolean isExpand, RecyclerView.ViewHolder holder);
    }

    private final List<TreeNode> roots;
    private final List<? extends TreeViewBinder> binders;
    private final List<TreeNode> shown = new ArrayList<>();
    private final List<Integer> depths = new ArrayList<>();
    private final SparseIntArray paddings = new SparseIntArray();
    private OnTreeNodeListener listener;

    public TreeViewAdapter(List<TreeNode> nodes, List<? extends TreeViewBinder> viewBinders) {
        roots = nodes;
        binders = viewBinders;
        collect(roots, 0);
    }

    public void setOnTreeNodeListener(OnTreeNodeListener onTreeNodeListener) {
        listener = onTreeNodeListener;
    }

    private void collect(List<TreeNode> nodes, int depth) {
        for (TreeNode node : nodes) {
            shown.add(node);
            depths.add(depth);
            if (node.expand) collect(node.children, depth + 1);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return shown.get(position).isLeaf() ? 0 : binders.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TreeViewBinder binder = binders.get(viewType);
        View view = LayoutInflater.from(parent.getContext()).inflate(binder.getLayoutId(), parent, false);
        paddings.put(viewType, view.getPaddingStart());
        final RecyclerView.ViewHolder holder = binder.provideViewHolder(view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int position = holder.getAdapterPosition();
                if (position == RecyclerView.NO_POSITION) return;
                TreeNode node = shown.get(position);
                boolean boundAsIs = holder.getItemViewType() == getItemViewType(position);
                if (boundAsIs && listener != null && listener.onClick(node, holder)) return;
                if (node.isLeaf()) return;
                node.expand = !node.expand;
                shown.clear();
                depths.clear();
                collect(roots, 0);
                notifyDataSetChanged();
            }
        });
        return holder;
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View row = holder.itemView;
        int indent = paddings.get(holder.getItemViewType()) + depths.get(position) * (int) (24 * row.getResources().getDisplayMetrics().density);
        row.setPaddingRelative(indent, row.getPaddingTop(), row.getPaddingEnd(), row.getPaddingBottom());
        binders.get(holder.getItemViewType()).bindView((TreeViewBinder.ViewHolder) holder, position, shown.get(position));
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }
}
