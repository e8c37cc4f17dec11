/*
 * Mutable wrapper carrying one lesson in a public field.
 */
package fuck;

public final class LessonHolder {
	public LessonHolder(Lesson lesson) {
		this.lesson = lesson;
	}
	public Lesson lesson;
}
