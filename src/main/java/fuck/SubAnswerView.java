/*
 * Answer view for sub-questions. It keeps QuestionView2's behaviour and only swaps the container
 * layout for the sub-answer one.
 */
package fuck;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.selvodor.toeicguru.R;

public final class SubAnswerView extends QuestionView2 {
    public SubAnswerView(ViewGroup container, Question question) {
        super(container, question);
    }

    @Override
    protected final LinearLayout createContainer() {
        return (LinearLayout) inflater.inflate(R.layout.view_sub_answer, parent, false);
    }
}
