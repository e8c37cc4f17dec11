/*
 * Keeps the explanation TextView of one row, stored as the row's tag.
 */
package fuck;

import android.widget.TextView;

final class ExplanationHolder {
	final ExplanationAdapter adapter;
	public TextView text;

	ExplanationHolder(ExplanationAdapter explanationAdapter) {
		adapter = explanationAdapter;
	}

}
