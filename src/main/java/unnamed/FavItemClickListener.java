/*
 * Turns a tap on a favourites row into a play request on the event bus and a view-detail analytics
 * log. The row's CommentItem is looked up through the fragment's adapter by position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.lordelio.android.tv.component.fav_list.ui.FavouriteListFragment;
import com.lordelio.android.tv.otto.PlayVimeoVideoEvent;
import com.lordelio.android.tv.otto.PlayYoutubeVideoEvent;

/**
 * Plays the tapped favourite the way a card tap does: provider 1 is YouTube, any other Vimeo.
 */
public class FavItemClickListener implements AdapterView.OnItemClickListener {
    final FavouriteListFragment fragment;

    public FavItemClickListener(FavouriteListFragment fragment) {
        this.fragment = fragment;
    }

    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        CommentItem item = (CommentItem) this.fragment.getAdapter().getItem(position);
        // With no video, nothing is posted, but the detail view is still logged below.
        if (item.getVideo() != null) {
            // The branch is chosen by getWidth() being 1. Both events carry the same post, video
            // id and start time, so only the event type differs.
            if (item.getVideo().getWidth().intValue() == 1) {
                EventBus.post(new PlayYoutubeVideoEvent(item.getPost(), item.getVideoId(), item.getStartTime()));
            } else {
                EventBus.post(new PlayVimeoVideoEvent(item.getPost(), item.getVideoId(), item.getStartTime()));
            }
        }
        Analytics.logViewDetail(item.getPostMeta().getUrl());
    }
}
