/*
 * Makes each word in a TextView tappable by attaching a WordSpan to every segment from a
 * US-English word BreakIterator that starts with a letter or digit. Nothing happens for the
 * REALTEST exam type or when tap-to-translate is off.
 */
package fuck;

import android.text.Spannable;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import com.selvodor.toeicguru.ToeicGuruApplication;

import java.text.BreakIterator;
import java.util.Locale;

public final class WordHighlighter {
	public static void addWordSpans(TextView view) {
		if (ToeicGuruApplication.getInstance().getExamType() != ExamType.REALTEST && AppSettings.isTapToTranslateEnabled()) {		
	        String paragraph = view.getText().toString();
	        
	        // make TextView clickable
	        view.setMovementMethod(LinkMovementMethod.getInstance());
	        
	        // The TextView must already hold Spannable text; spans are added to it in place.
	        Spannable spannableText = (Spannable)view.getText();
	        
	        // aggregate words
	        BreakIterator wordIterator = BreakIterator.getWordInstance(Locale.US);
	        wordIterator.setText(paragraph);
	
	        // Each pair of consecutive break positions bounds one segment, e.g. "Hi, you" yields
	        // spans for "Hi" and "you" but not for ", " or the space.
	        for(int start = wordIterator.first(), end = wordIterator.next(); end != BreakIterator.DONE; start = end, end = wordIterator.next()) {
	            String word = paragraph.substring(start, end);
	            if (Character.isLetterOrDigit(word.charAt(0))) {
	            	spannableText.setSpan(new WordSpan(word), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
	            }
	        }
		}
	}
}
