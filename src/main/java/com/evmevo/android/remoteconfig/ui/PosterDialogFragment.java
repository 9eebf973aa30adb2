/*
 * Dialog fragment whose content comes from a PosterProvider, which has to be set through
 * setPosterProvider before onCreate runs. Without a provider onCreate dismisses at once and
 * onCreateView returns no view. With one, onCreate applies the frameless FancyDialogTheme style
 * and onCreateView asks the provider to build the view.
 */
package com.evmevo.android.remoteconfig.ui;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordelio.android.tv.R;
import unnamed.PosterDialogClickListener;
import unnamed.PosterDialogView;
import unnamed.PosterProvider;
import unnamed.ViewFinder;

public class PosterDialogFragment extends DialogFragment implements PosterDialogView {

    private PosterProvider posterProvider;

    /**
     * Wraps this fragment; it is attached only if the provider's layout contains a view with the
     * ID backdrop.
     */
    View.OnClickListener backdropClickListener = new PosterDialogClickListener(this);

    @Override
    public void onCancel() {
        dismiss();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = null;

        if (posterProvider == null) {
            contentView = null;

        } else {
            contentView = posterProvider.createView(getActivity(), this);

            View backdrop = ViewFinder.findView(contentView, R.id.backdrop);
            if (backdrop != null) {
                backdrop.setOnClickListener(backdropClickListener);
            }
        }

        return contentView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (posterProvider == null) {
            dismiss();

        } else {

            // setStyle has to run here, before the dialog is created, or the style has no effect.
            setStyle(STYLE_NO_FRAME, R.style.FancyDialogTheme);
        }
    }

    public void setPosterProvider(PosterProvider posterProvider) {
        this.posterProvider = posterProvider;
    }
}
