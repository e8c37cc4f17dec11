/*
 * A LinearLayout carrying two custom drawable states, invalid and index-question, for a state-list
 * background to style. Each setter changes a flag and calls refreshDrawableState, which rebuilds
 * the array through onCreateDrawableState; at most one custom state is merged at a time.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.selvodor.toeicguru.R;

public class ValidateLinearLayout extends LinearLayout {

	private boolean isInvalid;
	private boolean isIndexQuestion;

	public ValidateLinearLayout(final Context context, final AttributeSet attrs) {
		super(context, attrs);
		reset();
	}

	public ValidateLinearLayout(final Context context) {
		super(context);
		reset();
	}

	private void reset() {
		isInvalid = false;
		isIndexQuestion = false;
	}

	private final static int[] invalidState = { R.attr.state_invalidate };

	private final static int[] indexQuestionState = { R.attr.state_index_question };

	@Override
	protected int[] onCreateDrawableState(final int extraSpace) {
		// Invalid takes precedence over index-question; each branch asks for one extra slot for
		// its single merged attribute.
		if (isInvalid) {
			final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, invalidState);
			return drawableState;
		} else if (isIndexQuestion) {
			final int[] drawableState = super.onCreateDrawableState(extraSpace + 1);
			mergeDrawableStates(drawableState, indexQuestionState);
			return drawableState;
		}
		return super.onCreateDrawableState(extraSpace);
	}

	public final void setInvalid(final boolean isInvalid) {
		this.isInvalid = isInvalid;
		refreshDrawableState();
	}

	/**
	 * Once set, the index-question flag is never cleared, since reset runs only from the
	 * constructors.
	 */
	public final void setIndexQuestion() {
		isIndexQuestion = true;
		refreshDrawableState();
	}

}
