/*
 * Base stat dispatcher whose subclasses call withScreen from their constructors; createEvent later
 * turns the stored screen and data into a ScreenStatEvent carrying the inherited highPriority
 * flag.
 */
package stat;

import app.events.EventDispatcher;
import app.font.Intrinsics;
import app.stats.StatEvent;
import app.stats.ScreenStatEvent;
import statmodel.ScreenData;
import auth.AuthScreen;

public class ScreenStatBuilder extends EventDispatcher<StatEvent> {
    public AuthScreen screen;
    public ScreenData screenData;
    
    public ScreenStatBuilder(boolean asap) {
        super(asap, false, null, 6);
    }
    
    /**
     * Returns this for chaining; a later call replaces both screen and data.
     */
    public ScreenStatBuilder withScreen(AuthScreen screenSource,
                                        ScreenData screenData) {
        Intrinsics.checkNotNullParameter(screenSource, "screen");
        this.screen = screenSource;
        // screenData is stored unchecked, so only createEvent guards it.
        this.screenData = screenData;
        return this;
    }
    
    @Override
    public StatEvent createEvent() {
        // The event is built only when both the screen and its data are present
        AuthScreen s = requireValue(screen);
        if (s != null) {
            ScreenData data = requireValue(screenData);
            if (data != null) {
                return new ScreenStatEvent(s, data, highPriority);
            }
        }
        return null;
    }
}
