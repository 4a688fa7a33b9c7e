package app.auth.session;

/**
 * Opens the first screen of the sign-in activity.
 */
public interface AuthScreenOpener {

    void open(boolean isFirstScreen, boolean isSkipAvailable);
}
