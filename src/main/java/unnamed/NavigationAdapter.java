/*
 * Supplies navigation rows: one text row per available list, then a trailing feedback row. The
 * extra row exists only when there is at least one list. Callers use isFeedbackPosition to tell it
 * apart.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lordelio.android.tv.R;

import java.util.ArrayList;

public class NavigationAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<AvailableListItem> items;

    public NavigationAdapter(Context context, ArrayList<AvailableListItem> arrayList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = arrayList;
    }

    /**
     * The feedback row sits at index items.size(), so with three lists it is index 3.
     */
    public boolean isFeedbackPosition(int position) {
        return position == items.size();
    }

    public int getCount() {
        // Zero lists give zero rows, not a lone feedback row; three lists give four rows.
        return this.items.size() == 0 ? 0 : this.items.size() + 1;
    }

    /**
     * Returns null for the feedback row and for any index past the lists.
     */
    public Object getItem(int i) {
        return i < this.items.size() ? this.items.get(i) : null;
    }

    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        if (view == null) {
            view = this.inflater.inflate(android.R.layout.simple_list_item_1, null);
        }
        TextView textView = (TextView) view;
        if (i < this.items.size()) {
            textView.setText(items.get(i).getTitle());
            textView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.MATCH_PARENT));
        } else {
            textView.setText(R.string.nav_feedback);
        }
        return view;
    }
}
