/*
 * Shared consumers for auth streams, one static instance per kind, whose accept switches on that
 * kind to pick a body. The bodies save the signed-in user id to superapp analytics, store the
 * first listed user's session and account, save profile info, log or report failures, or replace
 * the shared silent-auth user list. Several instances only cast the value they receive and do
 * nothing else with it. No instance keeps state of its own, so the same object can serve any
 * number of subscriptions.
 */
package app.auth.session;

import android.os.Bundle;

import accounts.AccountData;

import api.SessionUtils;

import analytics4.Analytics;

import app.auth.VkSdkCore;
import app.auth.UserStorage;

import collections.CollectionUtils;

import com.vk.dto.common.id.UserId;

import debuglog.DebugLog;

import events.AuthEvent;

import app.font.Intrinsics;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;


import app.network.state.NetworkState;
import network.NetworkStateProvider;

import app.account2.ProfileShortInfo;

import queue.EventQueue;

import logging.AuthError;
import logging.Logger2;
import app.auth.ThrowableLogger;

import analytics4.ErrorReporter;

import app.auth.model.AuthResult;

import mr.Consumer;

import app.auth.helper.AuthHelperApi;

import silent.SilentAuthState;

import kotlin.Lazy;

import app.superapp.SuperappServices;

import session.AuthInfo;

import app.sdk.AnalyticsTracker;

import app.list.UserItem;

public final class EventConsumer implements Consumer {

    // Selects which of the shared consumer bodies runs
    public final int kind;
    public static final EventConsumer SAVE_USER_ID = new EventConsumer(0);
    public static final EventConsumer UPDATE_USERS = new EventConsumer(1);
    public static final EventConsumer IGNORE_ERROR = new EventConsumer(2);
    public static final EventConsumer STORE_LOGIN_DATA = new EventConsumer(3);
    public static final EventConsumer LOG_FAILURE = new EventConsumer(4);
    public static final EventConsumer REPORT_FAST_LOGIN_ERROR = new EventConsumer(5);
    public static final EventConsumer REPORT_SILENT_INFO_ERROR = new EventConsumer(6);
    public static final EventConsumer LOG_EXCEPTION = new EventConsumer(7);
    public static final EventConsumer LOG_NETWORK_ERROR = new EventConsumer(8);
    public static final EventConsumer IGNORE_USER_ERROR = new EventConsumer(9);
    public static final EventConsumer STORE_EXCHANGE_USERS = new EventConsumer(10);
    public static final EventConsumer IGNORE_BOOLEAN = new EventConsumer(11);
    public static final EventConsumer IGNORE_PROFILE = new EventConsumer(12);
    public static final EventConsumer LOG_ERROR = new EventConsumer(13);
    public static final EventConsumer IGNORE_AUTH_ERROR = new EventConsumer(14);

    @Override
    public final void accept(Object value) {

        switch (kind) {
        case 0:
            final AuthResult authResult = (AuthResult) value;

            // The id goes to the tracker in a Bundle under USER_ID through restoreState; only
            // afterwards is onUserChanged called with the same id.
            final AnalyticsTracker tracker = SuperappServices.getSuperappAnalytics();
            final UserId id = authResult.userId;
            Intrinsics.checkNotNullParameter(id, "id");
            final Bundle bundle = new Bundle();
            bundle.putParcelable("USER_ID", id);
            tracker.restoreState(bundle);
            SuperappServices.getSuperappAnalytics().onUserChanged(authResult.userId);
            return;
        case 1:
            final List users = (List) value;
            final VkSdkCore instance = VkSdkCore.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(users, "it");
            // Only the first user is used; an empty list yields null, and nothing is saved.
            final UserItem user = (UserItem) CollectionUtils.getOrNull(users, 0);
            if (user != null) {
                final UserId userId = user.id;
                final AuthInfo currentUser = instance.syncCurrentUser();
                final ProfileShortInfo authInfo = instance.getAuthInfo();
                // The session save and the account record both need the current user and the auth info. If
                // either is missing, neither happens.
                if (currentUser != null && authInfo != null) {
                    // The session is stored under the listed user's id but with the current user's
                    // token, secret, expiry and creation time.
                    SessionUtils.save(userId, currentUser.accessToken, currentUser.secret, currentUser.expiresInSec, currentUser.createdMs);
                    final AuthHelperApi signUpStore = instance.getSignUpModel().getHelper();
                    // With no helper, the session is still saved but no account record is added.
                    if (signUpStore != null) {
                        final String fullName = authInfo.getFullName();
                        // A null full name becomes an empty name rather than stopping the account
                        // from being added.
                        final String firstName = fullName == null ? "" : fullName;
                        signUpStore.addAccount(new AccountData(userId, firstName, currentUser.accessToken, currentUser.secret, currentUser.expiresInSec, null, currentUser.createdMs));
                    }
                }
            }
            return;
        case 2:
            final Throwable it = (Throwable) value;
            final VkSdkCore instance2 = VkSdkCore.INSTANCE;
            return;
        case 3:
            final ProfileShortInfo profileShortInfo = (ProfileShortInfo) value;
            ((UserStorage) VkSdkCore.INSTANCE.getSettingsStorage()).saveProfileInfo(profileShortInfo);
            return;
        case 4:
            final ProfileShortInfo it2 = (ProfileShortInfo) value;
            return;
        case 5:
            final Throwable it3 = (Throwable) value;
            // Throwables from REPORT_FAST_LOGIN_ERROR and from LOG_ERROR go through the same
            // ThrowableLogger call.
            ThrowableLogger.INSTANCE.log(it3);
            return;
        case 6:
            final Throwable e = (Throwable) value;
            // The received throwable is not passed on; only a fixed message and the
            // SILENT_AUTH_INFO_OBTAIN_ERROR event are recorded.
            Logger2.log(new AuthError("[FastLoginPresenter] failed to obtain silent users info"));
            Analytics.INSTANCE.track(AuthEvent.AuthEventType.SILENT_AUTH_INFO_OBTAIN_ERROR, null);
            return;
        case 7:
            final Throwable it4 = (Throwable) value;
            DebugLog.error(it4);
            return;
        case 8:
            final Throwable it5 = (Throwable) value;
            final NetworkStateProvider instance3 = NetworkStateProvider.INSTANCE;
            Intrinsics.checkNotNullExpressionValue(it5, "it");
            final Object[] args = new Object[1];
            // When the emitter holds no value yet, the lazily created default state is used for
            // both log lines instead.
            NetworkState currentState = NetworkStateProvider.emitter.getValue();
            if (currentState == null) {
                final NetworkState companion = NetworkState.EMPTY;
                currentState = (NetworkState) ((Lazy) NetworkState.DEFAULT).getValue();
            }
            DebugLog.debug("Current emitter state = " + currentState);
            args[0] = "NetworkManager handled exception. Current network state = " + currentState;
            // The throwable is logged as a warning together with the state text, after a separate
            // debug line naming the same state.
            DebugLog.warn(it5, args);
            return;
        case 9:
            final Throwable it6 = (Throwable) value;
            final ErrorReporter instance4 = ErrorReporter.INSTANCE;
            return;
        case 10:
            // Replaces the static list in SilentAuthState with the received list, so every later
            // reader of that field sees this list.
            SilentAuthState.users = (List) value;
            return;
        case 11:
            final Boolean result = (Boolean) value;
            return;
        case 12:
            final app.leaderboard.PermissionsResponse state = (app.leaderboard.PermissionsResponse) value;
            return;
        case 13:
            final Throwable it7 = (Throwable) value;
            ThrowableLogger.INSTANCE.log(it7);
            return;
        default:
            final Throwable it8 = (Throwable) value;
            final ConcurrentLinkedQueue<EventQueue.Event> queue = EventQueue.QUEUE;
            return;
        }
    }

    /**
     * Kinds 0 to 13 each select their own branch; any other value, including the 14 of
     * IGNORE_AUTH_ERROR, runs the default branch.
     */
    public EventConsumer(final int kind
    ) {
        this.kind = kind;
    }
}
