/*
 * Supplies post cards to a TinderView swipe stack and turns card gestures into bus events. getView
 * binds a VoteItem to a recycled card and resets its swipe icons. A tap plays a video when there
 * is one and logs a detail view. A long press or the share button logs the trigger and shares
 * through sharePost.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.PlayVimeoVideoEvent;
import com.lordelio.android.tv.otto.PlayYoutubeVideoEvent;
import com.lordelio.android.tv.otto.TriggerShareEvent;
import com.lordelio.android.tv.ui.tinderview.TinderView;

import java.util.ArrayList;

public class PostListAdapter extends TinderViewAdapter {
    private AppManager appManager = AppManager.getInstance();
    private Context context;
    private LayoutInflater inflater;
    private ArrayList<VoteItem> posts;
    /**
     * One listener is shared by every card's share button. It finds the item through the button's
     * tag, which getView sets on each bind.
     */
    private View.OnClickListener shareClickListener = new ShareClickListener(this);

    public PostListAdapter(Context context, ArrayList<VoteItem> arrayList) {
        this.context = context;
        this.inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.posts = arrayList;
    }

    /**
     * Posts a share event carrying the post's URL. getPostMeta must be non-null here, or this throws.
     */
    final void sharePost(VoteItem post) {
        EventBus.post(new TriggerShareEvent(post.getPostMeta().getUrl()));
    }

    /**
     * A positive f shows the saved icon at that opacity and hides the skipped one; a negative f
     * does the reverse, so f = -0.4 gives the skipped icon alpha 0.4. Zero hides both icons.
     */
    @Override
    public void onSwipeProgress(View view, float f) {
        PostViewHolder postViewHolder = (PostViewHolder) view.getTag();
        if (f > 0.0f) {
            postViewHolder.savedIcon.setAlpha(f);
            postViewHolder.skippedIcon.setAlpha(0.0f);
            return;
        }
        postViewHolder.savedIcon.setAlpha(0.0f);
        postViewHolder.skippedIcon.setAlpha(-f);
    }

    @Override
    public void onCardTapped(TinderView tinderView, View view, int i) {
        super.onCardTapped(tinderView, view, i);
        VoteItem voteItem = this.posts.get(i);
        if (voteItem.getVideo() != null) {
            // getWidth (the provider) must be non-null whenever a video source exists. A value of 1 goes to
            // the YouTube event; any other value goes to the Vimeo event.
            if (voteItem.getVideo().getWidth().intValue() == 1) {
                EventBus.post(new PlayYoutubeVideoEvent(voteItem.getPost(), voteItem.getVideoId(), voteItem.getStartTime()));
            } else {
                EventBus.post(new PlayVimeoVideoEvent(voteItem.getPost(), voteItem.getVideoId(), voteItem.getStartTime()));
            }
        }
        Analytics.logViewDetail(voteItem.getPostMeta().getUrl());
    }

    @Override
    public boolean onCardLongPressed(TinderView tinderView, View view, int i) {
        // A null list or an out-of-range index returns false, so the press is reported as not
        // handled and nothing is shared.
        if (this.posts == null || i >= this.posts.size()) {
            return false;
        }
        VoteItem voteItem = this.posts.get(i);
        Analytics.logShareTriggered(voteItem.getPostMeta().getUrl(), "LONGPRESS");
        sharePost(voteItem);
        return true;
    }

    public int getCount() {
        return this.posts.size();
    }

    public Object getItem(int i) {
        return this.posts.get(i);
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    public View getView(int position, View view, ViewGroup viewGroup) {
        PostViewHolder viewHolder;
        if (view == null) {
            view = this.inflater.inflate(R.layout.post_list_item, null, false);
            viewHolder = new PostViewHolder();
            viewHolder.image = (ImageView) view.findViewById(R.id.item_image);
            viewHolder.title = (TextView) view.findViewById(R.id.item_title);
            viewHolder.metaInfo = (TextView) view.findViewById(R.id.meta_info);
            viewHolder.savedIcon = view.findViewById(R.id.ic_saved);
            viewHolder.skippedIcon = view.findViewById(R.id.ic_skipped);
            viewHolder.shareButton = (Button) view.findViewById(R.id.btn_share);
            // The share listener is attached once per inflated card, and recycled cards keep it.
            viewHolder.shareButton.setOnClickListener(this.shareClickListener);
            // The software layer is applied only on devices flagged by needsSoftwareLayer.
            if (DeviceCapabilities.needsSoftwareLayer()) {
                viewHolder.image.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            }
            view.setTag(viewHolder);
        } else {
            viewHolder = (PostViewHolder) view.getTag();
        }
        VoteItem voteItem = this.posts.get(position);
        // Resetting to zero clears any icon opacity left from an earlier swipe on a recycled card.
        onSwipeProgress(view, 0.0f);
        viewHolder.title.setText(voteItem.getTitle());
        viewHolder.metaInfo.setText(voteItem.formatMeta(this.context));
        // Retagging on every bind makes the share button act on this position's item rather than
        // the one the recycled card showed before.
        viewHolder.shareButton.setTag(voteItem);
        ImageLoaderHelper.loadImage(viewHolder.image, voteItem.getThumbnailUrl());
        return view;
    }

    public boolean isEmpty() {
        return this.posts.size() == 0;
    }
}
