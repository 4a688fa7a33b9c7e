package auth4;

/**
 * The reply to a sign-in code confirmation (AuthConfirmRequest): the confirmation it made, null when
 * the answer holds none.
 */
public final class AuthConfirmResponse {
    public final Confirmation confirmation;

    public AuthConfirmResponse(Confirmation confirmation) {
        this.confirmation = confirmation;
    }

    /** A confirmation: its id. */
    public static final class Confirmation {
        public final String id;

        public Confirmation(String id) {
            this.id = id;
        }
    }
}
