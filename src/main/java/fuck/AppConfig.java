package fuck;

/**
 * Entity mapped to table AppConfig.
 */
public class AppConfig {

    private Long id;

    public AppConfig() {
    }

    public AppConfig(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
