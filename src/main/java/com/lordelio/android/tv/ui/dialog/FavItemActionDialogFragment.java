/*
 * Shows a tappable two-entry list for one saved post and turns the chosen entry into an EventBus
 * event. onCreate looks up the post in the app's post store using the "post_id" argument. onClick
 * then wraps that Post in a share or remove action. The order of the list built in onCreateDialog
 * decides which tap index maps to which action, so the list and onClick must change together.
 */
package com.lordelio.android.tv.ui.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.widget.ArrayAdapter;

import com.lordelio.android.tv.R;
import com.lordelio.android.tv.otto.favlist.ItemRemoveAction;
import com.lordelio.android.tv.otto.favlist.ItemShareAction;

import java.util.ArrayList;
import java.util.List;

import unnamed.AppManager;
import unnamed.EventBus;
import unnamed.Post;

public class FavItemActionDialogFragment extends DialogFragment implements DialogInterface.OnClickListener {

    AppManager appManager = AppManager.getInstance();

    String postId;
    Post item;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The caller must have set arguments holding "post_id". The lookup runs once, before the
        // dialog is built.
        postId = getArguments().getString("post_id");
        item = appManager.getPostStore().getPost(postId);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        List<String> actions = new ArrayList<>();
        actions.add(getString(R.string.fav_action_share));
        actions.add(getString(R.string.fav_action_remove));

        ArrayAdapter<String> adapter = new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, actions);
        builder.setAdapter(adapter, this);

        Dialog dialog = builder.create();
        dialog.setCanceledOnTouchOutside(true);

        return dialog;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The indices follow the order of the actions list: 0 is share and 1 is remove. Any other
        // index posts nothing.
        if (which == 0){
            // Share:
            EventBus.post(new ItemShareAction(item));
        } else if (which == 1) {
            // Remove:
            EventBus.post(new ItemRemoveAction(item));
        }
    }
}
