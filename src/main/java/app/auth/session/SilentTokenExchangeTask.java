/*
 * Callable that turns a silent token into an AuthResult. Calling it first tracks an analytics
 * event picked from the auth flow, with the token and its uuid attached. It then asks the
 * exchanger to swap the token and maps the outcome. Success becomes an AuthResult with the
 * returned token and user id, and failure becomes a thrown AuthException. Any throwable from
 * tracking or the exchange is logged and turned into a failure carrying the app's localized auth
 * error message.
 */
package app.auth.session;

import android.content.Context;

import actions.DefaultAction;

import analytics4.Analytics;

import app.auth.AuthMetaInfo;
import app.auth.SilentTokenExchanger;

import com.vk.dto.common.id.UserId;

import errors.IllegalItemException;

import events.AuthEvent;

import exceptions.AuthException;

import functions.Function0;

import app.font.Intrinsics;

import java.util.concurrent.Callable;

import logging.Logger2;
import logging.ErrorLog;

import app.auth.model.AuthResult;

import ru.pelraro.mailnews.R;

import app.auth.profile.ProviderInfo;

import kotlin.Unit;

public final class SilentTokenExchangeTask implements Callable {

    public final AuthMetaInfo authMetaInfo;
    public final ProviderInfo user;
    public final SilentTokenExchanger silentTokenExchanger;
    public final Context appContext;

    @Override
    public final Object call() throws AuthException {
        final AuthMetaInfo authMetaInfo = this.authMetaInfo;
        final ProviderInfo user = this.user;
        final SilentTokenExchanger silentTokenExchanger = this.silentTokenExchanger;
        final Context context = this.appContext;
        Intrinsics.checkNotNullParameter(authMetaInfo, "$authMetaInfo");
        Intrinsics.checkNotNullParameter(user, "$user");
        Intrinsics.checkNotNullParameter(silentTokenExchanger, "$silentTokenExchanger");
        Intrinsics.checkNotNullParameter(context, "$appContext");
        SilentTokenExchanger.ExchangeResult exchangeResult;
        try {
            com.vk.auth.main.d_2 authFlow = authMetaInfo.authFlow;
            if (authFlow == null) {
                // A missing flow is treated as INTERNAL, both for picking the event and for the
                // exchange call.
                authFlow = com.vk.auth.main.d_2.INTERNAL;
            }
            final Analytics analytics = Analytics.INSTANCE;
            final String silentToken = user.token;
            final String silentTokenUuid = user.uuid;
            AuthEvent.AuthEventType eventType;
            // REGISTRATION and FAST_LOGIN get their own event types. Every other flow, including
            // INTERNAL, is tracked as a plain authorization.
            switch (authFlow) {
                case REGISTRATION:
                    eventType = AuthEvent.AuthEventType.SILENT_TOKEN_PROVIDED_REGISTRATION;
                    break;
                case FAST_LOGIN:
                    eventType = AuthEvent.AuthEventType.FAST_SILENT_TOKEN_PROVIDED_AUTHORIZATION;
                    break;
                default:
                    eventType = AuthEvent.AuthEventType.SILENT_TOKEN_PROVIDED_AUTHORIZATION;
                    break;
            }
            Intrinsics.checkNotNullParameter(silentToken, "silentToken");
            Intrinsics.checkNotNullParameter(silentTokenUuid, "silentTokenUuid");
            Intrinsics.checkNotNullParameter(eventType, "eventType");
            // The token is attached to this single tracked event only
            Analytics.silentToken = silentToken;
            Analytics.silentTokenUuid = silentTokenUuid;
            // The finally clears both static fields even when tracking throws, so no later event
            // carries this token.
            try {
                analytics.track(eventType, null);
            } finally {
                Analytics.silentToken = null;
                Analytics.silentTokenUuid = null;
            }
            // Exchanges using the meta info's modified user and the resolved flow, never a null
            // one.
            exchangeResult = silentTokenExchanger.exchange(user, authMetaInfo.modifiedUser, authFlow);
        } catch (Throwable exception) {
            Logger2.log(new ErrorLog("Exception during silent-token exchange", exception));
            final String message = context.getString(R.string.vk_auth_error);
            exchangeResult = new SilentTokenExchanger.ExchangeResult.Failure(exception, message, true);
        }
        if (exchangeResult instanceof SilentTokenExchanger.ExchangeResult.Success) {
            final SilentTokenExchanger.ExchangeResult.Success success = (SilentTokenExchanger.ExchangeResult.Success) exchangeResult;
            final long userId = success.userId;
            // This check sits outside the try, so its AuthException reaches the caller directly; a
            // success with user id 0 throws with the message "Wrong user id (0)!".
            if (userId <= 0L) {
                throw new AuthException(true, "Wrong user id (" + success.userId + ")!", null);
            }
            final String token = success.token;
            final Function0<Unit> defaultAction = DefaultAction.INSTANCE;
            final UserId userId2 = new UserId(userId);
            // Only the token and user id are set; the other arguments are passed as null, false or
            // zero.
            return new AuthResult(token, null, userId2, false, 0, null, null, null, null, 0, null, 0, null, null, 16376);
        }
        if (!(exchangeResult instanceof SilentTokenExchanger.ExchangeResult.Failure)) {
            // Reached only if the exchanger returns a result that is neither Success nor Failure.
            throw new IllegalItemException();
        }
        final SilentTokenExchanger.ExchangeResult.Failure failure = (SilentTokenExchanger.ExchangeResult.Failure) exchangeResult;
        // The failure's silent flag, message and cause are carried into the thrown AuthException
        // unchanged.
        throw new AuthException(failure.isSilent, failure.message, failure.cause);
    }

    public SilentTokenExchangeTask(
        final AuthMetaInfo authMetaInfo,
        final ProviderInfo user,
        final SilentTokenExchanger silentTokenExchanger,
        final Context appContext
    ) {
        this.authMetaInfo = authMetaInfo;
        this.user = user;
        this.silentTokenExchanger = silentTokenExchanger;
        this.appContext = appContext;
    }
}
