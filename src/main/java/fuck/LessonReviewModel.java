/*
 * Holds the lesson and result shown by LessonReviewFragment and sums the time spent on the
 * result's answers.
 */
package fuck;

public final class LessonReviewModel {

	LessonReviewFragment fragment;
	Lesson lesson;
	Result result;

	public LessonReviewModel(LessonReviewFragment fragment) {
		this.fragment = fragment;
	}

	/**
	 * Adds each answer's duration Date in milliseconds; for example, 3000 and 4500 give 7500, and
	 * no answers give 0.
	 */
	final long getTotalDuration() {
		long sumDuration = 0;
		for (UserAnswer answer : result.getAnswers()) {
			sumDuration += answer.getDuration().getTime();
		}
		return sumDuration;
	}

}
