/*
 * Reloads the TinderView whenever its adapter's data changes. Invalidation does nothing beyond the
 * base class.
 */
package unnamed;

import android.database.DataSetObserver;

import com.lordelio.android.tv.ui.tinderview.TinderView;

public class TinderDataObserver extends DataSetObserver {
    final TinderView view;

    public TinderDataObserver(TinderView tinderView) {
        this.view = tinderView;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        TinderView.reload(this.view);
    }

    @Override
    public void onInvalidated() {
        super.onInvalidated();
    }
}
