/*
 * Implements many small RxJava consumers in one class, each chosen by the int kind given to the
 * constructor; the static fields are ready-made instances. accept casts its argument to the type
 * its kind expects. It then records the value in analytics, reports it to AuthManager, logs it, or
 * only reads it. A consumer subscribed to a stream of another type throws ClassCastException on
 * the first item.
 */
package app.auth.session;

import android.util.Log;

import java.util.List;
import java.util.concurrent.ConcurrentLinkedQueue;

import accounts.AccountCache;
import ads.slot.AdManager;
import analytics4.Analytics;
import api.ApiException;
import app.auth.AuthManager;
import app.auth.ListFieldAppender;
import auth4.AuthResponse;
import debuglog.DebugLog;
import kotlin.Unit;
import locator.ServiceLocator;
import network.NetworkStateProvider;
import app.network.state.NetworkState;
import oauth.Provider;
import app.account2.ProfileShortInfo;
import queue.TaskQueue;
import app.log.ErrorLogger;
import logging.ErrorLog;
import logging.Logger2;
import state.StateHolder;
import vkauth.ApiText;

public final class ResultConsumer implements io.reactivex.functions.Consumer {

    public final int kind;

    public static final ResultConsumer setUserIdConsumer = new ResultConsumer(0);
    public static final ResultConsumer onLoginSuccessConsumer = new ResultConsumer(1);

    public static final ResultConsumer onLoginErrorConsumer = new ResultConsumer(2);
    public static final ResultConsumer logSuccessConsumer = new ResultConsumer(3);
    public static final ResultConsumer noOpConsumer = new ResultConsumer(4);
    public static final ResultConsumer onTokenRefreshConsumer = new ResultConsumer(5);

    public static final ResultConsumer setErrorCodeConsumer = new ResultConsumer(6);

    public static final ResultConsumer onBooleanConsumer = new ResultConsumer(15);

    public static final ResultConsumer onNetworkStateConsumer = new ResultConsumer(8);
    public static final ResultConsumer onCloseConsumer = new ResultConsumer(9);
    public static final ResultConsumer onLogErrorConsumer = new ResultConsumer(10);
    public static final ResultConsumer onEmptyListConsumer = new ResultConsumer(11);
    public static final ResultConsumer onIgnoredErrorConsumer = new ResultConsumer(13);
    public static final ResultConsumer onServiceErrorConsumer = new ResultConsumer(12);
    public static final ResultConsumer onSmartLockConsumer = new ResultConsumer(14);
    /** Takes the silent sign-in's provider check (a Boolean), as onBooleanConsumer does. */
    public static final ResultConsumer INSTANCE = onBooleanConsumer;

    public ResultConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        // The default label sits between cases, but Java still matches 14, 12 and 13 to their own
        // labels; default only takes kinds without a label, such as 15.
        switch (kind) {
            case 0: {
                AuthResponse authResponse = (AuthResponse) object;
                Analytics analytics = Analytics.INSTANCE;
                // Analytics.userId is static, so the last response passed here decides the id for
                // all later events.
                Analytics.userId = authResponse.userId;
                return;
            }
            case 1: {
                final ApiText apiText = (ApiText) object;
                AuthManager bridge = AuthManager.INSTANCE;
                // The result is reported with a fixed provider and a second one derived from the
                // ApiText by Provider.Companion.from.
                bridge.onAuthResult(Provider.VK, Provider.Companion.from(apiText));
                return;
            }
            case 2: {
                Throwable th = (Throwable) object;
                AuthManager bridge = AuthManager.INSTANCE;
                Logger2.logException(th);
                return;
            }
            case 3: {
                ProfileShortInfo profileShortInfo = (ProfileShortInfo) object;
                return;
            }
            case 4: {
                // Logged at error level with the AuthLib tag and an empty message; the throwable
                // supplies the stack trace.
                Log.e("AuthLib", "", (Throwable) object);
                return;
            }
            case 5: {
                Throwable t = (Throwable) object;
                ListFieldAppender manager = ListFieldAppender.NONE;
                // The failure is wrapped in an ErrorLog with the manager's message, so it
                // is reported with that context.
                Logger2.log(new ErrorLog("[VkExtendTokenManager] sending extended hash failed", t));
                return;
            }
            case 8: {
                NetworkState state = (NetworkState) object;
                NetworkStateProvider monitor = NetworkStateProvider.INSTANCE;
                DebugLog.log("Network state changed - " + state);
                return;
            }
            case 9: {
                Throwable th = (Throwable) object;
                // An ApiException with code 5 sets Analytics.errorCode to 5. Code -1, which
                // TaskCallable gives its fallback network error, leaves it unchanged, and any
                // other throwable is ignored.
                if (th instanceof ApiException) {
                    int code = ((ApiException) th).code;
                    if (code != -1) {
                        Analytics analytics2 = Analytics.INSTANCE;
                        Analytics.errorCode = code;
                    }
                }
                return;
            }
            case 10: {
                List list2 = (List) object;
                AccountCache cache = AccountCache.INSTANCE;
                return;
            }
            case 11: {
                Throwable th = (Throwable) object;
                int i2 = AdManager.DEFAULT_FLAGS;
                // Logged through ErrorLogger rather than Logger2, unlike kinds 2 and 5.
                ErrorLogger.INSTANCE.log(th);
                return;
            }
            case 6: {
                Unit unit = (Unit) object;
                return;
            }
            case 7: {
                // Kind 7 has no static instance here; it only reads ServiceLocator.INSTANCE.
                ServiceLocator locator = ServiceLocator.INSTANCE;
                return;
            }
            default: {
                // Reached by kind 15 (onBooleanConsumer) and by any kind without its own label;
                // the value must be a Boolean.
                Boolean it = (Boolean) object;
                ConcurrentLinkedQueue<TaskQueue.Task> pending = TaskQueue.pending;
                return;
            }
            case 14: {
                Boolean it = (Boolean) object;
                final int j = StateHolder.mode;
                return;
            }
            case 12:
                // Kind 12 does no cast, so it accepts any value, including null.
                break;
            case 13: {
                Throwable th = (Throwable) object;
                break;
            }
        }
    }
}
