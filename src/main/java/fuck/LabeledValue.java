package fuck;

/**
 * A main-drawer entry with its icon and label.
 */
public final class LabeledValue {
    public LabeledValue(int iconResId, String label, int position) {
        this.iconResId = iconResId;
        this.label = label;
        this.position = position;
    }

    public int iconResId;
    public String label;
    public int position;
}
