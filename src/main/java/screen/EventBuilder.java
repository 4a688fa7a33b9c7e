package screen;

import java.util.ArrayList;

import app.events.EventDispatcher;
import app.model.ActionEvents;
import app.model.CatalogItem;
import app.model.TypeView;
import app.stats.ScreenStatEvent;
import auth.AuthScreen;

/**
 * Builds the view event of a screen (its catalog item and payload items) and sends it as a screen stat event.
 */
public final class EventBuilder extends EventDispatcher<ScreenStatEvent> {

    public Payload payload;
    public boolean replace;

    public EventBuilder() {
        super(false, false, null, 7);
    }

    public final void setReplace(boolean replace) {
        this.replace = replace;
    }

    @Override
    public ScreenStatEvent createEvent() {
        Payload payload = this.payload;
        if (payload == null) {
            return null;
        }
        payload.replace = replace;
        return new ScreenStatEvent(payload.screen, payload, false);
    }

    /** Dispatches the event built from payload. */
    public final ScreenStatEvent send() {
        return dispatch();
    }

    /** The event's body: the screen, the catalog item and the view's payload items. */
    public static final class Payload implements ActionEvents.ActionBase {
        public final AuthScreen screen;
        public final CatalogItem item;
        public final ArrayList<TypeView.Payload> items;
        public boolean replace;

        public Payload(AuthScreen screen, CatalogItem item, ArrayList<TypeView.Payload> items) {
            this.screen = screen;
            this.item = item;
            this.items = items;
        }
    }
}
