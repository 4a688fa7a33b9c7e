/*
 * Base dispatcher that builds a ScreenStatEvent from a source screen and a typed action config,
 * and passes along the inherited sendImmediately flag.
 */
package ads.request;

import app.events.EventDispatcher;
import auth.AuthScreen;
import app.model.ActionEvents;
import app.stats.ScreenStatEvent;

/**
 * Builds a stat event from the source screen and the action
 */
public abstract class AdRequestFactory<
        Type extends ActionEvents.ActionBase
> extends EventDispatcher<ScreenStatEvent> {

    public AuthScreen source;
    public Type config;


    public AdRequestFactory(AuthScreen source, Type config) {
        super(false, false, null, 7);
        this.source = source;
        this.config = config;
    }

    @Override
    public ScreenStatEvent createEvent() {
        // If requireValue yields null for either the source or the config, no event is created and
        // null is returned.
        AuthScreen src = requireValue(source);
        if (src == null) return null;
        ActionEvents.ActionBase cfg = requireValue(config);
        if (cfg == null) return null;
        return new ScreenStatEvent(src, cfg, sendImmediately);
    }

    public AdRequestFactory() {
        super(false, false, null, 7);
    }
}
