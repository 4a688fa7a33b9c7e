package auth.verification;

/**
 * View side of an auth screen (CheckAccessView).
 */
public interface BaseView {
}
