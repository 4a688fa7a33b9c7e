package app.auth.password;

import app.auth.SignUpData2;
import app.core.AppContext;
import app.core2.AppUtils;
import app.account2.AccountCheckPasswordResponse;
import app.phone.ErrorMapper;


import app.wrap.TaggedHolder;

import java.util.Objects;

import logging.Logger2;



import util.Pure;

import requests.PasswordCheckRequest;



/**
 * One consumer type with three roles chosen by kind: 0 takes password text and starts a strength
 * check, 1 takes the check result, and any other value takes a failed check.
 */
public final class PasswordResultConsumer implements mr.e_2 {
    public final int kind;

    /**
     * kind is fixed at construction. The text role creates a kind 1 and a kind 2 partner for every
     * request it starts.
     */
    public PasswordResultConsumer(PasswordPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final PasswordPresenter owner;

    @Override
    public final void h(Object obj) {
        switch (kind) {
            case 0: {
                PasswordPresenter presenter = this.owner;
                qk.e_2 data = (qk.e_2) obj;
                dr.e_2.g(presenter, "this$0");

                String currentLogin = data.getText().toString();

                // Text equal to savedLogin while the stored subscription is still active starts no
                // second request.
                if (dr.e_2.b(presenter.savedLogin, currentLogin) &&
                        Pure.isActive(presenter.subscription)) {
                    // same password and its check is still running
                } else if (currentLogin.length() == 0) {
                    AuthView view = presenter.getView();
                    if (view != null) {
                        view.showEmptyState();
                    }
                } else {
                    kr.d_2 disposable = presenter.subscription;
                    if (disposable != null) {
                        disposable.i();
                    }

                    TaggedHolder holder = presenter.passwordValidator;
                    Objects.requireNonNull(holder);

                    // The check is sent with the sign-up's name, birthday and phone, so a password
                    // made of them rates low. A birthday not given is left out.
                    SignUpData2 signUpData = (SignUpData2) holder.target;
                    String birthday = null != signUpData.getCountry() ? signUpData.getCountry().toString() : null;
                    PasswordCheckRequest request = new PasswordCheckRequest(currentLogin, signUpData.getLastName(),
                            signUpData.getFirstName(), birthday, signUpData.getPhone());

                    PasswordResultConsumer onSuccess = new PasswordResultConsumer(presenter, 1);
                    PasswordResultConsumer onError = new PasswordResultConsumer(presenter, 2);

                    io.reactivex.Observable<Object> check = AppUtils.apiRequestWithDefaults(request,
                            AppContext.INSTANCE.getManager(), null, null, false, null, 12);
                    // Stored at once, so the next text event sees this request.
                    presenter.subscription = kr.d_2.a(check.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                            .subscribe(onSuccess::h, onError::h));
                }
                return;
            }
            case 1: {
                PasswordPresenter passwordPresenter = this.owner;

                AccountCheckPasswordResponse passwordSecureMessage = (AccountCheckPasswordResponse) obj;
                dr.e_2.g(passwordPresenter, "this$0");
                dr.e_2.f(passwordSecureMessage, "it");

                // Cleared on every result, so the next failure shows its snackbar again.
                passwordPresenter.passwordChecked = false;

                AuthView view;
                // ERROR and INVALID return early and leave the continue button as it was. NORMAL,
                // OK and any other level enable it.
                switch (passwordSecureMessage.securityLevel) {
                case NORMAL:
                    view = passwordPresenter.getView();
                    if (view != null) {
                        String string = passwordSecureMessage.securityMessage;
                        // A missing server message is shown as an empty string.
                        view.showPhone(string != null ? string : "");
                    }
                    break;
                case ERROR:
                    view = passwordPresenter.getView();
                    if (view != null) {
                        String string = passwordSecureMessage.securityMessage;
                        view.showComplexityError(string != null ? string : "");
                    }
                    return;
                case INVALID:
                    view = passwordPresenter.getView();
                    if (view != null) {
                        String string = passwordSecureMessage.securityMessage;
                        view.showInvalidString(string != null ? string : "");
                    }
                    return;
                case OK:
                    view = passwordPresenter.getView();
                    if (view != null) {
                        view.showProgress();
                    }
                    break;
                default:
                    break;
                }
                view = passwordPresenter.getView();
                if (view != null) {
                    view.setButtonEnabled(true);
                }
                return;
            }
            default: {
                PasswordPresenter passwordPresenter2 = this.owner;
                Throwable error = (Throwable) obj;
                dr.e_2.g(passwordPresenter2, "this$0");
                dr.e_2.f(error, "it");

                Logger2.log(new Logger2.Failure(error));

                // After a failure sets the flag, further failures are only logged until a result
                // clears it. Example: result, fail, fail, result, fail shows two snackbars.
                if (!passwordPresenter2.passwordChecked) {
                    AuthView view = passwordPresenter2.getView();
                    if (view != null) {
                        view.showEmail(ErrorMapper.toVkError(passwordPresenter2.getContext(), error).text);
                    }
                }
                passwordPresenter2.passwordChecked = true;
                return;
            }
        }
    }
}
