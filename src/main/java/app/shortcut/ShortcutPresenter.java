package app.shortcut;

import api.requests.OrderParams;

import com.vk.superapp.browser.internal.ui.shortcats.ShortcutPendingData;

/**
 * Pins a mini-app to the home screen: the add-to-home-screen order parameters and the pending pin
 * (its random id and where it was asked from) that the pin callback (MultiActionCallback kind 7)
 * sets before it asks the launcher.
 */
public class ShortcutPresenter {
    /** The request code of the pin's callback broadcast. */
    public static final int requestCode = 1;

    public OrderParams orderParams;
    public ShortcutPendingData pendingData;
}
