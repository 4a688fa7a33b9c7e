package app.auth.login3;

/**
 * The confirm/deny dialog whose button and cancel actions the auth flow's dialog listeners run;
 * its companion is all they touch.
 */
public final class ConfirmationDialog {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        private Companion() {
        }
    }
}
