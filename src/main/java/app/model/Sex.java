package app.model;

/**
 * A user's sex as the API's "sex" value gives it: 0 not given, 1 female, 2 male.
 */
public enum Sex {
    UNDEFINED(0),
    FEMALE(1),
    MALE(2);

    private final int value;

    Sex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The sex of an API value; an unknown value is UNDEFINED. */
    public static Sex fromValue(int value) {
        for (Sex sex : values()) {
            if (sex.value == value) {
                return sex;
            }
        }
        return UNDEFINED;
    }
}
