/*
 * Reports a user denial for the order-box bridge method. invoke reaches the OrderBoxBridge stored
 * as payload of the controller's MultiTaskHandler callback. It then calls openScreen on that
 * bridge's dispatcher through ViewContractDefaults with USER_DENIED, and returns Unit.
 */
package app.autobuy;

import app.init.ErrorDescriptor;
import app.superapp.bridge.OrderBoxBridge;
import fastlogin.MultiTaskHandler;

import kotlin.Unit;

import photo.access.BridgeMethod;

import ui.ViewContract;

public final class DenyOrderAction extends ss.m_2 implements rs.a_2 {
    public final OrderDialogController owner;

    @Override
    public final Object invoke() {
        ViewContract.ViewContractDefaults.openScreen(((OrderBoxBridge) ((MultiTaskHandler) this.owner.callback).payload).dispatcher, BridgeMethod.SHOW_ORDER_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null, 4, null);
        return Unit.INSTANCE;
    }

    public DenyOrderAction(OrderDialogController owner) {
        super(0);
        this.owner = owner;
    }
}
