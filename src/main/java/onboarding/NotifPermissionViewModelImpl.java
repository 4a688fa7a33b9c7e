/*
 * Drives the notification-permission step by logging, tracking analytics, updating stored push
 * preferences and signalling the UI through two event streams. Constructing it stamps the current
 * time as the last-shown time of the request. An allow click records a click event and emits on
 * requestEvents so an observer can launch the system prompt; each of the three outcomes then
 * records a toggle event and emits on closeEvents. A permanent denial overwrites the stamp with
 * Long.MAX_VALUE, and a grant stores pushEnabled and schedules push settings work.
 */
package onboarding;

import androidx.lifecycle.LiveData;

import analytics2.ActionType;
import analytics2.ElementType;
import analytics2.NotificationAnalytics;

import app.livedata.PendingLiveData;

import kotlin.Pair;
import kotlin.Unit;

import logging.AppLogger;
import logging.LoggerRegistry;

import app.rubrics.datasource.CacheFactory;

import rubrics.PushSettingsScheduler;

import ru.pelraro.mailnews.featurecontrollers.NotifPermRequestFeatureController;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotifPermissionViewModelImpl extends NotifPermissionViewModel {
  public static final Companion Companion = new Companion(null);

  public final NotificationAnalytics analytics;

  public final NotifPermRequestFeatureController notifPermissionController;

  /**
   * Same object as closeEventsLive, typed as LiveData so getCloseEvents hands out a read-only
   * view; emissions go through closeEventsLive.
   */
  public final LiveData<Unit> closeEvents;

  public final PendingLiveData<Unit> closeEventsLive;

  public final PushSettingsScheduler onboardingPrefs;

  /**
   * Same object as requestEventsLive, which is emitted only from onAllowClicked.
   */
  public final LiveData<Unit> requestEvents;

  public final PendingLiveData<Unit> requestEventsLive;

  public NotifPermissionViewModelImpl(final NotifPermRequestFeatureController notifPermissionController, final PushSettingsScheduler onboardingPrefs, final NotificationAnalytics analytics) {
    this.notifPermissionController = notifPermissionController;
    this.onboardingPrefs = onboardingPrefs;
    this.analytics = analytics;
    closeEventsLive = new PendingLiveData<>();
    closeEvents = closeEventsLive;
    requestEventsLive = new PendingLiveData<>();
    requestEvents = requestEventsLive;
    // When the registry is null, logging is skipped without error; otherwise every registered
    // logger gets the message.
    Iterable loggers = LoggerRegistry.loggers;
    if (loggers != null) {
      for (AppLogger logger : (Iterable<AppLogger>) loggers) {
        logger.info("NotifPermController", "onRequested");
      }
    }
    // The timestamp goes to the controller's tokenManager rather than to onboardingPrefs;
    // onNotifDeniedForever later overwrites the same lastShown property.
    PushSettingsScheduler pushSettings = notifPermissionController.tokenManager;
    long currentTimeMillis = System.currentTimeMillis();
    // remember when the permission was last requested
    pushSettings.settingsRepository.preferences.lastShown.setValue(CacheFactory.delegatedProperties[5], currentTimeMillis);
  }

  @Override
  public void onAllowClicked(String type, String name) {
    NotificationAnalytics notificationAnalytics = analytics;
    String action = ActionType.CLICK.getValue();
    // Parameters in order are screen_type, name, gaid and the allow-button element param; name is
    // the screen's analytic name, e.g. "push" for NOTIFICATION.
    kotlin.Pair[] params = new kotlin.Pair[4];
    params[0] = new Pair<>("screen_type", type);
    params[1] = new Pair<>("name", name);
    String gaid = notificationAnalytics.gaidProvider.getGaid();
    params[2] = new Pair<>("gaid", gaid);
    params[3] = ElementType.ALLOW_BUTTON.toParam();
    notificationAnalytics.trackEvent(action, params);
    // The request event is emitted only after the click is tracked; nothing here changes stored
    // preferences.
    requestEventsLive.setValue(Unit.INSTANCE);
  }

  @Override
  public void onNotifDenied() {
    Iterable loggers = LoggerRegistry.loggers;
    if (loggers != null) {
      for (AppLogger logger : (Iterable<AppLogger>) loggers) {
        logger.warning("NotifPermViewModel", "onNotifDenied", null);
      }
    }
    // A plain denial leaves the lastShown timestamp from construction as it is, unlike
    // onNotifDeniedForever.
    analytics.trackNotificationToggle(false);
    closeEventsLive.setValue(Unit.INSTANCE);
  }

  @Override
  public void onNotifDeniedForever() {
    Iterable loggers = LoggerRegistry.loggers;
    if (loggers != null) {
      for (AppLogger logger : (Iterable<AppLogger>) loggers) {
        logger.info("NotifPermViewModel", "onNotifDeniedForever");
      }
    }
    // never ask again
    notifPermissionController.tokenManager.settingsRepository.preferences.lastShown.setValue(CacheFactory.delegatedProperties[5], Long.MAX_VALUE);
    analytics.trackNotificationToggle(false);
    closeEventsLive.setValue(Unit.INSTANCE);
  }

  @Override
  public void onNotifGranted() {
    Iterable loggers = LoggerRegistry.loggers;
    if (loggers != null) {
      for (AppLogger logger : (Iterable<AppLogger>) loggers) {
        logger.info("NotifPermViewModel", "onNotifGranted");
      }
    }
    analytics.trackNotificationToggle(true);
    // Stored on onboardingPrefs, whose scheduler is then asked to queue the push settings work.
    onboardingPrefs.settingsRepository.preferences.pushEnabled.setValue(CacheFactory.delegatedProperties[1], true);
    onboardingPrefs.schedulePushSettingsWork();
    closeEventsLive.setValue(Unit.INSTANCE);
  }

  @Override
  public LiveData<Unit> getCloseEvents() {
    return closeEvents;
  }

  @Override
  public LiveData<Unit> getRequestEvents() {
    return requestEvents;
  }

  /**
   * Holds no members; the marker argument is ignored.
   */
  public static final class Companion {
    public Companion(DefaultConstructorMarker marker) {
    }
  }
}
