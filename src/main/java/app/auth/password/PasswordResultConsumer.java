/*
 * Handles the steps of a password strength check for one PasswordPresenter, with kind choosing the
 * step. Kind 0 takes a password text event and starts a check request. Kind 1 takes the response
 * and updates the strength view, and any other kind takes a failure. A kind 0 consumer creates one
 * kind 1 and one kind 2 consumer for the same presenter and subscribes them to the request. The
 * steps share the presenter's subscription, currentLogin and passwordChecked fields: the
 * subscription is disposed before each new request, currentLogin records the text last sent, and
 * passwordChecked limits failure snackbars.
 */
package app.auth.password;

import app.account.ProfileInfoApi;
import app.account.ProfileInfoService;
import app.account.UsersMapper;
import app.account2.AccountCheckPasswordResponse;
import app.auth.SignUpData2;
import app.auth.profile.AuthConverter;
import app.phone.ErrorMapper;
import app.superapp.SuperappServices;
import app.users.UsersApi;

import app.wrap.TaggedHolder;

import java.util.Objects;

import logging.Logger2;

import io.reactivex.functions.Consumer;

import qr.h_2;

import util.Pure;

import app.messaging.RequestCallable;
import kotlin.jvm.internal.Intrinsics;

import wr.m_2;
import wr.n_2;

public final class PasswordResultConsumer implements Consumer {
    /**
     * Fixed at construction and selects the branch in accept.
     */
    public final int kind;

    public PasswordResultConsumer(PasswordPresenter owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    public final PasswordPresenter owner;

    @Override
    public final void accept(Object obj) {
        switch (kind) {
            case 0: {
                PasswordPresenter presenter = this.owner;
                qk.e_2 data = (qk.e_2) obj;
                Intrinsics.checkNotNullParameter(presenter, "this$0");

                // currentLogin is also written by the repeat-field watcher, so a matching repeat
                // entry can count as the same text here.
                String currentLogin = data.getText().toString();

                // Text equal to the presenter's currentLogin (the text of the last check started)
                // while the stored subscription is still active starts no second request.
                if (Intrinsics.areEqual(presenter.currentLogin, currentLogin) &&
                        Pure.isActive(presenter.subscription)) {
                    // same password and its check is still running
                } else if (currentLogin.length() == 0) {
                    // Empty text cancels any pending check and resets the strength bar;
                    // currentLogin is left as it was.
                    io.reactivex.disposables.Disposable pending = presenter.subscription;
                    if (pending != null) {
                        pending.dispose();
                    }
                    AuthView view = presenter.getView();
                    if (view != null) {
                        view.showEmptyState();
                    }
                } else {
                    // The earlier check is disposed first, so its result is dropped when the text
                    // changes before it completes.
                    io.reactivex.disposables.Disposable disposable = presenter.subscription;
                    if (disposable != null) {
                        disposable.dispose();
                    }

                    TaggedHolder holder = presenter.passwordValidator;
                    Objects.requireNonNull(holder);

                    ProfileInfoApi profileInfoApi = SuperappServices.getSuperappApi().account;
                    SignUpData2 signUpData = (SignUpData2) holder.target;
                    String avatarUrl = signUpData.getAvatarUrl();
                    String password = signUpData.getPassword();
                    // Country is sent as its string form, or as null when not set.
                    String country = null != signUpData.getCountry() ? signUpData.getCountry().toString() : null;
                    String firstName = ((SignUpData2) holder.target).getFirstName();
                    ProfileInfoService api = (ProfileInfoService) profileInfoApi;
                    Objects.requireNonNull(api);

                    // The request carries the typed text, then the sign-up password, avatar URL,
                    // country and first name, in that order.
                    RequestCallable request = new RequestCallable(currentLogin, password, avatarUrl, country, firstName);
                    jr.u_2 single = new m_2<>(request);

                    AuthConverter converter = AuthConverter.NAME_VALIDATOR;

                    UsersApi usersApi = (UsersApi) api.usersApiLazy.getValue();
                    UsersMapper mapper = new UsersMapper(usersApi, 1);

                    // Kind 1 receives the mapped response and kind 2 receives any error.
                    PasswordResultConsumer onSuccess = new PasswordResultConsumer(presenter, 1);
                    PasswordResultConsumer onError = new PasswordResultConsumer(presenter, 2);

                    h_2 observerMap = new h_2<>(onSuccess, onError);
                    Objects.requireNonNull(observerMap, "observer is null");

                    // Both catch levels rethrow a NullPointerException as is. They pass other
                    // throwables to rethrowIfFatal first, then wrap the rest in a
                    // NullPointerException with the cause attached.
                    try {
                        n_2.a_2 mapObserver = new n_2.a_2<>(observerMap, mapper);
                        Objects.requireNonNull(mapObserver, "observer is null");

                        try {
                            single.b(new wr.k_2.a_2<>(mapObserver, converter));
                        } catch (NullPointerException unused2) {
                            throw unused2;
                        } catch (Throwable th2) {
                            SuperappServices.rethrowIfFatal(th2);
                            NullPointerException nullPointerException = new NullPointerException("subscribeActual failed");
                            nullPointerException.initCause(th2);
                            throw nullPointerException;
                        }
                    } catch (NullPointerException unused3) {
                        throw unused3;
                    } catch (Throwable th3) {
                        SuperappServices.rethrowIfFatal(th3);
                        NullPointerException nullPointerException2 = new NullPointerException("subscribeActual failed");
                        nullPointerException2.initCause(th3);
                        throw nullPointerException2;
                    }

                    // Recorded only after subscribing returns. If the subscription throws, the
                    // previous subscription and text stay; the observer stored here is what the
                    // next event disposes.
                    presenter.subscription = observerMap;
                    presenter.currentLogin = currentLogin;
                }
                return;
            }
            case 1: {
                PasswordPresenter passwordPresenter = this.owner;

                AccountCheckPasswordResponse passwordSecureMessage = (AccountCheckPasswordResponse) obj;
                Intrinsics.checkNotNullParameter(passwordPresenter, "this$0");
                Intrinsics.checkNotNullExpressionValue(passwordSecureMessage, "it");

                // Cleared on each response, so the next failure shows its snackbar again.
                passwordPresenter.passwordChecked = false;

                AuthView view;
                // NORMAL shows the message at 65 and enables the button. ERROR and INVALID return
                // early and leave the button as it was. OK and any other level enable it. A null
                // securityMessage is passed as an empty string.
                switch (passwordSecureMessage.securityLevel) {
                case NORMAL:
                    view = passwordPresenter.getView();
                    if (view != null) {
                        String string = passwordSecureMessage.securityMessage;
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
                Intrinsics.checkNotNullParameter(passwordPresenter2, "this$0");
                Intrinsics.checkNotNullExpressionValue(error, "it");

                // Every failure is logged, but the snackbar appears only while passwordChecked is
                // false, and the flag is set right after. Example: two failures with no response
                // between them show one snackbar.
                Logger2.log(new Logger2.Failure(error));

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
