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
    private AppManager appComponent = AppManager.getInstance();
    private FavouriteAdapter adapter;
    private DataChangeListener dataListener = new FavListUpdateListener(this);
    private FavouriteListController listLoader;

    private void initListView(){
        ListView listView = (ListView)q().findViewById(R.id.favourite_list);
        listView.setAdapter(adapter);
        listView.setEmptyView(q().findViewById(R.id.empty_list));

        listView.setOnItemClickListener(new FavItemClickListener(this));
        listView.setOnItemLongClickListener(new FavItemLongClickListener(this));
        listView.setOnScrollListener(new FavScrollListener(this));
    }

    public static FavouriteListFragment newInstance(){
        return new FavouriteListFragment();
    }

    private void showLoading(boolean loading){
        if(q() != null) {
            if (loading) {
                q().findViewById(R.id.empty_list_text).setVisibility(View.GONE);
                q().findViewById(R.id.empty_loading).setVisibility(View.VISIBLE);
            } else {
                q().findViewById(R.id.empty_list_text).setVisibility(View.VISIBLE);
                q().findViewById(R.id.empty_loading).setVisibility(View.GONE);
            }
        }
    }

    @Override
    public View a(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View v =  inflater.inflate(R.layout.fragment_favourite, null, false);
        return v;
    }

    @Override
    public void a(Bundle savedInstanceState) {
        super.a(savedInstanceState);

        listLoader = new FavouriteListController(getBaseActivity());
        addBackgroundListeners(listLoader);
    }

    public FavouriteListController getListLoader() {
        return listLoader;
    }

    @Override
    public void e() {
        super.e();

        appComponent.getLogHandler().a("list.__fav__");

        adapter = new FavouriteAdapter(j(), getListLoader().getFavStore().a);
        initListView();

        getListLoader().getFavStore().a(dataListener);
        getListLoader().getFavStore().b();
    }


    @Override
    public void f() {
        super.f();

        appComponent.getLogHandler().b("list.__fav__");
    }

}
