/*
 * A RelativeLayout that hands both touch interception and touch handling to one pluggable
 * listener; with none set, both fall back to the stock RelativeLayout behaviour.
 * setInterceptTouchEventListener keeps listener and layout linked in both directions.
 */
package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import unnamed.InterceptTouchEventListener;

public class TouchEventRelativeLayout extends RelativeLayout {

	private InterceptTouchEventListener interceptListener;

	public TouchEventRelativeLayout(Context context) {
		super(context);
	}

	public TouchEventRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public TouchEventRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
	}

	public InterceptTouchEventListener getInterceptTouchEventListener() {
		return this.interceptListener;
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		// When a listener is set, its return value fully replaces the superclass decision; super
		// is not consulted at all.
		if (this.interceptListener != null)
			return this.interceptListener.onInterceptTouchEvent(ev);
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (this.interceptListener != null)
			return this.interceptListener.onTouchEvent(event);
		return super.onTouchEvent(event);
	}

	public void setInterceptTouchEventListener(
			InterceptTouchEventListener listener) {

		// The old listener is detached first so it stops pointing at this layout; passing null
		// simply removes the current listener.
		if (this.interceptListener != null)
			this.interceptListener.setViewGroup(null);
		if (listener != null)
			listener.setViewGroup(this);
		this.interceptListener = listener;

	}

}
