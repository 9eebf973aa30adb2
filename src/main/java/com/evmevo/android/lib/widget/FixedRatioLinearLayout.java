package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.RatioHelper;

/**
 * This class will fix the ratio of the layout.
 * 
 * The ratio is read from the xml attributes,
 * but you can set it using setRatio as well
 */
public class FixedRatioLinearLayout extends LinearLayout {

	/**
	 * Every constructor sets this before any measure pass, so onMeasure can use it directly.
	 */
	RatioHelper ratioHelper;
	
	public FixedRatioLinearLayout(Context context) {
		super(context);
		// No XML attributes exist here; setRatio is the only way to set the ratio.
		initRatioHelper(context, null);
	}

	public FixedRatioLinearLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRatioHelper(context, attrs);

	}
	
	private void initRatioHelper(Context context, AttributeSet attrs) {
		this.ratioHelper = new RatioHelper(this);
		this.ratioHelper.init(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width goes through unchanged; the helper computes the height spec from both specs.
		super.onMeasure(widthMeasureSpec, this.ratioHelper.getHeightMeasureSpec(widthMeasureSpec, heightMeasureSpec));
	}
	
	/**
	 * Takes effect the next time the layout is measured.
	 */
	public void setRatio(float ratio) {
		this.ratioHelper.setRatio(ratio);
	}
	
}
