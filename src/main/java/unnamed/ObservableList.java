/*
 * Keeps change listeners in registration order. When a subclass calls notifyListeners,
 * onDataChanged runs on each non-null listener, once per registration.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;

public class ObservableList {
    private ArrayList<DataChangeListener> listeners = new ArrayList();

    public void addListener(DataChangeListener listener) {
        this.listeners.add(listener);
    }

    public void clearListeners() {
        this.listeners.clear();
    }

    protected void notifyListeners() {
        Iterator it = this.listeners.iterator();
        // Adding a listener from inside onDataChanged makes this iterator throw.
        while (it.hasNext()) {
            DataChangeListener listener = (DataChangeListener) it.next();
            if (listener != null) {
                listener.onDataChanged();
            }
        }
    }
}
