/*
 * A GridView that, after setExpanded, measures to the full height of its content and stores that
 * height in its layout params; until then it measures normally.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class ExpandableHeightGridView extends GridView {

	boolean expanded = false;

	public ExpandableHeightGridView(final Context context) {
		super(context);
	}

	public ExpandableHeightGridView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableHeightGridView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if (expanded) {
			// A very large AT_MOST size lets the grid report the height of every row; it is
			// shifted right because a measure spec keeps its mode in the top two bits.
			final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 7, MeasureSpec.AT_MOST);
			super.onMeasure(widthMeasureSpec, expandSpec);
			getLayoutParams().height = getMeasuredHeight();
		} else {
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	public final void setExpanded() {
		expanded = true;
	}

}
