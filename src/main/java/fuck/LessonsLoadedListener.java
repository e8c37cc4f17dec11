/*
 * Single-method callback that receives a LessonsEvent.
 */
package fuck;

public interface LessonsLoadedListener {
	void onLoaded(LessonsEvent event);
}
