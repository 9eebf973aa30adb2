/*
 * Sets up the main screen: the action bar switches to list navigation over the available lists.
 * Picking a row shows that list's PostListFragment, tagged with the list key, while the adapter's
 * feedback row opens the feedback chooser instead. The chosen key survives recreation through the
 * saved state, and the list feed is reloaded on create and refreshed if stale on each resume.
 */
package com.lordelio.android.tv.ui.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import com.evmevo.android.feedback.ui.dialogs.FeedbackTypeChooserDialog;
import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.fragment.PostListFragment;

import unnamed.AvailableListFeed;
import unnamed.BroadcastBannerHook;
import unnamed.FeedbackFormHook;
import unnamed.ListSelectionUpdater;
import unnamed.NavigationAdapter;

/**
 * The launcher: the action bar's list navigation picks the post list whose card deck fills the
 * screen; its last row opens the feedback chooser.
 */
public class MainActivity extends BaseActivity implements ActionBar.OnNavigationListener {
    private static final String STATE_LAST_LIST_KEY = "last_list_key";

    public AvailableListFeed mAvailableListViewModel = new AvailableListFeed();
    public NavigationAdapter mAvailableListAdapter;
    /**
     * Key of the list last shown; it is also the fragment's tag, so re-selecting the list can find
     * its fragment.
     */
    public String mLastListKey;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        addLifecycleHook(new BroadcastBannerHook(this));
        addLifecycleHook(new FeedbackFormHook(this));
        setContentView(R.layout.activity_base);
        // Restoring the key lets the first navigation callback after recreation keep the restored
        // fragment instead of building a new one.
        if (savedInstanceState != null) {
            mLastListKey = savedInstanceState.getString(STATE_LAST_LIST_KEY);
        }

        ActionBar bar = getSupportActionBar();
        mAvailableListAdapter = new NavigationAdapter(bar.getThemedContext(), mAvailableListViewModel.items);
        bar.setDisplayShowTitleEnabled(false);
        // List mode makes the bar call onNavigationItemSelected with the chosen position.
        bar.setNavigationMode(ActionBar.NAVIGATION_MODE_LIST);
        bar.setListNavigationCallbacks(mAvailableListAdapter, this);

        loadAvailableLists();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_LAST_LIST_KEY, mLastListKey);
    }

    @Override
    public void onResume() {
        super.onResume();
        mAvailableListViewModel.refreshIfStale(false, new ListSelectionUpdater(this));
    }

    public void loadAvailableLists() {
        mAvailableListViewModel.reload(new ListSelectionUpdater(this));
    }

    @Override
    public boolean onNavigationItemSelected(int position, long id) {
        // The feedback row is not a list, so the method returns before reading a list key for that
        // position.
        if (mAvailableListAdapter.isFeedbackPosition(position)) {
            new FeedbackTypeChooserDialog().show(getSupportFragmentManager(), "feedback-type");
            // Puts the navigation back on the list that is showing.
            new ListSelectionUpdater(this).run();
            return true;
        }
        String key = mAvailableListViewModel.getItem(position).getKey();
        // A repeated pick of the showing list does nothing while its fragment is still present
        // under that tag; selecting the same key twice keeps the fragment's state.
        if (key.equals(mLastListKey) && getSupportFragmentManager().findFragmentByTag(key) != null) {
            return true;
        }
        mLastListKey = key;
        // The fragment is tagged with the key, which is what the check above looks up.
        replaceMainFragment(PostListFragment.newInstance(key), key);
        return true;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.action_favourites) {
            navigator.openFavList();
            return true;
        } else if (id == R.id.action_rate) {
            navigator.openStore();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
