/*
 * Names the two exam modes, practice and real test.
 */
package fuck;

public enum ExamType {
	PRACTICE, REALTEST
}
