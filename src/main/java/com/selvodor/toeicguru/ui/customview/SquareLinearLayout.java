/*
 * A LinearLayout measured with its width spec in place of its height spec, so both dimensions get
 * the same constraint and the layout comes out square when it fills that space.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class SquareLinearLayout extends LinearLayout {

	public SquareLinearLayout(final Context context, final AttributeSet attributeSet) {
		super(context, attributeSet);
	}

	public SquareLinearLayout(final Context context) {
		super(context);
	}

	@Override
	protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, widthMeasureSpec);
	}
}
