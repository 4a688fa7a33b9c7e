package auth.verification;

/**
 * View side of a code check screen (CheckAccessView, AlroRaView): an auth screen's view.
 */
public interface BaseView extends app.auth.flow.AuthView {
}
