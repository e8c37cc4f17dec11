package fuck;

/**
 * Content item types, one per type string of InnerQuestionContent.
 */
public enum QuestionType {
	TEXT, HTMLTEXT, FOOTERHTMLTEXT, RICHHTMLTEXT, IMAGE, SOUND
}
