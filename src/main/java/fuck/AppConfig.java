/*
 * A plain entity holding a nullable Long id and a packageServer string. It has getters and
 * setters, and constructors taking no fields, the id alone, or both fields.
 */
package fuck;

/**
 * Entity mapped to table AppConfig.
 */
public class AppConfig {

    private Long id;
    private String packageServer;

    public AppConfig() {
    }

    public AppConfig(Long id) {
        this.id = id;
    }

    public AppConfig(Long id, String packageServer) {
        this.id = id;
        this.packageServer = packageServer;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPackageServer() {
        return packageServer;
    }

    public void setPackageServer(String packageServer) {
        this.packageServer = packageServer;
    }
}
