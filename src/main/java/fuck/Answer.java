package fuck;

/**
 * One answer choice. The selection lives only in memory and is not parsed.
 */
public final class Answer {
	public String label;
	public String content;
	public boolean isRightAnswer;
	private transient boolean selected;

	public final boolean isSelected() {
		return selected;
	}

	public final void toggleAnswer() {
		selected = !selected;
	}
}
