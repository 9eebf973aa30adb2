/*
 * Feeds a list of CommentItem entries to a list view, one row per item, showing each item's title,
 * meta text and thumbnail. Rows are recycled through a view holder kept in the row's tag. Child
 * views are therefore looked up only when a row is first inflated.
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

public class FavouriteAdapter extends BaseAdapter {
    private Context context;
    private LayoutInflater inflater;
    /**
     * The field is public and is read directly by getCount and getView. Changes made by callers
     * show up the next time the list view asks for rows.
     */
    public ArrayList<CommentItem> items;

    public FavouriteAdapter(Context context, ArrayList<CommentItem> arrayList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.items = arrayList;
    }

    public int getCount() {
        return this.items.size();
    }

    public Object getItem(int i) {
        return this.items.get(i);
    }

    /**
     * Every row reports id 0, so ids cannot tell rows apart.
     */
    public long getItemId(int i) {
        return 0;
    }

    public View getView(int i, View view, ViewGroup viewGroup) {
        FavouriteViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.favourite_list_item, null, false);
            viewHolder = new FavouriteViewHolder();
            viewHolder.image = (ImageView) view.findViewById(R.id.item_image);
            viewHolder.title = (TextView) view.findViewById(R.id.item_title);
            viewHolder.metaInfo = (TextView) view.findViewById(R.id.meta_info);
            view.setTag(viewHolder);
        } else {
            viewHolder = (FavouriteViewHolder) view.getTag();
        }
        CommentItem commentItem = this.items.get(i);
        viewHolder.title.setText(commentItem.getTitle());
        viewHolder.metaInfo.setText(commentItem.getMetaText());
        ImageLoaderHelper.loadThumbnail(viewHolder.image, commentItem.getThumbnailUrl());
        return view;
    }
}
