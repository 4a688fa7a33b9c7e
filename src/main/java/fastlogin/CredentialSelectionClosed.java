/*
 * Callback run when credential selection is closed: it reports SMART_LOCK_USE_CANCELED to
 * Analytics with no extra events, logs the closing and returns Unit, and INSTANCE is the shared
 * instance.
 */
package fastlogin;

import analytics4.Analytics;
import logging.Logger2;
import logging.Message;
import events.AuthEvent;

public final class CredentialSelectionClosed extends ss.m_2 implements rs.a_2 {

    public static final CredentialSelectionClosed INSTANCE = new CredentialSelectionClosed();

    public CredentialSelectionClosed() {
        super(0);
    }

    @Override
    public final Object invoke() {
        Analytics.INSTANCE.track(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, null);
        Logger2.log(new Message("[FastLoginPresenter] Credential selection has been closed"));
        return kotlin.Unit.INSTANCE;
    }
}
