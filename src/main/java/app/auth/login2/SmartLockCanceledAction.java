/*
 * Runs when the user declines the stored-credentials dialog. It records the cancel and, through
 * LoginPresenter.checkLoginEmpty, shows the no-credentials state if no saved users exist.
 */
package app.auth.login2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import analytics4.Analytics;
import events.AuthEvent;

public final class SmartLockCanceledAction extends Lambda<Unit> implements Function0<Unit> {
    public final LoginPresenter presenter;

    public SmartLockCanceledAction(LoginPresenter presenter) {
        super(0);
        this.presenter = presenter;
    }

    @Override
    public final Unit invoke() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, null);
        LoginPresenter.checkLoginEmpty(this.presenter);
        return Unit.INSTANCE;
    }
}
