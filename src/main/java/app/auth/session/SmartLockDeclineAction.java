/*
 * Runs on the decline path with a Throwable: tracks SMART_LOCK_SAVING_DECLINED, logs it as a
 * Logger2.Failure and still calls finishSaving, so the pending login proceeds as on confirmation.
 */
package app.auth.session;

import analytics4.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import logging.Logger2;
import events.AuthEvent;

public final class SmartLockDeclineAction extends Lambda implements Function1 {

    public final SmartLockController controller;

    public SmartLockDeclineAction(SmartLockController smartLockController) {
        super(1);
        this.controller = smartLockController;
    }

    @Override
    public final Object invoke(Object object) {
        Throwable it = (Throwable) object;
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SMART_LOCK_SAVING_DECLINED, null);
        Logger2.log(new Logger2.Failure(it));
        SmartLockController.finishSaving(this.controller);
        return Unit.INSTANCE;
    }
}
