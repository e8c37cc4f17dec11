/*
 * Carries one answer row: the answer text, its mark, a duration kept as a Date, and the ids of the
 * result and question it belongs to. Only the id is a nullable Long; the no-argument and id-only
 * constructors leave the other fields at null or zero.
 */
package fuck;

/**
 * Entity mapped to table UserAnswer.
 */
public class UserAnswer {

    private Long id;
    private String answer;
    private int mark;
    /**
     * Elapsed time stored as a Date and read back with getTime() as milliseconds, so new
     * Date(65000) stands for 65 s.
     */
    private java.util.Date duration;
    /**
     * Primitive longs, so an unset result or question id reads as 0 rather than null.
     */
    private long resultId;
    private long questionId;

    public UserAnswer() {
    }

    public UserAnswer(Long id) {
        this.id = id;
    }

    public UserAnswer(Long id, String answer, int mark, java.util.Date duration, long resultId, long questionId) {
        this.id = id;
        this.answer = answer;
        this.mark = mark;
        this.duration = duration;
        this.resultId = resultId;
        this.questionId = questionId;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public int getMark() {
        return mark;
    }

    public void setMark(int mark) {
        this.mark = mark;
    }

    public java.util.Date getDuration() {
        return duration;
    }

    public void setDuration(java.util.Date duration) {
        this.duration = duration;
    }

    public long getResultId() {
        return resultId;
    }

    public void setResultId(long resultId) {
        this.resultId = resultId;
    }

    public long getQuestionId() {
        return questionId;
    }

    public void setQuestionId(long questionId) {
        this.questionId = questionId;
    }
}
