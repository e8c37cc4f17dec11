/*
 * A RelativeLayout implementing Checkable, so a row can be marked checked and a selector
 * background can react to android's state_checked. setChecked and toggle update the flag and
 * refresh drawable state, which re-runs onCreateDrawableState.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Checkable;
import android.widget.RelativeLayout;

public class CheckableRelativeLayout extends RelativeLayout implements Checkable {

	private boolean checked;

	public CheckableRelativeLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected int[] onCreateDrawableState(final int extraSpace) {
		// A slot is reserved even when unchecked, so the merge always has room when it is needed.
		final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
		if (isChecked()) {
			mergeDrawableStates(drawableState, checkedState);
		}
		return drawableState;
	}

	private static final int[] checkedState = { android.R.attr.state_checked };

	@Override
	public void toggle() {
		setChecked(!checked);
	}

	@Override
	public boolean isChecked() {
		return checked;
	}

	@Override
	public void setChecked(final boolean checked) {
		if (this.checked != checked) {
			this.checked = checked;
			refreshDrawableState();
		}
	}

}
