/*
 * A ListPreference whose summary is always the label of the entry matching the stored value; the
 * summary is set again only when the dialog is confirmed.
 */
package com.selvodor.toeicguru.ui.customview;

import android.content.Context;
import android.preference.ListPreference;
import android.util.AttributeSet;

public class AutoSummaryListPreference extends ListPreference {

	public AutoSummaryListPreference(final Context context) {
		this(context, null);
	}

	public AutoSummaryListPreference(final Context context, final AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDialogClosed(final boolean positiveResult) {
		super.onDialogClosed(positiveResult);
		if (positiveResult) {
			setSummary(getSummary());
		}
	}

	@Override
	public CharSequence getSummary() {
		// Finds the stored value's position among the entry values and returns the entry label at
		// that same position.
		final int position = findIndexOfValue(getValue());
		return getEntries()[position];
	}

}
