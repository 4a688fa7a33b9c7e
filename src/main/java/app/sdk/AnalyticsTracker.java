/*
 * Receives analytics from the app. Events include user actions, opens, closes and views keyed by a
 * long id and a UserId, plus menu, modal, setting-toggle, notification, error and custom events
 * with string maps. Lifecycle hooks initialize the tracker with the Application, restore state
 * from a Bundle and react to a user change or a logout. An asynchronous call looks up an install
 * id for a Context.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.vk.dto.common.id.UserId;

import java.util.Map;

public interface AnalyticsTracker {
    void trackUserAction(long j, UserId uid, String str);
    void trackMenuItem(boolean z, int i, MenuItem2 menuItem);
    void trackNotificationsChanged(boolean z, int i);
    void trackScreen(String str);
    void onUserChanged(UserId uid);
    void logError(Throwable throwable);
    void trackEvent(long j, UserId uid, String str, String str2, Map<String, String> map);
    jr.q_2<String> getInstallId(Context context);
    void trackOpen(long j, UserId uid, String str);
    void trackRecommendationModal(long j, ModalButton modalButton);
    void initialize(Application application);
    void trackClose(long j, UserId uid, String str);
    void trackView(long j, UserId uid);
    void restoreState(Bundle bundle);
    void trackModalEvent(boolean z, ModalEvent modalEvent);
    void trackCustom(String str, Map<String, String> map);
    void trackSettingToggle(boolean z, long j, SettingToggle settingToggle);
    void onLogout(UserId uid);

    /**
     * Which recommendation-modal button was pressed, as passed to trackRecommendationModal.
     */
    enum ModalButton {
        RECOMMENDATION_MODAL_RECOMMEND,
        RECOMMENDATION_MODAL_CANCEL;
    }

    /**
     * Setting change passed to trackSettingToggle; most values come in enable/disable, show/hide
     * or add/remove pairs, and ADD_TO_FAVORITES is the one without a partner.
     */
    enum SettingToggle {
        ADD_TO_FAVORITES,
        ENABLE_NOTIFICATIONS,
        DISABLE_NOTIFICATIONS,
        ENABLE_BADGES,
        DISABLE_BADGES,
        SHOW_DEBUG_MENU,
        HIDE_DEBUG_MENU,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS;
    }

    /**
     * Menu entry passed to trackMenuItem.
     */
    enum MenuItem2 {
        SHARE,
        REMOVE_FROM_FAVORITES,
        COPY,
        ADD_TO_HOME_SCREEN,
        ALL_APPS,
        ABOUT_SCREEN,
        REPORT,
        CLEAR_CACHE,
        DELETE,
        ADD_TO_RECOMMENDATIONS,
        REMOVE_FROM_RECOMMENDATIONS;
    }

    /**
     * Modal event for trackModalEvent: the modal was shown, closed by swipe or timeout, or its
     * settings were opened.
     */
    enum ModalEvent {
        SHOWED,
        CLOSED_BY_SWIPE,
        CLOSED_BY_TIMEOUT,
        SETTINGS_OPENED;
    }
}
