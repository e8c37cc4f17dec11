/*
 * A RelativeLayout that adds one custom drawable state, answer-is-right or answer-is-wrong, so a
 * state-list background can show how an answer was judged. setState stores the two flags and calls
 * refreshDrawableState, which calls back into onCreateDrawableState to rebuild the state array.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.selvodor.toeicguru.R;

public class AnswerLayout extends RelativeLayout {

	private boolean isRight;
	private boolean isWrong;

	public AnswerLayout(Context context) {
		this(context, null);
	}

	public AnswerLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	public AnswerLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		reset();
	}

	private void reset() {
		isRight = false;
		isWrong = false;
	}

	private final static int[] rightState = { R.attr.state_answer_is_right };

	private final static int[] wrongState = { R.attr.state_answer_is_wrong };

	@Override
	protected int[] onCreateDrawableState(int extraSpace) {
		// Right wins when both flags are set, and only one attribute is merged; one extra slot is
		// requested so mergeDrawableStates has room for it.
		if (isRight) {
			final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, rightState);
			return drawableState;
		} else if (isWrong) {
			final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, wrongState);
			return drawableState;
		}
		return super.onCreateDrawableState(extraSpace);
	}

	public final void setState(final boolean setRight, final boolean setWrong) {
		// Skips the refresh when neither flag changes.
		if (isRight != setRight || isWrong != setWrong) {
			isRight = setRight;
			isWrong = setWrong;
			refreshDrawableState();
		}
	}

}
