package com.evmevo.android.lib.lifecycle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import java.util.LinkedList;

import unnamed.BaseFragment2;

/**
 * Forwards this dialog fragment's callbacks to each hook, always after the superclass method has
 * run.
 */
public class LifecycleHookDialogFragment extends DialogFragment {
	
	private LinkedList<BaseFragment2> hooks = new LinkedList<BaseFragment2>();

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		for (BaseFragment2 hook : hooks) {
			hook.onActivityResult(requestCode, resultCode, data);
		}
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		for (BaseFragment2 hook : hooks) {
			hook.onAttach(activity);
		}
	}

	/**
	 * Each override below forwards to the hook method called in its loop, for example a(Bundle) to
	 * onCreate.
	 */
	@Override
	public void a(Bundle savedInstanceState) {
		super.a(savedInstanceState);
		for (BaseFragment2 hook : hooks) {
			hook.onCreate(savedInstanceState);
		}
	}

	/**
	 * Hooks get onDestroyView here and onDestroy from t(), as two separate passes.
	 */
	@Override
	public void d() {
		super.d();
		for (BaseFragment2 hook : hooks) {
			hook.onDestroyView();
		}
	}
	
	@Override
	public void e() {
		super.e();
		for (BaseFragment2 hook : hooks) {
			hook.onStart();
		}
	}
	
	/**
	 * Hooks write into the same Bundle after the superclass has filled it.
	 */
	@Override
	public void e(Bundle outState) {
		super.e(outState);
		for (BaseFragment2 hook : hooks) {
			hook.onSaveInstanceState(outState);
		}
	}
	
	@Override
	public void f() {
		super.f();
		for (BaseFragment2 hook : hooks) {
			hook.onStop();
		}
	}
	
	@Override
	public void r() {
		super.r();
		for (BaseFragment2 hook : hooks) {
			hook.onResume();
		}
	}
	
	@Override
	public void s() {
		super.s();
		for (BaseFragment2 hook : hooks) {
			hook.onPause();
		}
	}
	
	@Override
	public void t() {
		super.t();
		for (BaseFragment2 hook : hooks) {
			hook.onDestroy();
		}
	}
}
