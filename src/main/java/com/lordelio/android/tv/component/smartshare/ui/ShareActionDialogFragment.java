/*
 * Builds a share dialog for one post, whose id arrives in the "post_id" argument. The post is
 * looked up in the app's post store and wrapped in a ShareContentHolder. A grid adapter capped at
 * six entries is prepared and filled by a ShareItemsLoader. onCreateDialog inflates the custom
 * layout, attaching the grid adapter and click listener created in onCreate, plus a "more" button.
 */
package com.lordelio.android.tv.component.smartshare.ui;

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

import unnamed.AppManager;
import unnamed.Post;
import unnamed.ShareActionAdapter;
import unnamed.ShareContentHolder;
import unnamed.ShareMoreClickListener;
import unnamed.ShareItemsLoader;
import unnamed.ShareTargetClickListener;

public class ShareActionDialogFragment extends DialogFragment {
    private AppManager appManager = AppManager.getInstance();
    private ShareActionAdapter gridAdapter;
    private AdapterView.OnItemClickListener itemClickListener;

    String postId;
    Post post;
    /**
     * Public, like moreButton, which ShareMoreClickListener receives along with this fragment.
     */
    public ShareContentHolder shareContent;
    public Button moreButton;

    private View buildContentView() {
        LayoutInflater inflater = (LayoutInflater) getActivity().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent, because the AlertDialog builder attaches the view itself.
        View view = inflater.inflate(R.layout.dialog_custom_share, null);

        moreButton = (Button)view.findViewById(R.id.smart_share_more);
        moreButton.setOnClickListener(new ShareMoreClickListener(this));

        GridView gridView = (GridView)view.findViewById(R.id.grid);
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(itemClickListener);

        return view;
    }

    public ShareActionAdapter getGridAdapter() {
        return gridAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without arguments nothing is prepared: gridAdapter and itemClickListener stay null, and
        // the grid later receives those nulls.
        if(getArguments() != null){
            postId = getArguments().getString("post_id");
            post = appManager.getPostStore().getPost(postId);
            shareContent = new ShareContentHolder(post);

            gridAdapter = new ShareActionAdapter();
            // Turns the limit on and sets it to 6, so the grid offers at most six targets; the
            // "more" button sits beside it.
            gridAdapter.enableLimit();
            gridAdapter.setMaxCount(6);
            // The loader receives this fragment and can reach the adapter through getGridAdapter.
            new ShareItemsLoader(this).start();

            itemClickListener = new ShareTargetClickListener(this);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = getString(R.string.title_share_dialog);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        if (title != null) {
            builder.setTitle(title);
        }

        View content = buildContentView();
        builder.setView(content);

        Dialog dialog = builder.create();
        // A tap outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true);
        return dialog;
    }
}
