/*
 * Reports USER_DENIED for SHOW_ORDER_BOX through the dispatcher of the OrderBoxBridge stored as
 * primary in the dialog's callback, then returns Unit. The callback must be a MultiRoleHolder
 * holding an OrderBoxBridge.
 */
package app.autobuy;

import app.init.ErrorDescriptor;
import app.superapp.bridge.OrderBoxBridge;
import app.util2.MultiRoleHolder;

import kotlin.Unit;

import photo.access.BridgeMethod;

public final class ShowOrderBoxAction extends ss.m_2 implements rs.a_2 {
    public final AutoBuyDialog owner;

    @Override
    public final Object invoke() {
        ((OrderBoxBridge) ((MultiRoleHolder) this.owner.callback).primary).dispatcher.openScreen(BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
        return Unit.INSTANCE;
    }

    public ShowOrderBoxAction(AutoBuyDialog owner) {
        super(0);
        this.owner = owner;
    }
}
