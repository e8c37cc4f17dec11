/*
 * Plain row object for one store package: an id, a slug, a premium flag, display text, an icon
 * name and a lesson count. Unlike Question and Result it holds no DAO session, so it has no lazily
 * loaded relations and no update, delete or refresh of its own.
 */
package fuck;

/**
 * Entity mapped to table PackageModel.
 */
public class PackageModel {

    private Long id;
    /**
     * The store appends ".zip" to it both for the download URL on the package server and for the
     * local file name.
     */
    private String slug;
    /**
     * Unlike the other fields it is package-private; OnlinePackageStoreFragment reads it directly
     * when a tap decides between purchase and download.
     */
    boolean premium;
    private String title;
    private String description;
    private String icon;
    /**
     * Boxed, so it may be null.
     */
    private Integer lessonCount;

    public PackageModel() {
    }

    public PackageModel(Long id) {
        this.id = id;
    }

    public PackageModel(Long id, String slug, boolean premium, String title, String description, String icon, Integer lessonCount) {
        this.id = id;
        this.slug = slug;
        this.premium = premium;
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.lessonCount = lessonCount;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSlug() {
        return slug;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public boolean getPremium() {
        return premium;
    }

    public void setPremium(boolean premium) {
        this.premium = premium;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public Integer getLessonCount() {
        return lessonCount;
    }

    public void setLessonCount(Integer lessonCount) {
        this.lessonCount = lessonCount;
    }
}
