/*
 * Base stat event that reports not loggable unless a subclass overrides isLoggable.
 */
package app.stats;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class BaseStatEvent implements StatEvent {
    public BaseStatEvent(DefaultConstructorMarker marker) {}

    public BaseStatEvent() {}

    @Override
    public boolean isLoggable() {
        return false;
    }
}
