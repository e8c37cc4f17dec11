/*
 * Feeds an array of TextContent explanations to a list, one row per element, using the view-holder
 * pattern. A new row is inflated only when no recycled view is offered. Each bind sets the row's
 * text and then has WordHighlighter add its spans to that text.
 */
package fuck;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.selvodor.toeicguru.R;
import com.selvodor.toeicguru.ToeicGuruApplication;

final class ExplanationAdapter extends BaseAdapter {
	private LayoutInflater inflater;
	public TextContent[] items;

	public ExplanationAdapter(TextContent[] explanations) {
		items = explanations;
		// The inflater comes from the application context, not from the list's context.
		inflater = (LayoutInflater) ToeicGuruApplication.getInstance()
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		// Positions serve as ids, so ids are stable only while the array is not replaced.
		return position;
	}

	@Override
	public final View getView(int position, View convertView,
			ViewGroup parent) {
		ExplanationHolder holder = null;
		// A recycled row already carries its holder as its tag, so findViewById runs only once per
		// inflated row.
		if (convertView != null) {
			holder = (ExplanationHolder) convertView.getTag();
		} else {
			convertView = inflater.inflate(R.layout.item_explanation,
					parent, false);
			holder = new ExplanationHolder(this);
			holder.text = (TextView) convertView
					.findViewById(R.id.item_explanation);
			convertView.setTag(holder);
		}
		holder.text.setText(items[position].content);
		// Spans are added after setText, because setting new text replaces whatever spans the
		// previous binding left.
		WordHighlighter.addWordSpans(holder.text);
		return convertView;
	}
}
