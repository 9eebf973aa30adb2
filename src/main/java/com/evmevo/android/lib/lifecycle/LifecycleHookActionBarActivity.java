/*
 * Forwards this activity's lifecycle callbacks to registered hooks, calling them in the order they
 * were added. In onCreate every hook first gets onAttach with this activity, then a second pass
 * delivers onCreate. In onDestroy hooks get onDestroyView, then onDestroy. Most other callbacks
 * call the superclass first and the hooks after it.
 */
package com.evmevo.android.lib.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import java.util.LinkedList;

import unnamed.LifecycleHook;

public class LifecycleHookActionBarActivity extends ActionBarActivity {

	/**
	 * Hooks are kept in insertion order, and nothing checks for duplicates, so a hook added twice
	 * is called twice per callback; a null entry fails on the first dispatch.
	 */
	private LinkedList<LifecycleHook> mHooks = new LinkedList<LifecycleHook>();

	public void addLifecycleHook(LifecycleHook hook) {
		mHooks.add(hook);
	}

	/**
	 * Returns the live list, so changes made through it alter dispatch, and adding a hook from
	 * inside a hook callback breaks the running loop with a ConcurrentModificationException.
	 */
	public LinkedList<LifecycleHook> getHooks() {
		return mHooks;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (LifecycleHook hook : mHooks) {
			hook.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (LifecycleHook hook : mHooks) {
			hook.onAttach(this);
		}
		for (LifecycleHook hook : mHooks) {
			hook.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		// An activity has no onDestroyView of its own, so it is sent here as a full pass before
		// onDestroy. Unlike the other callbacks, the hooks run before the superclass call.
		for (LifecycleHook hook : this.mHooks) {
			hook.onDestroyView();
		}
		for (LifecycleHook hook : this.mHooks) {
			hook.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		for (LifecycleHook hook : mHooks)
			hook.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		for (LifecycleHook hook : mHooks)
			hook.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (LifecycleHook hook : mHooks) {
			hook.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		for (LifecycleHook hook : mHooks) {
			hook.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for (LifecycleHook hook : mHooks) {
			hook.onStop();
		}
	}
}
