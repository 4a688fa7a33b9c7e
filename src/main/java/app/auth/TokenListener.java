package app.auth;

/**
 * Told when the session's access token has to be renewed (the passport interactor checks its
 * listener on a "SAT" token error, code 100).
 */
public interface TokenListener {

    /** The listener used when the host gives none. */
    final class Default {

        private Default() {
        }

        /** Takes no action; the interactor only requires that a listener is set. */
        public static class Stub implements TokenListener {
        }
    }
}
