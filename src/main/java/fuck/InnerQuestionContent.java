package fuck;

import java.util.Locale;

/**
 * One content item of a question: its type ("text", "htmltext", "footerhtmltext", "richhtmltext",
 * "image" or "sound") and its text, HTML or media path.
 */
public final class InnerQuestionContent {
	public String type;
	public String content;

	public final QuestionType getQuestionType() {
		return QuestionType.valueOf(type.toUpperCase(Locale.ENGLISH));
	}
}
