package sharing;

/**
 * The outcome of the share screen a mini app opened: shared, or failed (login ResultDispatcher case 25
 * answers the page's SHARE call from it).
 */
public abstract class ShareResult {

    public static final class Success extends ShareResult {
    }

    public static final class Failure extends ShareResult {
        public final Throwable error;

        public Failure(Throwable error) {
            this.error = error;
        }
    }
}
