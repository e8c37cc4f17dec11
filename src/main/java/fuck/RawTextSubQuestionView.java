/*
 * Raw-text item for sub-questions that differs from RawTextItem only by inflating the sub-question
 * raw-text layout.
 */
package fuck;

import android.view.ViewGroup;

import com.selvodor.toeicguru.R;

public final class RawTextSubQuestionView extends RawTextItem {
    public RawTextSubQuestionView(QuestionView owner, ViewGroup container,
                                        String text) {
        super(owner, container, text);
    }

    @Override
    protected final int getLayoutResId() {
        return R.layout.view_sub_raw_text;
    }
}
