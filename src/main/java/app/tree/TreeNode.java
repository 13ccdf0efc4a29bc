/*
 * Tree of named nodes, each holding child nodes and LocationFinder entries; childNamed walks or
 * grows the tree one level per call.
 */
package app.tree;

import java.util.ArrayList;

import themed.LocationFinder;

public final class TreeNode {
    public final ArrayList<TreeNode> children = new ArrayList<TreeNode>();
    public final ArrayList<LocationFinder> entries = new ArrayList<LocationFinder>();
    public final String name;
    public final int depth;

    public TreeNode(String name, int depth) {
        this.name = name;
        this.depth = depth;
    }

    // Returns the child with the given name, creating and adding it if absent.
    public final TreeNode childNamed(String str) {
        // Linear scan comparing with equals; the first match wins, and a null str throws on
        // equals.
        for (TreeNode child : this.children) {
            if (child.name.equals(str)) {
                return child;
            }
        }

        // Depth is the parent's plus one, so a root at 0 gives children at 1.
        TreeNode newNode = new TreeNode(str, this.depth + 1);
        this.children.add(newNode);
        return newNode;
    }

    public final ArrayList<TreeNode> getChildren() {
        // Shallow copy: callers can reorder or add without altering this node's list.
        return new ArrayList<TreeNode>(this.children);
    }
}
