package ue;

/**
 * The "status" value of the users.search request (relationship status): 0 when not specified.
 */
public enum ApiRelation {
    NOT_SPECIFIED(0),
    NOT_MARRIED(1),
    RELATIONSHIP(2),
    ENGAGED(3),
    MARRIED(4),
    COMPLICATED(5),
    ACTIVELY_SEARCHING(6),
    IN_LOVE(7);

    private final int value;

    ApiRelation(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
