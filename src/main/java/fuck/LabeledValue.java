package fuck;

/**
 * Plain holder; the constructor's value argument is stored as label.
 */
public final class LabeledValue {
    public LabeledValue(int code, String value, int position) {
        this.code = code;
        this.label = value;
        this.position = position;
    }

    public int code;
    public String label;
    public int position;
}
