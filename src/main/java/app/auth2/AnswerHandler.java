/*
 * Routes a two-factor challenge to the screen that matches its type. handleAnswer switches on the
 * response type. Phone, URL, phone OAuth, libverify and app challenges open a screen at once. SMS
 * and CALL_RESET first request validation through the auth callbacks, then let SignInCallback open
 * the code screen when that request answers or fails. The inner factories create the fallback code
 * state only when invoked, so its start time is the moment of use.
 */
package app.auth2;

import android.content.Context;

import util.Pure;

import app.auth.config.AuthConfigHolder;

import app.auth.AuthMetaInfo;
import authcore.PhoneOAuthLogic;

import auth4.AuthCredentials;

import app.oauth.AuthState;

import auth.verification.CodeState;

import app.auth.AuthRouterListener;
import com.vk.auth.main.AuthTracker;

import kotlin.Unit;

import java.util.Objects;

import jr.j_2;

import libverify.LibverifyFlow;

import rs.l_2;

import ss.m_2;

import app.signup.HttpResponse;
import app.signup.TwoFactorType;

import app.phone.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

public final class AnswerHandler {
    public final Context context;
    public final AuthMetaInfo authMetaInfo;
    public final PhoneOAuthLogic phoneOAuthLogic;
    /**
     * May be null; only SignInCallback reads it, and a null value means errors that skip the
     * fallback are dropped.
     */
    public final l_2<ErrorMapper.VkError, Unit> onError;
    /**
     * May be null; every call site checks it before running it just ahead of opening a screen.
     */
    public final rs.a_2<Unit> onStart;
    public final AuthRouterListener router;

    /**
     * Each invoke returns a new SmsCodeState timed from the current clock with
     * CODE_TIMEOUT_MILLIS, so a late fallback is not already expired.
     */
    public final class SmsStateFactory extends m_2 implements rs.a_2 {
        public SmsStateFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AnswerHandler handler = AnswerHandler.this;
            CodeState none = CodeState.NONE;
            long timeout = CodeState.CODE_TIMEOUT_MILLIS;
            Objects.requireNonNull(handler);
            return new CodeState.SmsCodeState(System.currentTimeMillis(), timeout, 0, 0, 12);
        }
    }

    /**
     * Same as SmsStateFactory but yields a CallCodeState for the call-reset path.
     */
    public final class CallStateFactory extends m_2 implements rs.a_2 {
        public CallStateFactory() {
            super(0);
        }

        @Override
        public final Object invoke() {
            AnswerHandler handler = AnswerHandler.this;
            CodeState none = CodeState.NONE;
            long timeout = CodeState.CODE_TIMEOUT_MILLIS;
            Objects.requireNonNull(handler);
            return new CodeState.CallCodeState(System.currentTimeMillis(), timeout, 0, 0, 12);
        }
    }

    /**
     * context and authMetaInfo must be non-null; onError and onStart may be null.
     */
    public AnswerHandler(Context context, AuthMetaInfo authMetaInfo, l_2<? super ErrorMapper.VkError, Unit> onError,
            rs.a_2<Unit> onStart) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
        this.context = context;
        this.authMetaInfo = authMetaInfo;
        this.onError = (l_2<ErrorMapper.VkError, Unit>) onError;
        this.onStart = onStart;
        // router and phoneOAuthLogic are read once here. Later changes to the sign-in config do
        // not reach this handler.
        this.router = AuthConfigHolder.config.router;
        this.phoneOAuthLogic = AuthConfigHolder.config.phoneOAuthLogic;
    }

    /**
     * All three arguments must be non-null, or checkNotNullParameter throws before any routing
     * happens.
     */
    public final void handleAnswer(HttpResponse httpResponse, AuthState authState, io.reactivex.disposables.CompositeDisposable compositeDisposable) {
        rs.a_2 fallbackCodeState;
        Intrinsics.checkNotNullParameter(httpResponse, "answer");
        Intrinsics.checkNotNullParameter(authState, "authState");
        Intrinsics.checkNotNullParameter(compositeDisposable, "disposable");
        TwoFactorType twoFactorType = httpResponse.type;
        // A null type makes the enum switch throw NullPointerException, and types without a case
        // do nothing.
        switch (twoFactorType) {
            case PHONE: {
                rs.a_2<Unit> onStart = this.onStart;
                if (onStart != null) {
                    onStart.invoke();
                }
                this.router.openEnterPhoneWithAuthState(authState, httpResponse.validationSid);
                fallbackCodeState = null;
                break;
            }
            case URL: {
                rs.a_2<Unit> onStart = this.onStart;
                if (onStart != null) {
                    onStart.invoke();
                }
                this.router.openValidateWithUrl(authState, httpResponse.url);
                fallbackCodeState = null;
                break;
            }
            case PHONE_OAUTH: {
                rs.a_2<Unit> onStart = this.onStart;
                if (onStart != null) {
                    onStart.invoke();
                }
                PhoneOAuthLogic phoneOAuthLogic = this.phoneOAuthLogic;
                String sid = httpResponse.validationSid;
                AuthMetaInfo authMetaInfo = this.authMetaInfo;
                Objects.requireNonNull(phoneOAuthLogic);
                Intrinsics.checkNotNullParameter(sid, "sid");
                Intrinsics.checkNotNullParameter(authMetaInfo, "authMetaInfo");
                // The sid is stored on phoneOAuthLogic.state before the phone OAuth screen is
                // opened with it.
                phoneOAuthLogic.state.oauthSid = sid;
                PhoneOAuthLogic.Router.DefaultImpls.openPhoneOAuth(phoneOAuthLogic.router, sid, null, null, authMetaInfo, 6, null);
                fallbackCodeState = null;
                break;
            }
            // Unlike the other direct cases, this one never runs onStart. It opens nothing when
            // there are no credentials or no username.
            case LIBVERIFY: {
                AuthCredentials credentials = authState.getCredentials();
                if (credentials != null) {
                    String username = credentials.username;
                    if (username == null) {
                        fallbackCodeState = null;
                        break;
                    }
                    LibverifyFlow.Params params = new LibverifyFlow.Params(username, httpResponse.validationSid,
                            httpResponse.secondary, authState, httpResponse.phoneMask);
                    this.router.openLibVerify(params);
                }
                fallbackCodeState = null;
                break;
            }
            // SMS and CALL_RESET only choose a fallback factory here; the screen opens later, from
            // SignInCallback.
            case SMS:
                fallbackCodeState = new SmsStateFactory();
                break;
            case APP: {
                rs.a_2<Unit> onStart = this.onStart;
                if (onStart != null) {
                    onStart.invoke();
                }
                this.router.openValidateWithAuthState(authState, httpResponse.phoneMask, httpResponse.validationSid,
                        new CodeState.AppCodeState(System.currentTimeMillis()), httpResponse.retry, 6);
                fallbackCodeState = null;
                break;
            }
            case CALL_RESET:
                fallbackCodeState = new CallStateFactory();
                break;
            // Other types leave fallbackCodeState null, so nothing further happens.
            default:
                fallbackCodeState = null;
                break;
        }
        // Reached only for SMS and CALL_RESET, the two cases that set a factory.
        if (fallbackCodeState != null) {
            String sid = httpResponse.validationSid;
            AuthConfigHolder authConfigHolder = AuthConfigHolder.INSTANCE;
            com.vk.auth.main.a_2 authModel = AuthConfigHolder.getAuthCallbacks();
            AuthTracker tracker = AuthConfigHolder.getTracker();
            // The validation request uses the validation mode from the auth callbacks' settings.
            j_2 validation = com.vk.auth.main.a_2.a_3.a(authModel, sid, null, false,
                    authModel.getSettings().getValidationMode(), false, false, 48, null);
            ActionCallback onNext = new ActionCallback(tracker, 0);
            io.reactivex.functions.Consumer<Object> emptyConsumer = or.a_2.d;
            io.reactivex.functions.Action emptyAction = or.a_2.c;
            // The first l call gets ActionCallback kind 0 in its first slot and the second gets
            // kind 1 in its second slot; every other slot gets the empty consumer or action.
            j_2 observable = validation.l(onNext, emptyConsumer, emptyAction, emptyAction)
                    .l(emptyConsumer, new ActionCallback(tracker, 1), emptyAction, emptyAction);
            String phoneMask = httpResponse.phoneMask;
            String validationSid = httpResponse.validationSid;
            boolean retry = httpResponse.retry;
            // The two SignInCallback constructors differ only in argument order. The one taking
            // fallbackCodeState second is kind 0 for responses, and the one taking it fifth is
            // kind 1 for errors. The result of B is passed with compositeDisposable to Pure.addTo.
            Pure.addTo(observable.B(
                    new SignInCallback(this, fallbackCodeState, authState, phoneMask, validationSid, retry),
                    new SignInCallback(this, authState, phoneMask, validationSid, fallbackCodeState, retry),
                    emptyAction), compositeDisposable);
        }
    }
}
