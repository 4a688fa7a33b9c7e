/*
 * Consumer whose accept runs one of two bodies, chosen by kind, using up to five values captured
 * at construction. Kind 0 receives auth details, validates the profile against both captured user
 * lists, and then tracks an analytics event picked from the auth flow. Kind 1 receives a pair of
 * user info and provider data and may report the shown data through the handler's result callback.
 * It then either opens the ask-password screen or starts a phone authentication, whose call is
 * registered with the captured disposables. Each constructor fixes kind and fills the captured
 * slots that its body reads.
 */
package app.auth.session;

import android.content.Context;

import analytics4.Analytics;

import extensions.ApiCall;

import auth.askpassword.TokenResult;
import auth.askpassword.ProfileAskPasswordData;

import app.auth.AuthManager;
import app.auth.AuthMetaInfo;
import app.auth.UserEntries;

import app.auth.data.AuthData;

import io.reactivex.disposables.CompositeDisposable;

import errors.IllegalItemException;

import events.AuthEvent;

import functions.Function1;

import app.font.Intrinsics;

import java.util.Objects;

import passport.PassportData;
import passport.ProfileProviderData;

import app.account2.ProfileShortInfo;

import profiles.ProfileHandler;

import app.auth.model.AuthResult;

import routing.AuthRouter;
import routing.AuthRouterCallback;

import mr.Consumer;

import kotlin.Pair;
import kotlin.Unit;

import auth4.AuthDetails;
import auth4.UserInfo;

public final class AuthEventConsumer implements Consumer {

    // Selects which of the captured lambda bodies runs
    public final int kind;
    /** The case below for each auth flow, by the flow's ordinal (INTERNAL, SILENT, REGISTRATION,
     *  FAST_LOGIN, BY_LOGIN, BY_OAUTH, BY_BUTTON, LOGIN, BY_PHONE). */
    private static final int[] FLOW_EVENT_CASES = {7, 1, 2, 3, 4, 5, 6, 4, 8};
    public final Object captured1;
    public final Object captured2;
    public final Object captured3;
    public final Object captured4;
    public final Object captured5;

    @Override
    public final void accept(final Object value) {
        switch (kind) {
        case 0:
            final AuthDetails it = (AuthDetails) value;
            final UserEntries $exchangeUsers = (UserEntries) captured1;
            final Context $appContext = (Context) captured2;
            final AuthResult $authResult = (AuthResult) captured3;
            final UserEntries $exchangedUsers = (UserEntries) captured4;
            final AuthMetaInfo $authMetaInfo = (AuthMetaInfo) captured5;
            // Only the context, result and meta info are checked here; neither user list is.
            Intrinsics.checkNotNullParameter($appContext, "$appContext");
            Intrinsics.checkNotNullParameter($authResult, "$authResult");
            Intrinsics.checkNotNullParameter($authMetaInfo, "$authMetaInfo");
            Intrinsics.checkNotNullExpressionValue(it, "it");
            // Both lists are validated with the same details and result before tracking, so a
            // throw from either skips the analytics call.
            com.vk.auth.VkAuthFlow.validateProfile($exchangeUsers, $appContext, it, $authResult);
            com.vk.auth.VkAuthFlow.validateProfile($exchangedUsers, $appContext, it, $authResult);
            final com.vk.auth.main.d_2 authFlow = $authMetaInfo.authFlow;
            AuthEvent.AuthEventType eventType;
            // A null flow maps to -1; otherwise the ordinal indexes FLOW_EVENT_CASES, so BY_LOGIN
            // (ordinal 4) reads 4 and LOGIN (ordinal 7) also reads 4, both tracked as
            // AUTH_BY_LOGIN.
            switch (authFlow == null ? -1 : FLOW_EVENT_CASES[authFlow.ordinal()]) {
                case -1:
                case 7:
                    eventType = AuthEvent.AuthEventType.AUTH_BY_UNKNOWN;
                    break;
                case 1:
                    eventType = AuthEvent.AuthEventType.AUTH_SILENT;
                    break;
                case 2:
                    eventType = AuthEvent.AuthEventType.REGISTRATION;
                    break;
                case 3:
                    eventType = AuthEvent.AuthEventType.AUTH_FAST_SILENT;
                    break;
                case 4:
                    eventType = AuthEvent.AuthEventType.AUTH_BY_LOGIN;
                    break;
                case 5:
                    eventType = AuthEvent.AuthEventType.AUTH_BY_OAUTH;
                    break;
                case 6:
                    eventType = AuthEvent.AuthEventType.AUTH_BY_BUTTON;
                    break;
                case 8:
                    eventType = AuthEvent.AuthEventType.AUTH_BY_PHONE;
                    break;
                // Every value in the table has a case above, so this branch is reached only if the
                // table gains a new value.
                default:
                    throw new IllegalItemException();
            }
            Intrinsics.checkNotNullParameter(eventType, "event");
            Analytics.INSTANCE.track(eventType, null);
            return;
        default:
            // Kind 1: the pair's first element is the user info and the second is the provider
            // data that came with it.
            final Pair pair = (Pair) value;
            final ProfileProviderData $profileData = (ProfileProviderData) captured1;
            final ProfileHandler this$0 = (ProfileHandler) captured4;
            final PassportData $shownData = (PassportData) captured2;
            final ProfileHandler.ProfileCallback $delegateCallback = (ProfileHandler.ProfileCallback) captured3;
            final CompositeDisposable $disposables = (CompositeDisposable) captured5;
            Intrinsics.checkNotNullParameter($profileData, "$profileData");
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            Intrinsics.checkNotNullParameter($shownData, "$shownData");
            Intrinsics.checkNotNullParameter($delegateCallback, "$delegateCallback");
            Intrinsics.checkNotNullParameter($disposables, "$disposables");
            final UserInfo userInfo = (UserInfo) pair.getFirst();
            final ProfileProviderData providerData = (ProfileProviderData) pair.getSecond();
            final ProfileShortInfo shortInfo = $profileData.profileData;
            // This is a reference comparison: the result callback fires only when the pair's
            // provider data is a different object from the captured one, and it is given the
            // captured shown data.
            if (providerData != $profileData) {
                final Function1<PassportData, Unit> callback = this$0.resultCallback;
                if (callback != null) {
                    callback.invoke($shownData);
                }
            }
            // A user who needs a password is sent to the ask-password screen, prefilled with the
            // captured profile's full name, phone and photo.
            if (userInfo.needsPassword) {
                final String login = userInfo.login;
                final TokenResult.TokenData tokenData = new TokenResult.TokenData(shortInfo.getFullName(), shortInfo.phone, shortInfo.photo200);
                final ProfileAskPasswordData askData = new ProfileAskPasswordData(login, tokenData);
                final AuthRouter authRouter = this$0.authRouter;
                // Throws NullPointerException when the handler has no router, before any listener
                // is registered.
                Objects.requireNonNull(authRouter);
                // The listener is registered with AuthManager before navigating, so the wrapper
                // around the delegate callback is already listening when the ask-password screen
                // opens.
                AuthManager.INSTANCE.addListener(new AuthRouterCallback($delegateCallback));
                authRouter.navigator.askPassword(askData);
            } else {
                final String login = userInfo.login;
                final String phone = shortInfo.phone;
                // Without a phone there is nothing to authenticate with here, so the delegate gets
                // onFailure with a null argument; an empty phone counts as missing.
                if (phone == null || phone.length() == 0) {
                    $delegateCallback.onFailure(null);
                } else {
                    final AuthData.ByPhone params = new AuthData.ByPhone("", phone, login, false, 0, null, false, false, false, 504);
                    // Authenticates by phone with the user's login under a fresh INTERNAL meta
                    // info; the resulting call is registered with the captured disposables through
                    // ApiCall.addTo.
                    ApiCall.addTo(this$0.interactor.authenticate(params, new AuthMetaInfo(null, null, null, com.vk.auth.main.d_2.INTERNAL, 7), false, $delegateCallback), $disposables);
                }
            }
            return;
        }
    }

    /**
     * Kind 0: slots 1 to 5 hold the first user list, app context, auth result, second user list
     * and auth meta info, in parameter order.
     */
    public AuthEventConsumer(
        final UserEntries $exchangeUsers,
        final Context $appContext,
        final AuthResult $authResult,
        final UserEntries $exchangedUsers,
        final AuthMetaInfo $authMetaInfo
    ) {
        this.kind = 0;
        this.captured1 = $exchangeUsers;
        this.captured2 = $appContext;
        this.captured3 = $authResult;
        this.captured4 = $exchangedUsers;
        this.captured5 = $authMetaInfo;
    }

    /**
     * Kind 1 does not use parameter order: the handler goes to slot 4 and the shown data to slot
     * 2, matching the casts in accept's default branch.
     */
    public AuthEventConsumer(
        final ProfileProviderData $profileData,
        final ProfileHandler profileHandler,
        final PassportData shownData,
        final ProfileHandler.ProfileCallback $delegateCallback,
        final CompositeDisposable $disposables
    ) {
        this.kind = 1;
        this.captured1 = $profileData;
        this.captured4 = profileHandler;
        this.captured2 = shownData;
        this.captured3 = $delegateCallback;
        this.captured5 = $disposables;
    }
}
