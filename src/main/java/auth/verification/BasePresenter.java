package auth.verification;

/**
 * Presenter of a code check screen bound to its view V (CheckAccessPresenter, the passport's
 * check): an auth screen's presenter that takes the code the user typed.
 */
public interface BasePresenter<V extends app.auth.flow.AuthView> extends app.auth.flow.AuthPresenter<V> {

    /** The code typed on the screen, sent when continue is tapped. */
    void submitCode(String code);

    /** The user the code in input was confirmed for came in: the input keeps the user's id. */
    static void handleUserInfo(BasePresenter<?> presenter, collections.EmptySet set, CodeInput input, app.users.UserInfo info) {
        input.userId = info.getUserId();
    }
}
