/*
 * Zero-argument callback for a cancelled Smart Lock prompt: it first records a
 * SMART_LOCK_USE_CANCELED analytics event with no extra data, then calls showSmartLockIfNoAccounts
 * on the captured presenter, and returns Unit.
 */
package app.auth.login3;

import analytics4.Analytics;
import events.AuthEvent;

import kotlin.Unit;
import rs.Function0;
import kotlin.jvm.internal.Lambda;

public final class SmartLockCancelAction extends Lambda implements Function0 {
    public final LoginPasswordPresenter $this_showSmartLockIfNoAccounts;

    public SmartLockCancelAction(LoginPasswordPresenter loginPasswordPresenter) {
        super(0);
        this.$this_showSmartLockIfNoAccounts = loginPasswordPresenter;
    }

    @Override
    public final Object invoke() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, null);
        LoginPasswordPresenter.showSmartLockIfNoAccounts(this.$this_showSmartLockIfNoAccounts);
        return Unit.INSTANCE;
    }
}
