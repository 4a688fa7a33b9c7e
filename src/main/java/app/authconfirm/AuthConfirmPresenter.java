/*
 * Drives email code confirmation on top of AuthFlowPresenter. onStart checks the session for the
 * stored sid, and callback type 1 then shows an email code state and starts the timer. submitCode
 * sends the entered code with the sid, and callback type 3 hands the response to
 * onConfirmResponse. The sid field is read and written by AuthConfirmCallbacks from inside the
 * subscriptions, so later requests and error handling use the latest value.
 */
package app.authconfirm;

import android.content.Context;
import android.os.Bundle;

import app.ads.ActionDispatcher;
import app.api.AuthConfirmRequest;
import app.auth.AuthManager;
import app.auth.SignUpData2;
import authdata.AuthData;
import app.core.AppContext;
import app.core2.AppUtils;
import wa.parsing.DispatchAdapter;
import app.superapp.SuperappServices;
import auth.verification.AuthFlowPresenter;
import auth.verification.AuthState;
import auth.verification.CodeState;
import auth4.AuthConfirmResponse;
import superapp.bridge.ServiceFactory;

import java.util.Objects;

public final class AuthConfirmPresenter extends AuthFlowPresenter<AuthConfirmContract> implements AuthConfirmView
{
    /**
     * Session id sent with checkSession and AuthConfirmRequest; it starts as the constructor
     * argument and callback type 0 overwrites it.
     */
    public String sid;

    @Override
    public void onStart(final boolean savedInstance) {
        super.onStart(savedInstance);
        final ServiceFactory service = SuperappServices.getSuperappApi().httpTransport;
        final String tag = this.sid;
        // The first session check uses the sid handed in by the fragment.
        final jr.j_2 observable = service.checkSession(tag, true);

        // Each emitted session id replaces the stored sid.
        final AuthConfirmCallbacks updateSid = new AuthConfirmCallbacks(this, 0);
        final io.reactivex.functions.Consumer<Object> onError = or.a_2.d;
        final io.reactivex.functions.Action onComplete = or.a_2.c;

        // Callback types 1 and 2 handle the outcome of the chain: type 1 shows the email code
        // state and type 2 maps the throwable and shows it on the view.
        this.subscribe(AuthFlowPresenter.withLoading$default(this, observable.l(updateSid, onError, onComplete, onComplete)
            .v(DispatchAdapter.BYTE_SERIALIZER)
            .z(new ActionDispatcher(this)), false, 1, null).B(new AuthConfirmCallbacks(this, 1), new AuthConfirmCallbacks(this, 2), onComplete));
    }

    @Override
    public void submitCode(final String code) {
        super.submitCode(code);
        final ServiceFactory service = SuperappServices.getSuperappApi().httpTransport;
        final String tag = this.sid;
        // requireNonNull throws NullPointerException before any request is built if the transport
        // is null.
        Objects.requireNonNull(service);

        final AuthConfirmRequest authConfirmRequest = new AuthConfirmRequest(tag, code, true);
        final jr.j_2 request = jr.j_2.a(AppUtils.apiRequestWithDefaults(authConfirmRequest, AppContext.INSTANCE.getManager(), null, null, false, null, 30));

        final jr.j_2 observable = AuthFlowPresenter.withLoading$default(this, request, false, 1, null);
        // Unlike onStart, errors here go through handleError with the current sid instead of
        // straight to the view.
        this.subscribe(observable.B(new AuthConfirmCallbacks(this, 3), new AuthConfirmCallbacks(this, 4), io.reactivex.internal.functions.Functions.EMPTY_ACTION));
    }

    @Override
    public void onConfirmResponse(final AuthConfirmResponse vkAuthConfirmResponse) {
        final AuthState authState;
        final AuthData user;
        final AuthData.Email contact;
        AuthState.SignUpState state = null;
        // The base response handling runs first; only then is the shared sign-up data updated.
        super.onConfirmResponse(vkAuthConfirmResponse);
        authState = this.getAuthState();
        // Only a sign-up state carries sign-up data; for any other auth state the values derived
        // from it below are null.
        if (authState instanceof AuthState.SignUpState) {
            state = (AuthState.SignUpState) authState;
        }

        final AuthManager manager = AuthManager.INSTANCE;
        final SignUpData2 signUpData = manager.getSignUpData();
        user = (state != null) ? state.signUpData : null;
        contact = (user instanceof AuthData.Email) ? (AuthData.Email) user : null;
        signUpData.setLastName((contact != null) ? contact.login : null);
        // The confirmation id goes into AuthManager.INSTANCE's sign-up data, which is held outside
        // this presenter.
        manager.getSignUpData().confirmationId = vkAuthConfirmResponse.confirmation.id;
    }

    static {
        DEFAULT = 0;
    }

    public AuthConfirmPresenter(final Context context, final CodeState codeState, final Bundle savedInstanceState, final String sid, final AuthState info ) {
        super(codeState, savedInstanceState, info);
        this.sid = sid;
    }

    public static final int DEFAULT;

 }
