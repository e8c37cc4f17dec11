/*
 * Runs a main-thread stopwatch that reports the accumulated time to onTick every 500 ms until
 * pause or reset cancels it. Like CountdownTimer, it sums uptimeMillis deltas into elapsed. pause
 * adds in the running span, and resume restarts measuring from now.
 */
package fuck;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class Stopwatch implements Runnable {
	public abstract void onStart();
	
	public abstract void onTick(long elapsed);
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long interval;
	private long lastTick = 0;
	private long elapsed = 0;
	
	public final long getElapsed() {
		return elapsed;
	}
	
	public final void pause() {
		handler.removeCallbacks(this);
		if (lastTick > 0) {
			long currentTick = SystemClock.uptimeMillis();
			elapsed += currentTick - lastTick;
			lastTick = currentTick;
		}
	}
	
	public final void resume() {
		lastTick = SystemClock.uptimeMillis();
		run();
	}
	
	@Override public void run() {
		long currentTick = SystemClock.uptimeMillis();
		elapsed += currentTick - lastTick;
		lastTick = currentTick;
		
		onTick(elapsed);
		
		// Reschedules itself on every run, so ticks continue until a callback removal stops them.
		handler.postAtTime(this, currentTick + interval);
	}
	
	public final void start() {
		interval = 500;
		lastTick = SystemClock.uptimeMillis();
		elapsed = 0;
		
		handler.removeCallbacks(this);
		handler.postAtTime(this, lastTick + interval);
		
		// onStart runs after the first tick is scheduled; that first onTick comes about 500 ms
		// later.
		onStart();
	}
	
	public final void reset() {
		handler.removeCallbacks(this);
		// Zeroing lastTick makes a later pause add nothing, since pause only accumulates when
		// lastTick is positive.
		lastTick = 0;
		elapsed = 0;
	}
}
