/*
 * Runs on confirmation of credential saving. It tracks SMART_LOCK_SAVING_CONFIRMED first, then
 * SmartLockController.finishSaving hands any pending login to the activity and clears the pending
 * state.
 */
package app.auth.session;

import analytics4.Analytics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import events.AuthEvent;

public final class SmartLockConfirmAction extends Lambda implements Function0 {

    public final SmartLockController controller;

    public SmartLockConfirmAction(SmartLockController smartLockController) {
        super(0);
        this.controller = smartLockController;
    }

    @Override
    public final Object invoke() {
        Analytics.INSTANCE.trackEvent(AuthEvent.AuthEventType.SMART_LOCK_SAVING_CONFIRMED, null);
        SmartLockController.finishSaving(this.controller);
        return Unit.INSTANCE;
    }
}
