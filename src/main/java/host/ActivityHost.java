package host;

import android.app.Activity;

import app.leaderboard.ApiApplication;
import java.util.List;

/**
 * The screen that shows a mini app, and the presenter that drives it; the screen and its presenter
 * hand themselves in, the bridge handlers call them through these members.
 */
public interface ActivityHost {

    Companion Companion = new Companion();

    /**
     * Opens a mini app (by its id or its url) from a host screen or bridge. The mini-app screens are
     * the superapp SDK's, which this app does not have, so nothing opens.
     */
    final class Companion {
        /** The Kotlin default-arguments form; the flags and options are the SDK's. */
        public void open(Object from, Object app, boolean z1, Object o1, Object o2, boolean z2, boolean z3, int mask, Object marker) {
        }
    }

    Activity getActivity();

    Callbacks getCallbacks();

    /** The subscriptions that end with the screen. */
    io.reactivex.disposables.CompositeDisposable getDisposables();

    void show();

    /** Closes the screen: its activity finishes. */
    default void close() {
        Activity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    void refresh();

    void showTexts(List<String> texts);

    /** Hands a payload the page sent to the app under appId, for the request requestId. */
    void sendPayload(long appId, long requestId, String payload);

    /** What the host shows now; null while it has no state to tell. */
    HostState getHostState();

    /** Whether the mini app appId is the one on screen. */
    boolean isAppShown(long appId);

    /** The title the host's screen shows. */
    String getScreenTitle();

    /** Runs a script the mini app's survey sent in the host's page. */
    void showScript(String script);

    /**
     * Shows the mini app's request for items of the user's identity card (ids: the items asked for)
     * over the card the user has. None by default.
     */
    default void showRequest(List<?> ids, app.identity.WebIdentityCardData card, ApiApplication app) {
    }

    /**
     * Asks the user to allow the mini app's scopes (for the account userId, or null) and tells callback
     * the answer. The scopes dialog is the superapp SDK's, which this app does not have: none by default.
     */
    default void showScopesDialog(List<String> scopes, Long userId, ApiApplication app, ScopesCallback callback) {
    }

    /** Shows the group a mini app asked about with the user's member status. The group box is the superapp SDK's: none by default. */
    default void showGroupInfo(groups.GroupInfoResult groupInfo) {
    }

    /**
     * Shows the sheet over the screen's activity: its title, subtitle and its two buttons, each running its listener;
     * closing it otherwise (back, outside) runs its dismiss callback. Nothing shows without an activity.
     */
    default void showBottomSheet(app.model3.WebAppBottomSheet sheet) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(activity)
                .setTitle(sheet.title)
                .setMessage(sheet.subtitle);
        if (sheet.primaryButton != null) {
            builder.setPositiveButton(sheet.primaryButton.title, (dialog, which) -> sheet.primaryButton.clickListener.onClick());
        }
        if (sheet.secondaryButton != null) {
            builder.setNegativeButton(sheet.secondaryButton.title, (dialog, which) -> sheet.secondaryButton.clickListener.onClick());
        }
        if (sheet.dismissCallback != null) {
            builder.setOnCancelListener(dialog -> sheet.dismissCallback.onDismiss());
        }
        builder.show();
    }

    /** The scopes dialog's answer: the scopes allowed, or a refusal. */
    interface ScopesCallback {
        void onScopesAllowed(List<String> scopes);

        void onScopesDenied();
    }

    interface HostState {
        boolean isBannerAdShowing();
    }

    interface MiniAppPresenter {
        ActivityHost getView();

        long getAppId();

        /** The mini app shown; null while it is not loaded. */
        ApiApplication getApp();

        default ApiApplication getApplication() {
            return getApp();
        }

        long getId();

        /**
         * The mini app's permission manager (app.permissions.PermissionManager), whose commands the
         * bridge handlers run; typed by the caller, as that class is not in the build yet. None by
         * default.
         */
        default <T> T getPermissionManager() {
            return null;
        }

        /**
         * The navigator that shows the mini app's native ads (miniapp.navigation.MiniAppNavigator); typed by the
         * caller, as that class is not in the build yet. None by default: the ads load nothing.
         */
        default <T> T getNavigator() {
            return null;
        }

        /** Gets the user's identity card a mini app's request was answered with. None by default. */
        default void onIdentityCardData(app.identity.WebIdentityCardData webIdentityCardData) {
        }

        void setLoading(boolean loading);

        /** The mini app asked for a banner ad (SHOW_BANNER_AD). Nothing by default. */
        default void notifyBannerRequested() {
        }

        /** The location shown for the app; null clears it. */
        void setLocation(String location);

        /** The presenter's state as BaseAppPresenter keeps it. */
        void startAutoRefresh();

        boolean isReady();

        void setReady(boolean ready);

        boolean hasApp();

        boolean isEnabled();

        String buildQueryString(org.json.JSONObject params);

        void setDirty(boolean dirty);

        void setVisible(boolean visible);

        app.ui.UrlFragment getReferrer();

        void setReferrer(String referrer);

        boolean isAvailable();

        boolean canPurchase();

        boolean isSubscribed();

        boolean isVisibleInApp();

        boolean isMobile();

        boolean isBlocked();

        Long getGroupId();

        boolean isVisible();

        java.util.Map<String, String> getParams();

        app.launch.EntryPoint getEntryPoint();

        String getTitle();

        adapters.WrapperHolder getTracker();

        app.statusbar.StatusBarStyler getBanner();

        void setBanner(app.statusbar.StatusBarStyler banner);

        boolean isOwnedByUser();

        String getLocalizedSource();

        void updateApp(ApiApplication app);

        ApiApplication requireApp();

        String getUrl();

        String getSourceOrNull();

        List<app.lifecycle.AppObserver> getEvents();

        app.analytics.AppAnalytics getAnalytics();

        app.launch.LaunchTracker getEntry();
    }

    interface Callbacks {
        void onBannerHidden();
    }

    /** Stops handing the screen's activity results to listener. The screen keeps none by default. */
    default void removeActivityResultListener(app.activity.ActivityResultListener listener) {
    }
}
