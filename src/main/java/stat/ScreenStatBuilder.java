package stat;

import app.events.EventDispatcher;
import app.font.Intrinsics;
import app.stats.StatEvent;
import statevents.ScreenStatEvent;
import statmodel.ScreenData;
import statmodel.ScreenSource;

public class ScreenStatBuilder extends EventDispatcher {
    public ScreenSource screen;
    public ScreenData screenData;
    
    public ScreenStatBuilder(boolean asap) {
        super(asap, false, null, 6);
    }
    
    /**
     * Returns this for chaining; a null screenData is stored as given and then makes createEvent
     * return null.
     */
    public ScreenStatBuilder withScreen(ScreenSource screenSource,
                                        ScreenData screenData) {
        Intrinsics.checkNotNullParameter(screenSource, "screen");
        this.screen = screenSource;
        this.screenData = screenData;
        return this;
    }
    
    @Override
    public StatEvent createEvent() {
        // The event is built only when both the screen and its data are present
        ScreenSource s = requireValue(screen);
        if (s != null) {
            ScreenData data = requireValue(screenData);
            if (data != null) {
                // highPriority is inherited and is set after construction only by
                // FirstSessionStat.
                return new ScreenStatEvent(s, data, highPriority);
            }
        }
        return null;
    }
}
