/*
 * Feature controller on an executor named "notifPermRequest" that keeps a push settings scheduler
 * and a notification permission store for its users. It adds no behaviour beyond holding them.
 */
package ru.pelraro.mailnews.featurecontrollers;

import app.executor.AppExecutor;
import rubrics.PushSettingsScheduler;
import core.FeatureController;
import app.notifications.NotificationPermission;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class NotifPermRequestFeatureController extends FeatureController {

    public static final Companion Companion = new Companion(null);
    /**
     * Stored as given; the constructor does not check it for null.
     */
    public final PushSettingsScheduler tokenManager;
    public final NotificationPermission permissionStore;

    public NotifPermRequestFeatureController(AppExecutor executor, PushSettingsScheduler tokenManager, NotificationPermission permissionStore) {
        super(executor.named("notifPermRequest"));
        this.tokenManager = tokenManager;
        this.permissionStore = permissionStore;
    }

    /**
     * Empty companion with a single shared instance.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }
}
