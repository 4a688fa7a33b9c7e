package auth.verification;

/**
 * Presenter of an auth screen bound to its view V (CheckAccessPresenter).
 */
public interface BasePresenter<V> {
}
