/*
 * Supplies shared Consumer instances, each built with a kind number that accept() switches on to
 * log, record, cancel or clear something. The fifteen constants use kinds 0 to 14. Kind 14, and
 * any kind without its own case, goes to the default branch. A static copy-on-write set holds
 * listener objects, with add, remove and forEach over it, and is separate from the instances.
 */
package app.auth;

import android.util.Log;

import analytics4.Analytics;
import api.ApiException;
import app.cache.ResultCache;
import app.log.ErrorLogger;
import app.font.Intrinsics;
import kotlin.Unit;
import logging.Logger2;
import app.network.state.NetworkChange;
import connectivity.NetworkManager;
import app.reporting.ErrorSink;
import mr.Consumer;
import app.superapp.SuperappServices;
import app.superapp.bridge.SuperappBridge;
import app.sdk.Loader;
import auth.silent.AuthTracker;

public final class CallbackConsumer implements Consumer {
    public static final CallbackConsumer ERROR_LOGGER;
    public static final CallbackConsumer SCOPE_PROVIDER;
    public static final CallbackConsumer LOG_ERROR;
    public static final CallbackConsumer UNIT;
    public static final CallbackConsumer ERROR_REPORTER;
    public static final CallbackConsumer LOG_THROWABLE;
    public static final CallbackConsumer NETWORK_CHANGE;
    public static final CallbackConsumer NETWORK_ERROR;
    public static final CallbackConsumer SINK;
    public static final CallbackConsumer API_ERROR;
    public static final CallbackConsumer AUTH_TRACKER;
    public static final CallbackConsumer IGNORED;
    public static final CallbackConsumer LOADER_CANCEL;
    public static final CallbackConsumer CACHE_CLEAR;
    public static final CallbackConsumer SUPERAPP_ERROR;

    /**
     * Fixed at construction; it selects the branch accept() runs and so also the argument type it
     * expects.
     */
    public final int kind;

    public CallbackConsumer(int i) {
        this.kind = i;
    }

    /** The sign-in core's listeners (VkSdkCore.addCallback / removeCallback / forEachCallback). */
    public static final java.util.Set<Object> listeners = new java.util.concurrent.CopyOnWriteArraySet<>();

    /**
     * Returns false when the listener was already present.
     */
    public static boolean add(Object listener) {
        return listeners.add(listener);
    }

    public static boolean remove(Object listener) {
        return listeners.remove(listener);
    }

    /**
     * Runs the action on the calling thread, in insertion order. An exception from the action
     * stops the pass, and later listeners are not called.
     */
    public static void forEach(java.util.function.Consumer<Object> action) {
        for (Object listener : listeners) {
            action.accept(listener);
        }
    }

    static {
        ERROR_LOGGER = new CallbackConsumer(0);
        SCOPE_PROVIDER = new CallbackConsumer(1);
        LOG_ERROR = new CallbackConsumer(2);
        UNIT = new CallbackConsumer(3);
        ERROR_REPORTER = new CallbackConsumer(4);
        LOG_THROWABLE = new CallbackConsumer(5);
        NETWORK_CHANGE = new CallbackConsumer(6);
        NETWORK_ERROR = new CallbackConsumer(7);
        SINK = new CallbackConsumer(8);
        API_ERROR = new CallbackConsumer(9);
        AUTH_TRACKER = new CallbackConsumer(10);
        IGNORED = new CallbackConsumer(11);
        LOADER_CANCEL = new CallbackConsumer(12);
        CACHE_CLEAR = new CallbackConsumer(13);
        SUPERAPP_ERROR = new CallbackConsumer(14);
    }

    @Override
    public final void accept(Object t) {
        // Each case casts t to its own type. A value of another type throws ClassCastException.
        switch (this.kind) {
            case 0:
                // Cases 0, 1, 3, 8, 10 and 11 only cast the value and read a singleton; they do
                // nothing more with the value.
                Boolean enabled = (Boolean) t;
                VkSdkCore sdkCore = VkSdkCore.instance;
                break;
            case 1:
                Throwable throwable = (Throwable) t;
                VkSdkCore.DefaultScopeProvider providedScope = VkSdkCore.DefaultScopeProvider.INSTANCE;
                break;
            case 2:
                // Logs the stack trace under the "AuthLib" tag with an empty message.
                Log.e("AuthLib", "", (Throwable) t);
                break;
            case 3:
                Unit unit = (Unit) t;
                break;
            case 4:
                Throwable throwable2 = (Throwable) t;
                ErrorLogger.INSTANCE.log(throwable2);
                break;
            case 5:
                Logger2.logError((Throwable) t);
                break;
            case 6:
                NetworkChange result = (NetworkChange) t;
                NetworkManager manager = NetworkManager.instance;
                // Logs only the simple class name of the new status object.
                Logger2.logInfo("Network status changed - " + result.getClass().getSimpleName());
                break;
            case 7:
                Throwable it = (Throwable) t;
                NetworkManager networkManager = NetworkManager.instance;
                Intrinsics.checkNotNullExpressionValue(it, "it");
                // The message shows the network status current when the error is handled, not when
                // it happened.
                Logger2.logError(it,
                        "NetworkManager handled exception. Current network status = "
                        + NetworkManager.networkStatus.getValue().getClass().getSimpleName());
                break;
            case 8:
                Throwable error2 = (Throwable) t;
                ErrorSink sink = ErrorSink.instance;
                break;
            case 9:
                Throwable exc = (Throwable) t;
                if (exc instanceof ApiException) {
                    int errorCode = ((ApiException) exc).code;

                    // A code of -1 leaves the last recorded code in place. Example: code 5 stores
                    // 5, and a later -1 keeps 5.
                    if (errorCode != -1) {
                        Analytics analytics = Analytics.instance;
                        Analytics.lastErrorCode = errorCode;
                    }
                }
                break;
            case 10:
                Throwable it2 = (Throwable) t;
                AuthTracker tracker = AuthTracker.instance;
                break;
            case 11:
                Throwable error3 = (Throwable) t;
                break;
            case 12:
                // The Boolean is not consulted; the share loader is cancelled whenever one is
                // present.
                Boolean isLoggedOut = (Boolean) t;
                Loader loader = SuperappServices.superappShareBridge;
                if (loader != null) {
                    loader.cancel();
                }
                break;
            case 13:
                // Ignores its argument and empties the shared result cache.
                ResultCache.entries.clear();
                break;
            default:
                // Reached by kind 14 and any other kind without its own case; logs the throwable
                // through ErrorLogger.
                Throwable error4 = (Throwable) t;
                SuperappBridge.Holder bridge = SuperappBridge.holder;
                ErrorLogger.INSTANCE.log(error4);
        }

    }
}
