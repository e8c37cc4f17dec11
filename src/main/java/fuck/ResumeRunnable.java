/*
 * Calls displayPart and then loadPart on the owner's fragment, in that order.
 */
package fuck;

final class ResumeRunnable implements Runnable {
	final ShowQuestionRunnable owner;

	ResumeRunnable(ShowQuestionRunnable owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.fragment.displayPart();
		this.owner.fragment.loadPart();
	}
}
