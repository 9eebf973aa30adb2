/*
 * Hosts the favourites list screen. onCreate sets the shared base layout and places a
 * FavouriteListFragment in it. Each onResume sets the action bar title and Up button.
 */
package com.lordelio.android.tv.component.fav_list.ui;

import android.os.Bundle;
import android.view.MenuItem;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.ui.activity.BaseActivity;

public class FavListActivity extends BaseActivity {

    private void initActionBar(){
        getSupportActionBar().setTitle(R.string.title_fav_list);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base);

        replaceMainFragment(FavouriteListFragment.newInstance(), null);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Up (home) closes the screen and consumes the event; any other item goes to the base
        // class.
        if(item.getItemId() == android.R.id.home){
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        super.onResume();

        initActionBar();
    }
}
