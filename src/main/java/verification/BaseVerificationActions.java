package verification;

import app.auth.flow.AuthPresenter;

/**
 * The presenter of a code verification screen: the screen hands itself over once its views are
 * set up (setVerificationParams), and the code the user typed (submitCode).
 */
public interface BaseVerificationActions extends AuthPresenter<BaseVerificationView> {
    void setVerificationParams(BaseVerificationView view);

    void submitCode(String code);
}
