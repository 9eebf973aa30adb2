/*
 * Hosts one post list, identified by the listId argument, and hands its view and options menu to a
 * PostListController. newInstance stores the id. onCreate reads it back, builds the controller and
 * adds it as a lifecycle hook. onCreateView, onCreateOptionsMenu and onOptionsItemSelected all go
 * through getPresenter(), so they depend on onCreate having run first, which the fragment
 * lifecycle guarantees.
 */
package com.lordelio.android.tv.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import unnamed.AppManager;
import unnamed.PostListController;

public class PostListFragment extends BaseFragment {

    private AppManager appManager = AppManager.getInstance();
    private PostListController contentPresenter;
    private String voteTopic;
    private String listId;


    public static PostListFragment newInstance(String listId) {
        Bundle args = new Bundle();
        args.putString("listId", listId);
        PostListFragment fragment = new PostListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initPresenter() {
        contentPresenter = new PostListController(this, listId);
        addLifecycleHook(contentPresenter);
    }

    public PostListController getPresenter() {
        return contentPresenter;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The whole view comes from the controller's vote view; the fragment inflates no layout of
        // its own.
        return getPresenter().getVoteView().createView(inflater, container, savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        listId = getArguments().getString("listId");
        // For example, listId "hot" gives "vote.hot"; registered in onStart() and removed in onStop().
        voteTopic = "vote." + listId;
        // The presenter must be registered as a hook before the base class dispatches onCreate
        initPresenter();
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        // Menus are delivered here because BaseFragment calls setHasOptionsMenu(true).
        getPresenter().getMenuController().onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The || short-circuits, so the superclass only sees the item when the menu controller
        // returns false.
        return getPresenter().getMenuController().onOptionsItemSelected(item) || super.onOptionsItemSelected(item);
    }

    @Override
    public void onStart() {
        super.onStart();
        // super.onStart() runs first, so the fragment is already on the EventBus before the topic
        // is registered.
        appManager.getLogHandler().register(voteTopic);
    }

    @Override
    public void onStop() {
        super.onStop();
        appManager.getLogHandler().unregister(voteTopic);
    }
}
