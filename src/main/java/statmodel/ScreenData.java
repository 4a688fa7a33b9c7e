package statmodel;

import app.model.ActionEvents;

/**
 * The action a screen stat event carries (ScreenStatEvent.event): one stats item (a session step, a
 * silent auth request, an error or auth event) wrapped for the screen it is reported from.
 */
public final class ScreenData implements ActionEvents.ActionBase {
    public final Object item;

    public ScreenData(Object item) {
        this.item = item;
    }

    public static ScreenData of(Object item) {
        return new ScreenData(item);
    }
}
