package auth.verification;

/**
 * Presenter of an auth screen bound to its view V (CheckAccessPresenter).
 */
public interface BasePresenter<V> {

    /** The screen's view is handed over once its views exist. */
    void attachView(V view);
}
