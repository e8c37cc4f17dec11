/*
 * Clears the owning activity's pending-quit state when run.
 */
package fuck;

final class MainRunnable implements Runnable {
	final MainActivity2 owner;

	MainRunnable(MainActivity2 owner) {
		this.owner = owner;
	}

	@Override
	public final void run() {
		this.owner.clearQuitPending();
	}
}
