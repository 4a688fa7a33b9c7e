package app.profile;

/**
 * The kind of profile an account signs in with, and the number the server gives it.
 */
public enum ProfileType {
    NORMAL(0);

    private final int value;

    ProfileType(int value) {
        this.value = value;
    }

    public final int getValue() {
        return this.value;
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * The type with that number, or null for a number no type has.
         */
        public final ProfileType fromValue(int value) {
            for (ProfileType type : ProfileType.values()) {
                if (type.value == value) {
                    return type;
                }
            }
            return null;
        }
    }
}
