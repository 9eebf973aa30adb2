/*
 * Relays a support fragment's lifecycle callbacks to hooks registered on it, with one pass over
 * the list per callback in insertion order. Each override calls the superclass first, then the
 * hook method of the same name with the same arguments. A hook sees only callbacks that fire after
 * it is added, so one added after onAttach never receives onAttach or any earlier step.
 */
package com.evmevo.android.lib.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.LinkedList;

import unnamed.LifecycleHook;
import android.support.v4.app.Fragment;

public class LifecycleHookFragment extends Fragment {
	/**
	 * Order is insertion order; duplicates are called once per entry and a null entry throws on
	 * dispatch.
	 */
	private LinkedList<LifecycleHook> hooks = new LinkedList<LifecycleHook>();

	public void addLifecycleHook(LifecycleHook hook) {
		hooks.add(hook);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (LifecycleHook hook : hooks) {
			hook.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		for (LifecycleHook hook : hooks) {
			hook.onAttach(activity);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (LifecycleHook hook : hooks) {
			hook.onCreate(savedInstanceState);
		}
	}

	/**
	 * Kept apart from onDestroy because a fragment's view can be torn down and rebuilt while the
	 * fragment itself lives on, so hooks may see this more than once.
	 */
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		for (LifecycleHook hook : hooks) {
			hook.onDestroyView();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		for (LifecycleHook hook : hooks) {
			hook.onStart();
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		for (LifecycleHook hook : hooks) {
			hook.onSaveInstanceState(outState);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		for (LifecycleHook hook : hooks) {
			hook.onStop();
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		for (LifecycleHook hook : hooks) {
			hook.onResume();
		}
	}

	@Override
	public void onPause() {
		super.onPause();
		for (LifecycleHook hook : hooks) {
			hook.onPause();
		}
	}

	/**
	 * Here hooks run after super.onDestroy(), whereas the activity version runs them before it.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		for (LifecycleHook hook : hooks) {
			hook.onDestroy();
		}
	}
}
