package app.stats;

import ss.g_2;

public abstract class BaseStatEvent implements StatEvent {
    public BaseStatEvent(g_2 marker) {}

    public BaseStatEvent() {}

    @Override
    public boolean isLoggable() {
        // Events are not loggable unless a subclass overrides this.
        return false;
    }
}
