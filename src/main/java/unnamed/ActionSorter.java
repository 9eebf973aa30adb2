/*
 * Orders share actions so that pinned keys come first in their listed order, excluded keys come
 * last, and everything else sits between them. The constructor turns the two lists into index
 * maps. sort converts each action's key into a rank and hands the ranks to ActionComparator, which
 * also breaks ties by label.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;

public class ActionSorter {
    private int pinnedCount;
    private int excludedCount;
    private HashMap<String, Integer> pinnedOrder;
    private HashMap<String, Integer> excludedOrder;

    /**
     * Null lists are treated as empty. A key listed twice keeps the index of its last occurrence,
     * since later puts overwrite earlier ones.
     */
    public ActionSorter(List<String> pinned, List<String> removed) {
        //sort according to pinned and removed
        if (pinned == null) {
            pinned = new ArrayList<String>();
        }

        if (removed == null) {
            removed = new ArrayList<String>();
        }

        pinnedOrder = new HashMap<String, Integer>();
        excludedOrder = new HashMap<String, Integer>();

        //create compare indexes
        pinnedCount = pinned.size();
        excludedCount = removed.size();

        int index = 0;
        for (String s : pinned) {
            pinnedOrder.put(s, index);
            index += 1;
        }

        // Excluded indexes start at 10, so once sort offsets them by rcpIndex they rank after
        // unlisted actions.
        index = 10;
        for (String s : removed) {
            excludedOrder.put(s, index);
            index += 1;
        }
    }


    public void sort(List<ShareAction> actions) {
        HashMap<String, Integer> orderIndexes = new HashMap<String, Integer>();

        // rcpIndex is the rank given to unlisted actions. It is at least pinnedCount, so it always
        // exceeds every pinned index.
        int rcpIndex = pinnedCount + actions.size();

        for (ShareAction action : actions) {
            String key = action.getKey();
            // A pinned or excluded entry can be a full "package/name" key or just the package. A
            // key without a slash has no package part and can only match an entry as a whole key.
            String[] parts = key.split("/");
            String pkg = null;
            if (parts.length > 1) {
                pkg = parts[0];
            }

            // Example: pinned ["a", "b/c"] with three actions makes rcpIndex 5. "b/c" ranks 1,
            // "a/x" ranks 0 through its package, and an unlisted "d/e" ranks 5. If removed starts
            // with "d", "d/e" ranks 10 + 5 = 15 instead.
            if (pinnedOrder.containsKey(key)) {
                orderIndexes.put(key, pinnedOrder.get(key));
            } else if (pinnedOrder.containsKey(pkg)) {
                orderIndexes.put(key, pinnedOrder.get(pkg));
            } else if (excludedOrder.containsKey(key)) {
                int index = excludedOrder.get(key);
                orderIndexes.put(key, index + rcpIndex);
            } else if (excludedOrder.containsKey(pkg)) {
                int index = excludedOrder.get(pkg);
                orderIndexes.put(key, index + rcpIndex);
            } else {
                orderIndexes.put(key, rcpIndex);
            }
        }

        //so sort!
        Comparator<ShareAction> comp = new ActionComparator(this, orderIndexes);
        Collections.sort(actions, comp);
    }


}
