package fuck;

public final class TextContent {
	@JsonName(value = "content")
	public String content;

	/**
	 * Returns the raw field, which may be null.
	 */
	@Override
	public final String toString() {
		return this.content;
	}
}
