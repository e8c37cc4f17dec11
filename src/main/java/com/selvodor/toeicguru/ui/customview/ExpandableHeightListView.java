/*
 * A ListView that, after setExpanded, measures to the full height of its content and stores that
 * height in its layout params; until then it measures normally.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class ExpandableHeightListView extends ListView {

	boolean	expanded	= false;

	public ExpandableHeightListView(final Context context) {
		super(context);
	}

	public ExpandableHeightListView(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	public ExpandableHeightListView(final Context context, final AttributeSet attrs, final int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		if (expanded) {
			// Integer.MAX_VALUE >> 2 fits within the 30 size bits of a measure spec, leaving the
			// top two bits for the mode, so AT_MOST places no real limit and every row is
			// measured.
			final int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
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
