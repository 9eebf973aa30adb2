package com.evmevo.android.lib.lifecycle;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.ActionBarActivity;

import java.util.LinkedList;

import unnamed.BaseFragment2;

/**
 * Replays this activity's lifecycle callbacks onto registered hooks in registration order, each
 * after the matching super call except onDestroy.
 */
public class LifecycleHookActionBarActivity extends ActionBarActivity {

	private LinkedList<BaseFragment2> mHooks = new LinkedList<BaseFragment2>();

	/**
	 * Hooks added after onCreate never get onAttach or onCreate, and a hook added twice gets every
	 * callback twice.
	 */
	public void addLifecycleHook(BaseFragment2 hook) {
		mHooks.add(hook);
	}

	/**
	 * Returns the live list, so a caller's changes decide which hooks get later callbacks.
	 */
	public LinkedList<BaseFragment2> getHooks() {
		return mHooks;
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (BaseFragment2 hook : mHooks) {
			hook.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every hook is attached before any hook's onCreate runs.
		for (BaseFragment2 hook : mHooks) {
			hook.onAttach(this);
		}
		for (BaseFragment2 hook : mHooks) {
			hook.onCreate(savedInstanceState);
		}
	}

	@Override
	public void onDestroy() {
		// Hooks tear down first, all onDestroyView then all onDestroy, before the activity's own
		// onDestroy.
		for (BaseFragment2 hook : this.mHooks) {
			hook.onDestroyView();
		}
		for (BaseFragment2 hook : this.mHooks) {
			hook.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	public void onPause() {
		super.onPause();
		for (BaseFragment2 hook : mHooks)
			hook.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		for (BaseFragment2 hook : mHooks)
			hook.onResume();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (BaseFragment2 hook : mHooks) {
			hook.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		for (BaseFragment2 hook : mHooks) {
			hook.onStart();
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for (BaseFragment2 hook : mHooks) {
			hook.onStop();
		}
	}
}
