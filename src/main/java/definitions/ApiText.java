package definitions;

/**
 * A definition registered at an index that already holds one while overriding is not allowed.
 */
public final class ApiText extends RuntimeException {

    /** mask: the Kotlin default-argument bits of the generated constructor; the message is kept as given. */
    public ApiText(String message, int mask) {
        super(message);
    }
}
