package com.evmevo.android.lib.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.LinkedList;

import unnamed.LifecycleHook;

/**
 * Forwards this dialog fragment's callbacks to each hook, always after the superclass method has
 * run.
 */
public class LifecycleHookDialogFragment extends DialogFragment {
	
	private LinkedList<LifecycleHook> hooks = new LinkedList<LifecycleHook>();

	/**
	 * Register before onAttach for a hook to see the full sequence, as in LifecycleHookFragment.
	 */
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

	/**
	 * Each override below forwards to the hook method of the same name, after the superclass
	 * method.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		for (LifecycleHook hook : hooks) {
			hook.onCreate(savedInstanceState);
		}
	}

	/**
	 * Hooks get onDestroyView here and onDestroy from onDestroy(), as two separate passes.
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
	
	/**
	 * Hooks write into the same Bundle after the superclass has filled it.
	 */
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
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		for (LifecycleHook hook : hooks) {
			hook.onDestroy();
		}
	}
}
