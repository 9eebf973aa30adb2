/*
 * Orders share actions by a precomputed rank per key, supplied by ActionSorter when it builds this
 * comparator. Lower ranks come first, and ties are broken by label text.
 */
package unnamed;

import java.util.Comparator;
import java.util.HashMap;

class ActionComparator implements Comparator {
    final HashMap order;
    final ActionSorter sorter;

    ActionComparator(ActionSorter sorter, HashMap order) {
        this.sorter = sorter;
        this.order = order;
    }

    public int compareActions(ShareAction a, ShareAction b) {
        String keyA = a.getKey();
        String keyB = b.getKey();
        Integer valA = (Integer) order.get(keyA);
        Integer valB = (Integer) order.get(keyB);
        // Keys absent from the map rank 999, which places them behind any smaller explicit rank.
        valA = valA == null ? 999 : valA;
        valB = valB == null ? 999 : valB;
        int result;
        try {
            // Example: ranks 2 and 5 give -1, while ranks 3 and 3 fall through to comparing the
            // labels as strings.
            if (valA.intValue() == valB.intValue()) {
                result = a.getLabel().toString().compareTo(b.getLabel().toString());
            } else if (valA < valB) {
                result = -1;
            } else {
                result = 1;
            }
        } catch (Exception e) {
            result = 0;
        }
        return result;
    }

    @Override
    public int compare(Object obj1, Object obj2) {
        return compareActions((ShareAction) obj1, (ShareAction) obj2);
    }
}
