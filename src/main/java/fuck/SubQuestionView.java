/*
 * Question view for a nested sub-question, created by QuestionView.addSubQuestions. It overrides
 * three factory hooks: the root layout, the raw-text item and the answer view. Rendering,
 * validation and playback are inherited while the sub-question layouts are used.
 */
package fuck;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvodor.toeicguru.R;

public final class SubQuestionView extends QuestionView {
    public SubQuestionView(Question question, ViewGroup container) {
        super(question, container);
    }

    @Override
    protected final ViewGroup inflateView(ViewGroup container) {
        return (ViewGroup) inflater.inflate(R.layout.view_sub_question, container, false);
    }

    @Override
    protected final RawTextItem createTextView(ViewGroup container, String text) {
        return new RawTextSubQuestionView(this, container, text);
    }
    
    @Override
    protected final QuestionView2 createAnswerView(LinearLayout answerContainer) {
        return new SubAnswerView(answerContainer, this.getQuestion());
    }
}
