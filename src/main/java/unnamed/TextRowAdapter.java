/*
 * Adapts an item list to spinner rows, with each row's text taken from the item's toString.
 * getView and getDropDownView share bindRow and differ only in the platform spinner layout they
 * inflate. The list is held by reference, so changes made to it show after notifyDataSetChanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner rows that show each item's toString().
 */
public class TextRowAdapter<T> extends BaseAdapter {
    private final ArrayList<T> items;

    public TextRowAdapter(ArrayList<T> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_item);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return bindRow(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item);
    }

    /**
     * Reuses convertView when one is given. The cast to TextView holds because both platform
     * spinner layouts have a TextView as their root.
     */
    private View bindRow(int position, View convertView, ViewGroup parent, int layout) {
        if (convertView == null) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
        }
        ((TextView) convertView).setText(getItem(position).toString());
        return convertView;
    }
}
