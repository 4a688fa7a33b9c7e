/*
 * Callback contract that handles a purchase for an app state and a user id, with a boolean flag.
 */
package app.sdk;

import app.state.AppState;

public interface PurchaseHandler {
    void handlePurchase(AppState appState, long userId, boolean z);
}
