package verification;

import app.auth.flow.AuthView;

/**
 * A code verification screen (LibverifyFragment) as its presenter drives it.
 */
public interface BaseVerificationView extends AuthView {
}
