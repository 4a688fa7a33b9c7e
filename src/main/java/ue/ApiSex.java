package ue;

/**
 * The "sex" value of the users.search request: 0 any, 1 female, 2 male.
 */
public enum ApiSex {
    ANY(0),
    FEMALE(1),
    MALE(2);

    private final int value;

    ApiSex(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
