/*
 * Declares a public final class with only an empty public constructor.
 */
package fuck;

public final class EmptyHolder {
    public EmptyHolder() {

    }
}
