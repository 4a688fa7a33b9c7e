package verification;

import app.auth.flow.AuthPresenter;

/**
 * The presenter of a code verification screen: the screen hands itself over once its views are
 * set up (setVerificationParams).
 */
public interface BaseVerificationActions extends AuthPresenter<BaseVerificationView> {
    void setVerificationParams(BaseVerificationView view);
}
