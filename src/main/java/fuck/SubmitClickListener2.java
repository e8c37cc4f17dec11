/*
 * Forwards every click to the host's submitAnswer, whatever view was clicked.
 */
package fuck;

import android.view.View;

final class SubmitClickListener2 implements View.OnClickListener {
    final PracticeLessonFragment host;

    SubmitClickListener2(PracticeLessonFragment fragment) {
        host = fragment;
    }

    @Override
    public final void onClick(View v) {
        host.submitAnswer();
    }
}
