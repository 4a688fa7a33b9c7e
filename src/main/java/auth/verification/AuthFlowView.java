package auth.verification;

/**
 * View of an auth-flow screen bound to its contract C (AuthConfirmView).
 */
public interface AuthFlowView<C> {

    void attachView(C view);
}
