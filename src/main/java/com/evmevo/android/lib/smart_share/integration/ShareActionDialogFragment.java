/*
 * Shows a dialog holding a grid of share actions and a more button, with the content to share
 * supplied by subclasses through getShareContent(). onCreate builds an adapter capped at 6
 * entries, starts a background thread running LoadActionsTask to fill it, and creates the item
 * click listener. onCreateDialog then inflates the view and wires the grid and button to those
 * objects, so it relies on onCreate having run first.
 */
package com.evmevo.android.lib.smart_share.integration;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;

import com.lordelio.android.tv.R;

import unnamed.ActionItemClickListener;
import unnamed.MoreClickListener;
import unnamed.LoadActionsTask;
import unnamed.ShareActionAdapter;
import unnamed.ShareModel;

public abstract class ShareActionDialogFragment extends DialogFragment {

	/**
	 * Reassigned to a freshly inflated button each time the dialog view is built.
	 */
	public Button moreButton;

	private ShareActionAdapter adapter;
	private AdapterView.OnItemClickListener itemClickListener;

	/**
	 * Needs adapter and itemClickListener, which onCreate(Bundle) creates; before that the grid would get
	 * null for both.
	 */
	private View createDialogView() {
		LayoutInflater inflater = (LayoutInflater) getActivity()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View v = inflater.inflate(R.layout.ss_dialog, null);

		moreButton = (Button) v
				.findViewById(R.id.smart_share_more);
		moreButton.setOnClickListener(new MoreClickListener(this));

		GridView grid = (GridView) v.findViewById(R.id.grid);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(itemClickListener);

		return v;
	}

	public abstract ShareModel getShareContent();

	/**
	 * Gives outside helpers access to the private adapter; it is null until onCreate has run.
	 */
	public static ShareActionAdapter getAdapter(ShareActionDialogFragment fragment) {
		return fragment.adapter;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		adapter = new ShareActionAdapter();
		adapter.enableLimit();
		adapter.setMaxCount(6);
		// A new loader thread starts on every onCreate, including recreation. Loading runs off the
		// UI thread, so the dialog can appear before the actions arrive.
		new Thread(new LoadActionsTask(this)).start();
		itemClickListener = new ActionItemClickListener(this);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		// getShareContent() must not return null here. A null selection just leaves the dialog
		// without a title.
		String selected = getShareContent().getSelected();

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		if (selected != null) {
			builder.setTitle(selected);
		}
		builder.setView(createDialogView());
		AlertDialog dialog = builder.create();
		dialog.setCanceledOnTouchOutside(true);
		return dialog;
	}
}
