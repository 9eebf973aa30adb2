package com.lordelio.android.tv.ui.fragment;

import android.os.Bundle;

import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHookFragment;

import unnamed.EventBus;

/**
 * Keeps every subclass registered on the EventBus from onStart() until onStop().
 */
public class BaseFragment extends LifecycleHookFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setHasOptionsMenu(true);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Undoes the registration made in onStart(), after the superclass step runs.
        EventBus.unregister(this);
    }
}
