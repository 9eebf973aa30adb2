/*
 * Backs the share dialog's list with an ordered list of actions, optionally showing only the first
 * maxCount of them. addAction appends actions, and getView builds each row from an action's label
 * and icon. getKey and performAction read a tapped position from the same list.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelio.android.tv.R;

import java.util.ArrayList;

public class ShareActionAdapter extends BaseAdapter {
    private ArrayList<ShareAction> actions = new ArrayList<ShareAction>();
    private boolean limited;
    /**
     * -1 means no maximum has been set.
     */
    private int maxCount = -1;

    public void enableLimit() {
        limited = true;
    }

    public void setMaxCount(int max) {
        maxCount = max;
    }

    public void performAction(Context context, int position) {
        actions.get(position).launch(context);
    }

    public void addAction(ShareAction action) {
        actions.add(action);
    }

    public String getKey(int position) {
        // Returns "" for positions past the end.
        return position >= actions.size() ? "" : actions.get(position).getKey();
    }

    public void disableLimit() {
        limited = false;
    }

    public boolean isOverLimit() {
        // This compares against maxCount even when limiting is off. With maxCount -1, any
        // non-empty list is over the limit.
        return actions.size() > maxCount;
    }


    @Override
    public int getCount() {
        // Example: limited with maxCount 4 and 6 actions gives 4. With 3 actions, or with maxCount
        // 0 or -1, all rows show.
        return limited && maxCount > 0 && maxCount < actions.size() ? maxCount : actions.size();
    }

    @Override
    public Object getItem(int i) {
        // No item or id is exposed. Callers use the position with getKey or performAction instead.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ActionViewHolder holder;
        // New rows are inflated and their child views cached in an ActionViewHolder tag. Recycled
        // rows reuse the tagged holder.
        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) viewGroup.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.ss_action_item, null);
            holder = new ActionViewHolder();
            holder.titleView = (TextView) view.findViewById(R.id.ss_action_item_text);
            holder.iconView = (ImageView) view.findViewById(R.id.ss_action_item_icon);

            view.setTag(holder);
        } else {
            holder = (ActionViewHolder) view.getTag();
        }
        final ShareAction action = actions.get(i);
        holder.titleView.setText(action.getLabel());
        // A null icon, for example before prepare ran, clears the image.
        holder.iconView.setImageDrawable(action.getIcon());
        return view;
    }
}
