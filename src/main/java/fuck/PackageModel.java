package fuck;

/**
 * Entity mapped to table PackageModel.
 */
public class PackageModel {

    private Long id;
    private String slug;
    boolean premium;

    public PackageModel() {
    }

    public PackageModel(Long id) {
        this.id = id;
    }

    public PackageModel(Long id, String slug, boolean premium) {
        this.id = id;
        this.slug = slug;
        this.premium = premium;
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
}
