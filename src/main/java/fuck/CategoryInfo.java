/*
 * Holds the icon string that Gson maps from an "icon" JSON field, together with its owning
 * Category.
 */
package fuck;

import com.google.gson.annotations.SerializedName;

public class CategoryInfo {
	@SerializedName("icon")
	public String categoryIcon;
    final Category owner;
    public CategoryInfo(Category owner) {
        this.owner = owner;
    }
}
