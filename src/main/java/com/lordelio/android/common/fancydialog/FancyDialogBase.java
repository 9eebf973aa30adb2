package com.lordelio.android.common.fancydialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.lordelio.android.tv.R;

/**
 * Base for dialogs built from one layout: subclasses give the layout id and may fill the view in
 * setupView.
 */
abstract public class FancyDialogBase extends DialogFragment {

    /**
     * @return Resource ID of the layout that was set as the content view.
     */
    abstract protected int getLayoutResId();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's own layout params are not resolved against a
        // container.
        View view = inflater.inflate(getLayoutResId(), null, false);
        setupView(view);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Every subclass gets the frameless FancyDialogTheme style.
        setStyle(STYLE_NO_FRAME, R.style.FancyDialogTheme);
        setCancelable(false);
    }

    /**
     * Hook for subclasses to set up the inflated view.
     */
    protected void setupView(final View view) {

    }
}
