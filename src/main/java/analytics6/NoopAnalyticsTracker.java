/*
 * Implements the tracker interface with no effect and exposes one shared instance. Only
 * getInstallId returns a value. The only work any method does is null-checking some of its
 * reference arguments.
 */
package analytics6;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.vk.dto.common.id.UserId;

import app.sdk.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

import jr.q_2;

import wr.m_2;

/**
 * Tracker that records nothing; no method tracks, stores or sends anything. Some only hand their
 * arguments to Intrinsics.checkNotNullParameter.
 */
public final class NoopAnalyticsTracker implements AnalyticsTracker {

    /**
     * Holds no state, so this single instance can serve all callers.
     */
    public static final NoopAnalyticsTracker INSTANCE = new NoopAnalyticsTracker();

    @Override
    public void initialize(Application application) {
        // checkNotNullParameter throws on null, so even this no-op rejects a null application.
        Intrinsics.checkNotNullParameter(application, "app");
    }

    @Override
    public void restoreState(Bundle bundle) {
    }

    @Override
    public void onUserChanged(UserId id) {
        Intrinsics.checkNotNullParameter(id, "userId");
    }

    /**
     * Unlike onUserChanged, the id is not checked here, so null is accepted.
     */
    @Override
    public void onLogout(UserId id) {
    }

    @Override
    public void logError(Throwable error) {
    }

    @Override
    public void trackOpen(long appId, UserId userId, String queryParams) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(queryParams, "queryParams");
    }

    @Override
    public void trackView(long appId, UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void trackScreen(String screenName) {
    }

    @Override
    public void trackClose(long appId, UserId userId, String screenName) {
        // Only userId is checked; a null screenName is accepted.
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void trackEvent(long id, UserId userId, String eventName, String eventValue, Map<String, String> params) {
        // Only userId is checked; eventName, eventValue and params may be null.
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public void trackMenuItem(boolean selected, int position, AnalyticsTracker.MenuItem2 item) {
    }

    @Override
    public void trackUserAction(long appId, UserId userId, String action) {
        Intrinsics.checkNotNullParameter(userId, "userId");
    }

    @Override
    public q_2<String> getInstallId(Context context) {
        // Builds a new m_2 from an empty string on each call rather than reusing one.
        return new m_2<>("");
    }

    @Override
    public void trackNotificationsChanged(boolean enabled, int count) {
    }

    @Override
    public void trackModalEvent(boolean shown, AnalyticsTracker.ModalEvent notificationAction) {
        Intrinsics.checkNotNullParameter(notificationAction, "notificationAction");
    }

    @Override
    public void trackSettingToggle(boolean enabled, long appId, AnalyticsTracker.SettingToggle actionMenuClick) {
        Intrinsics.checkNotNullParameter(actionMenuClick, "actionMenuClick");
    }

    @Override
    public void trackRecommendationModal(long appId, AnalyticsTracker.ModalButton click) {
        Intrinsics.checkNotNullParameter(click, "click");
    }

    /**
     * Both the name and the params go through Intrinsics.checkNotNullParameter, unlike trackScreen, which checks nothing.
     */
    @Override
    public void trackCustom(String name, Map<String, String> params) {
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(params, "params");
    }
}
