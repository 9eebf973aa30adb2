/*
 * A plain node holding Fragment entries, linked to a child and a parent.
 */
package unnamed;

import android.support.v4.app.Fragment;

import java.util.ArrayList;

final class TreeNode {
    int start, end, low, high, depth;
    TreeNode child, parent;
    ArrayList<Fragment> entries;
    Fragment entry;
}
