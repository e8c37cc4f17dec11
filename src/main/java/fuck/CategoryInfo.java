package fuck;

/**
 * Holds an icon value for the given Category. The field carries the name icon in its annotation.
 */
public class CategoryInfo {
	@u9c60(龻 = "icon")
	public String categoryIcon;
    final Category owner;
    public CategoryInfo(fuck.Category owner) {
        this.owner = owner;
    }
}
