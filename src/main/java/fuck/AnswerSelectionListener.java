/*
 * Callback that is told which answer item was just clicked and toggled.
 */
package fuck;

public interface AnswerSelectionListener {
	void onAnswerSelected(AnswerItem selectedItem);
}
