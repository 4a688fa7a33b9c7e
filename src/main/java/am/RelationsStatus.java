package am;

/**
 * Relationship status of the people search, by the id the search filter stores (the same ids as
 * app.people.Relationship); SearchFragment turns it into the users.search "status" value.
 */
public enum RelationsStatus {
    NONE(0),
    NOT_MARRIED(1),
    MEETS(2),
    ENGAGED(3),
    MARRIED(4),
    COMPLICATED(5),
    ACTIVELY_LOOKING(6),
    IN_LOVE(7),
    CIVIL_MARRIAGE(8);

    private final int id;

    RelationsStatus(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
