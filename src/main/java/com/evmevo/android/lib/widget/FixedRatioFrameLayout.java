package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import unnamed.RatioHelper;

/**
 * This class will fix the ratio of the frame layout.
 * 
 * The ratio is read from the xml attributes,
 * but you can set it using setRatio as well
 */
public class FixedRatioFrameLayout extends FrameLayout {

	/**
	 * Every constructor sets this before any measure pass, so onMeasure can use it directly.
	 */
	RatioHelper ratioHelper;

	public FixedRatioFrameLayout(Context context) {
		super(context);
		// attrs is null for a view built in code, so only setRatio can change the ratio here.
		initRatioHelper(context, null);
	}

	public FixedRatioFrameLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRatioHelper(context, attrs);

	}

	public FixedRatioFrameLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initRatioHelper(context, attrs);
	}

	private void initRatioHelper (Context context, AttributeSet attrs) {
		ratioHelper = new RatioHelper(this);
		ratioHelper.init(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// The width spec passes through unchanged; only the height spec is replaced by one the
		// helper derives.
		super.onMeasure(widthMeasureSpec, ratioHelper.getHeightMeasureSpec(widthMeasureSpec, heightMeasureSpec));
	}

	/**
	 * Applies on the next measure pass; nothing here requests a layout.
	 */
	public void setRatio(float ratio) {
		this.ratioHelper.setRatio(ratio);
	}

}
