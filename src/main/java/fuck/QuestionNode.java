/*
 * Empty marker interface implemented by QuestionView; it declares no methods.
 */
package fuck;

public interface QuestionNode {
}
