/*
 * Mutable holder for a single text label set at construction.
 */
package fuck;

public final class Label {
    public Label(String label) {
        this.text = label;
    }

    public String text;
}
