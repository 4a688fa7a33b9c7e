package alrora;

import auth.verification.VerificationView;

/**
 * Gives the passport screen its own view type for its presenter.
 */
public interface AlroRaView extends VerificationView {
}
