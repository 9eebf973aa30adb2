/*
 * Drives one list's swipe deck. PostLoader fills voteList, and voteList calls onDataChanged, which
 * redraws the adapter and fetches more when few cards remain. createView must run before any data
 * change or bus event, since those paths use the tinderView and adapter it creates. Button taps go
 * through onSwipeRequested before TinderView swipes. While resumed, the controller is on the bus,
 * and tutorial dialog events there either confirm a held swipe, storing the tutorial as seen, or
 * undo it.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.VoteListLoadMoreDoneEvent;
import com.lordelio.android.tv.otto.VoteListRefreshDoneEvent;
import com.lordelio.android.tv.otto.vote.CancelSaveEvent;
import com.lordelio.android.tv.otto.vote.CancelSkipEvent;
import com.lordelio.android.tv.otto.vote.ConfirmSaveEvent;
import com.lordelio.android.tv.otto.vote.ConfirmSkipEvent;
import com.lordelio.android.tv.ui.fragment.PostListFragment;
import com.lordelio.android.tv.ui.tinderview.TinderView;
import com.squareup.otto.Subscribe;

/**
 * The card deck of one post list: loads the list's unvoted posts into a TinderView, saves a card
 * swiped right and skips one swiped left, and shows each swipe's tutorial before the first one.
 */
public class PostListController extends LifecycleHook implements SwipeCallback, DataChangeListener, View.OnClickListener {
    /**
     * PostStore option keys. A stored 0, the default, means that tutorial is still due; the
     * confirm handlers write 1.
     */
    private static final String SAVE_TUTORIAL_SHOWN = "tutorial_save_shown";
    private static final String SKIP_TUTORIAL_SHOWN = "tutorial_skip_shown";

    private PostListFragment fragment;
    private VoteList voteList;
    private PostLoader loader;
    /**
     * Both are assigned only in createView and are null before it.
     */
    private TinderView tinderView;
    private PostListAdapter adapter;
    /**
     * Set when the options menu is built and null until then, which setLoading checks for.
     */
    private MenuProgress menuProgress;

    public PostListController(PostListFragment fragment, String listId) {
        this.fragment = fragment;
        // 0 keeps only the posts not yet voted on.
        this.voteList = new VoteList(listId, 0);
        this.voteList.addListener(this);
        // Pages reach voteList as the ListLoadCallback. Section -2 asks PostLoader for every
        // section.
        this.loader = new PostLoader(listId, -2, voteList);
    }

    /**
     * Both accessors return this controller, so the vote view and the menu controller share one
     * state.
     */
    public PostListController getVoteView() {
        return this;
    }

    public PostListController getMenuController() {
        return this;
    }

    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_post_list, container, false);
        tinderView = (TinderView) root.findViewById(R.id.tinder_view);
        // The attacher must be set before the first data change.
        tinderView.setAttacher(new SwipeController(tinderView));
        // The adapter shows voteList's items, and onDataChanged redraws it whenever voteList
        // reports a change.
        adapter = new PostListAdapter(fragment.getActivity(), voteList.getItems());
        tinderView.setAdapter(adapter);
        tinderView.setEmptyView(root.findViewById(R.id.empty_view));
        tinderView.setOnTopItemSwipedListener(this);
        root.findViewById(R.id.btn_save).setOnClickListener(this);
        root.findViewById(R.id.btn_skip).setOnClickListener(this);
        // Starts a first-page load each time the view is built. PostLoader ignores the call if a
        // load is already running.
        loader.refresh();
        return root;
    }

    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.post_list, menu);
        menuProgress = new MenuProgress(menu, R.id.action_refresh);
        // The menu may be built after loading began, so the spinner state is read from the loader.
        menuProgress.setLoading(loader.isLoading());
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_refresh) {
            loader.refresh();
            // refresh() is ignored while a page loads, so the spinner follows the loader's actual
            // state instead of being forced on.
            setLoading(loader.isLoading());
            return true;
        }
        return false;
    }

    private void setLoading(boolean loading) {
        if (menuProgress != null) {
            menuProgress.setLoading(loading);
        }
    }

    /**
     * Example: if a swipe leaves 3 cards and the server reported more, the next page is requested.
     * With 4 cards, nothing is requested.
     */
    private void loadMoreIfLow() {
        if (voteList.getCount() <= 3 && voteList.hasMore()) {
            loader.loadMore();
        }
    }

    @Override
    public void onDataChanged() {
        adapter.notifyDataSetChanged();
        loadMoreIfLow();
    }

    @Override
    public void onClick(View view) {
        // Buttons do nothing on an empty deck, so no tutorial or swipe starts without a card.
        if (voteList.isEmpty()) {
            return;
        }
        boolean toRight = view.getId() == R.id.btn_save;
        // True means a tutorial is now showing, and the swipe waits for its confirm or cancel
        // event. fromSwipe false marks this as a button press for analytics.
        if (!onSwipeRequested(toRight, false)) {
            if (toRight) {
                tinderView.swipeRight();
            } else {
                tinderView.swipeLeft();
            }
        }
    }

    /**
     * Holds the card back and shows the tutorial while that swipe's tutorial was never confirmed.
     */
    @Override
    public boolean onSwipeRequested(boolean toRight, boolean fromSwipe) {
        PostStore store = PostStore.getInstance();
        DialogLauncher dialogs = fragment.getBaseActivity().dialogLauncher;
        if (toRight && store.getIntOption(SAVE_TUTORIAL_SHOWN, 0) == 0) {
            dialogs.showSaveTutorial();
            return true;
        } else if (!toRight && store.getIntOption(SKIP_TUTORIAL_SHOWN, 0) == 0) {
            dialogs.showSkipTutorial();
            return true;
        }
        return false;
    }

    @Override
    public void onSwipeCompleted(boolean toRight, boolean fromSwipe) {
        // The top card leaves the list in either direction. Null means the deck was already empty,
        // so nothing is saved or logged.
        VoteItem item = voteList.pollFirst();
        if (item == null) {
            return;
        }
        String postUrl = item.getPostMeta().getUrl();
        // Right saves the post and left unsaves it. Each direction logs either a swipe or a button
        // event, depending on fromSwipe.
        if (toRight) {
            VideoLinks.saveItem(item.getPost());
            if (fromSwipe) {
                Analytics.logLikedSwipe(postUrl);
            } else {
                Analytics.logLikedButton(postUrl);
            }
        } else {
            VideoLinks.unsaveItem(item.getPost());
            if (fromSwipe) {
                Analytics.logDislikedSwipe(postUrl);
            } else {
                Analytics.logDislikedButton(postUrl);
            }
        }
        // Run after every completed swipe too, since polling may bring the deck down to the low
        // mark.
        loadMoreIfLow();
    }

    @Override
    public void registerBus() {
        EventBus.register(this);
    }

    @Override
    public void unregisterBus() {
        EventBus.unregister(this);
    }

    @Subscribe
    public void onRefreshDone(VoteListRefreshDoneEvent event) {
        // Both done events only stop the menu spinner; the cards themselves arrive through
        // voteList.
        setLoading(false);
    }

    @Subscribe
    public void onLoadMoreDone(VoteListLoadMoreDoneEvent event) {
        setLoading(false);
    }

    @Subscribe
    public void onConfirmSave(ConfirmSaveEvent event) {
        // The flag is written before swiping, so later save requests skip the tutorial.
        PostStore.getInstance().setIntOption(SAVE_TUTORIAL_SHOWN, 1);
        tinderView.swipeRight();
    }

    @Subscribe
    public void onCancelSave(CancelSaveEvent event) {
        // Undoes the held swipe and leaves the flag unset, so the next save shows the tutorial
        // again.
        tinderView.undoSwipe();
    }

    @Subscribe
    public void onConfirmSkip(ConfirmSkipEvent event) {
        // Same as the save case: the flag is stored first, then the card goes left.
        PostStore.getInstance().setIntOption(SKIP_TUTORIAL_SHOWN, 1);
        tinderView.swipeLeft();
    }

    @Subscribe
    public void onCancelSkip(CancelSkipEvent event) {
        tinderView.undoSwipe();
    }
}
