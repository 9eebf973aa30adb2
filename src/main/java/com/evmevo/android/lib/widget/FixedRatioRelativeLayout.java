package com.evmevo.android.lib.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import unnamed.RatioHelper;

/**
 * This class will fix the ratio of the relative layout.
 * 
 * The ratio is read from the xml attributes,
 * but you can set it using setRatio as well
 */
public class FixedRatioRelativeLayout extends RelativeLayout {

	/**
	 * Created by every constructor, so it is never null once onMeasure can be called.
	 */
	RatioHelper ratioHelper;

	public FixedRatioRelativeLayout(Context context) {
		super(context);
		// attrs is null for a view built in code, so the ratio must come from setRatio.
		initRatioHelper(context, null);
	}

	public FixedRatioRelativeLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		initRatioHelper(context, attrs);

	}

	public FixedRatioRelativeLayout(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initRatioHelper(context, attrs);

	}
	
	private void initRatioHelper (Context context, AttributeSet attrs) {
		this.ratioHelper = new RatioHelper(this);
		this.ratioHelper.init(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Only the height spec is replaced, with one the helper derives from the width spec, so
		// children see the adjusted height.
		super.onMeasure(widthMeasureSpec, this.ratioHelper.getHeightMeasureSpec(widthMeasureSpec, heightMeasureSpec));
	}

	/**
	 * Used on the next measure; this call does not request a layout itself.
	 */
	public void setRatio(float ratio) {
		this.ratioHelper.setRatio(ratio);
	}

}
