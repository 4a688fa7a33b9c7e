package alrora;

import auth.verification.VerificationPresenter;

/**
 * Verification presenter typed to the passport screen's view.
 */
public interface AlroRaContract extends VerificationPresenter<AlroRaView> {
}
