/*
 * Stat event that pairs an auth screen with an action event. Its store-immediately flag comes from
 * the constructor, and it always reports itself as loggable.
 */
package app.stats;

import app.model.ActionEvents;
import auth.AuthScreen;

public final class ScreenStatEvent extends BaseStatEvent {
    public final AuthScreen screen;
    public final ActionEvents.ActionBase event;
    public final boolean storeImmediately;
    public final boolean logged;

    public ScreenStatEvent(AuthScreen screen, ActionEvents.ActionBase event, boolean storeImmediately) {
        super(null);
        this.screen = screen;
        this.event = event;
        this.storeImmediately = storeImmediately;
        // Set unconditionally, overriding the base class default of false.
        logged = true;
    }

    @Override
    public boolean isLoggable() {
        return logged;
    }

    @Override
    public boolean isStoreImmediately() {
        return storeImmediately;
    }
}
