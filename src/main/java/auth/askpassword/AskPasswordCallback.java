package auth.askpassword;

/**
 * Callbacks for the password prompt's visibility and outcome, plus finish.
 */
public interface AskPasswordCallback {
    void onShown();

    void onHidden();

    void onCancelled();

    void onCompleted();

    void finish();

    /** The user chose to restore the account instead of entering the password. */
    void onError();
}
