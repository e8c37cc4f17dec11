/*
 * Swallows long clicks on the web view by returning true, so no default long-press handling runs.
 */
package fuck;

import android.view.View;

final class ConsumeLongClickListener implements View.OnLongClickListener {

	final SelectableWebView webView;

	ConsumeLongClickListener(SelectableWebView webView) {this.webView = webView;}
	@Override
	public final boolean onLongClick(View view) {
		return true;
	}
}
