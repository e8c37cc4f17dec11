/*
 * Gson model for a JSON object whose "content" field holds the text.
 */
package fuck;

import com.google.gson.annotations.SerializedName;

public final class TextContent {
	@SerializedName("content")
	public String content;

	@Override
	public final String toString() {
		return this.content;
	}
}
