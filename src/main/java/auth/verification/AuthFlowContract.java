package auth.verification;

/**
 * Contract of an auth-flow screen (AuthConfirmContract).
 */
public interface AuthFlowContract {
}
