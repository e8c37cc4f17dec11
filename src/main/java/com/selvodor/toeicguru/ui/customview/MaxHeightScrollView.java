/*
 * A ScrollView whose height is capped at 300 dp once setMaxHeight is called; until then it
 * measures with the parent's height spec.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.ScrollView;

import com.selvodor.toeicguru.ToeicGuruApplication;

public class MaxHeightScrollView extends ScrollView {

	/**
	 * -1 means no cap; any value from zero up is read as density-independent pixels.
	 */
	int	maxHeight	= -1;

	public MaxHeightScrollView(final Context context) {
		super(context);
	}

	public MaxHeightScrollView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public MaxHeightScrollView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		// The cap is converted from dp to pixels with the application's display metrics, e.g. 300
		// dp at density 2.0 gives an AT_MOST spec of 600 px.
		final int heightMeasureSpecModified = maxHeight >= 0 ? MeasureSpec.makeMeasureSpec((int) TypedValue.applyDimension(
				TypedValue.COMPLEX_UNIT_DIP, maxHeight, ToeicGuruApplication.getInstance().getResources()
						.getDisplayMetrics()), MeasureSpec.AT_MOST) : heightMeasureSpec;
		super.onMeasure(widthMeasureSpec, heightMeasureSpecModified);
	}

	public final void setMaxHeight() {
		maxHeight = 300;
	}

}
