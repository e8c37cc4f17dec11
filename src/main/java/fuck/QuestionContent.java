package fuck;

/**
 * A question's content column, parsed with Gson: content items, answers and explanations.
 */
public final class QuestionContent {
	public InnerQuestionContent[] innerQuestionContents;
	public Answer[] answers;
	public TextContent[] explanations;
}
