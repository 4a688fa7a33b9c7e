package autherrors;

/** The silent sign-in needs the user's password: the ask-password screen opens. */
public class AskPasswordException extends RuntimeException {
    public AskPasswordException(String message) {
        super(message);
    }
}
