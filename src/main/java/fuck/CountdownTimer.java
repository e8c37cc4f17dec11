/*
 * Counts down on the main thread, calling onTick with the remaining time every 500 ms and onFinish
 * once the total has run out. Elapsed time is summed from SystemClock.uptimeMillis deltas. pause
 * adds in the running span and cancels the pending tick; resume restarts the clock from now and
 * ticks immediately. start must come first, since it sets the duration and interval.
 */
package fuck;

import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

public abstract class CountdownTimer implements Runnable {
	public abstract void onTick(long millisUntilFinished);
	
	public abstract void onFinish();
	
	private final Handler handler = new Handler(Looper.getMainLooper());
	private long duration;
	private long interval;
	private long lastTick = 0;
	private long elapsed = 0;
	
	public final long getElapsed() {
		return elapsed;
	}
	
	public final long getRemainingTime() {
		return duration - elapsed;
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
		
		long millisLeft = duration - elapsed;
		
		if (millisLeft > 0) {
			onTick(millisLeft);
			
			// The last wait shrinks to the time left, e.g. start(1200) reports 700 and 200, then
			// runs onFinish at 1200.
			long delay = (millisLeft < interval ? millisLeft : interval);
			handler.postAtTime(this, currentTick + delay);
		}
		else {
			onFinish();
		}
	}
	
	public final void start(long totalMillis) {
		duration = totalMillis;
		interval = 500;
		lastTick = SystemClock.uptimeMillis();
		elapsed = 0L;
		
		handler.removeCallbacks(this);
		
		long delay = (totalMillis < interval ? totalMillis : interval);
		handler.postAtTime(this, lastTick + delay);
	}
}
