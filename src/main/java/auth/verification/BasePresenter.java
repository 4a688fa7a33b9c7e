package auth.verification;

/**
 * Presenter of an auth screen bound to its view V (CheckAccessPresenter).
 */
public interface BasePresenter<V> {

    /** The screen's view is handed over once its views exist. */
    void attachView(V view);

    /** The user the code in input was confirmed for came in: the input keeps the user's id. */
    static void handleUserInfo(BasePresenter<?> presenter, collections.EmptySet set, CodeInput input, app.users.UserInfo info) {
        input.userId = info.getUserId();
    }
}
