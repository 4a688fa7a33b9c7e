package auth.verification;

/**
 * Contract of an auth-flow screen (AuthConfirmContract): an auth screen's view.
 */
public interface AuthFlowContract extends app.auth.flow.AuthView {
}
