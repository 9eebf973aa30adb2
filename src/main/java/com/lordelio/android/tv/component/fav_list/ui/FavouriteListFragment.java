/*
 * Shows the favourites list. onCreate makes a FavouriteListController and attaches it to the
 * fragment's lifecycle. Each onStart builds a FavouriteAdapter over the controller's store items,
 * wires the ListView, subscribes a FavListUpdateListener to the store and asks the store to
 * reload. The click, long-click, scroll and update listeners all receive this fragment and reach
 * the controller and adapter through its public getters. setLoading lets them switch the empty
 * view between its loading indicator and its empty-list text.
 */
package com.lordelio.android.tv.component.fav_list.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.fragment.BaseFragment;

import unnamed.AppManager;
import unnamed.DataChangeListener;
import unnamed.FavItemClickListener;
import unnamed.FavItemLongClickListener;
import unnamed.FavListUpdateListener;
import unnamed.FavScrollListener;
import unnamed.FavouriteAdapter;
import unnamed.FavouriteListController;

public class FavouriteListFragment extends BaseFragment {
    private AppManager appManager = AppManager.getInstance();
    private FavouriteAdapter adapter;
    private DataChangeListener dataListener = new FavListUpdateListener(this);
    private FavouriteListController listLoader;

    /**
     * Needs the inflated view, so it is only called from onStart, after onCreateView has run.
     */
    private void initListView(){
        ListView listView = (ListView)getView().findViewById(R.id.favourite_list);
        listView.setAdapter(adapter);
        listView.setEmptyView(getView().findViewById(R.id.empty_list));

        listView.setOnItemClickListener(new FavItemClickListener(this));
        listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
        listView.setOnScrollListener(new FavScrollListener(this));
    }

    public static FavouriteListFragment newInstance(){
        return new FavouriteListFragment();
    }

    /**
     * Does nothing when the fragment has no view. The two children are always shown opposite each
     * other: one visible, the other gone.
     */
    private void showLoading(boolean loading){
        if(getView() != null) {
            if (loading) {
                getView().findViewById(R.id.empty_list_text).setVisibility(View.GONE);
                getView().findViewById(R.id.empty_loading).setVisibility(View.VISIBLE);
            } else {
                getView().findViewById(R.id.empty_list_text).setVisibility(View.VISIBLE);
                getView().findViewById(R.id.empty_loading).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_favourite, null, false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The controller needs the hosting activity, so it is created in onCreate rather than at
        // field initialisation.
        listLoader = new FavouriteListController(getBaseActivity());
        addLifecycleHook(listLoader);
    }

    public FavouriteListController getListLoader() {
        return listLoader;
    }

    public FavouriteAdapter getAdapter() {
        return adapter;
    }

    public void setLoading(boolean loading) {
        showLoading(loading);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Registered in onStart and unregistered with the same tag in onStop, so the tag is active
        // only while the fragment is started.
        appManager.getLogHandler().register("list.__fav__");

        // A new adapter is made on each start, over the store's items field, and is handed to the
        // list before the reload below.
        adapter = new FavouriteAdapter(getActivity(), getListLoader().getFavStore().items);
        initListView();

        // The listener is added before reload so that the change the reload reports reaches this
        // fragment.
        getListLoader().getFavStore().addListener(dataListener);
        getListLoader().getFavStore().reload();
    }


    @Override
    public void onStop() {
        super.onStop();

        appManager.getLogHandler().unregister("list.__fav__");
    }

}
