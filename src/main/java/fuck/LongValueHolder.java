/*
 * Mutable wrapper around a boxed Long, which may be null.
 */
package fuck;

public final class LongValueHolder {
	public LongValueHolder(Long value) {
		this.value = value;
	}
	public Long value;
}
