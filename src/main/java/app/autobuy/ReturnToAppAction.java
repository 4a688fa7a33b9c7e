package app.autobuy;

import app.superapp.bridge.PermissionDeniedCallback;

import kotlin.Unit;

/**
 * Action with no arguments that cancels (denies) through the controller's callback, which must be a
 * PermissionDeniedCallback.
 */
public final class ReturnToAppAction extends ss.m_2 implements rs.a_2 {
    public final AutoBuyController owner;

    @Override
    public final Object invoke() {
        ((PermissionDeniedCallback) this.owner.callback).onCancel();
        return Unit.INSTANCE;
    }

    public ReturnToAppAction(AutoBuyController owner) {
        super(0);
        this.owner = owner;
    }
}
