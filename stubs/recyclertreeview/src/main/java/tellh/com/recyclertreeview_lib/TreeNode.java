// Stand-in for the JitPack library tellh.com.recyclertreeview_lib (no registry serves it),
// written from its callers (MlmActivity.DirectMember, Utils.DirectoryNodeBinder): one node of the tree.
package tellh.com.recyclertreeview_lib;

import java.util.ArrayList;
import java.util.List;

public class TreeNode<T> {
    private final T content;
    final List<TreeNode> children = new ArrayList<>();
    boolean expand;

    public TreeNode(T content) {
        this.content = content;
    }

    public void addChild(TreeNode node) {
        children.add(node);
    }

    public boolean isLeaf() {
        return children.isEmpty();
    }

    public boolean isExpand() {
        return expand;
    }

    public T getContent() {
        return content;
    }
}
