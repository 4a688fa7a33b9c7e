package app.ads;

import collector.BaseCollector;

/**
 * An ad answer for a full-screen slot: its parsed banners, or a rights-only answer.
 */
public class EngineStateCollector extends BaseCollector {
    public Object slots;
    public Object appRight;
}
