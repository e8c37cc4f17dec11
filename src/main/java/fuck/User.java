/*
 * Holds one nullable Long id, given to the constructor or set later; nothing else is stored.
 */
package fuck;

/**
 * Entity mapped to table User.
 */
public class User {

    private Long id;

    public User() {
    }

    public User(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
