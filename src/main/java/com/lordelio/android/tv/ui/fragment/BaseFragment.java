package com.lordelio.android.tv.ui.fragment;

import android.os.Bundle;

import com.lordelio.android.tv.ui.activity.BaseActivity;
import com.evmevo.android.lib.lifecycle.LifecycleHookFragment;

import unnamed.EventBus;

/**
 * Keeps every subclass registered on the EventBus from e() until f().
 */
public class BaseFragment extends LifecycleHookFragment {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        d(true);
    }

    public BaseActivity getBaseActivity() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void e() {
        super.e();
        EventBus.register(this);
    }

    @Override
    public void f() {
        super.f();
        // Undoes the registration made in e(), after the superclass step runs.
        EventBus.unregister(this);
    }
}
