/*
 * Event naming a fragment to show; the one-argument constructor adds it to the back stack with
 * request code -1.
 */
package fuck;

import android.support.v4.app.Fragment;

public final class FragmentNavigationEvent {
	public Fragment fragment;
	public boolean addToBackStack;
	public int requestCode;

	public FragmentNavigationEvent(Fragment fragment) {
		this(fragment, true, -1);
	}
	public FragmentNavigationEvent(Fragment fragment, boolean addToBackStack, int requestCode) {
		this.fragment = fragment;
		this.addToBackStack = addToBackStack;
		this.requestCode = requestCode;
	}
}
