package app.superapp.bridge;

import ui.ViewContract;

/**
 * The order box's link to the mini-app page: the order dialogs report the box's outcome (an error
 * such as USER_DENIED for SHOW_ORDER_BOX) through its dispatcher.
 */
public final class OrderBoxBridge {
    public final ViewContract dispatcher;

    public OrderBoxBridge(ViewContract dispatcher) {
        this.dispatcher = dispatcher;
    }
}
