/*
 * A deprecated Parcelable description of an update: updated, forced and visible flags plus a
 * timestamp, duration, title and size. Instances come from chaining the Builder setters on
 * builder() and ending with build().
 */
package ru.pelraro.mailnews.arch.deprecated;

import android.os.Parcelable;

@Deprecated
public abstract class UpdateEvent implements Parcelable {
    public abstract boolean isUpdated();
    public abstract boolean isForced();
    public abstract boolean isVisible();
    public abstract long getTimestamp();
    public abstract long getDuration();
    public abstract String getTitle();
    public abstract long getSize();

    /**
     * Each call returns a new builder, so builders are not shared between events.
     */
    public static Builder builder() {
        return new $AutoValue_UpdateEvent.Builder();
    }

    public interface Builder {
        Builder setUpdated(boolean updated);
        Builder setForced(boolean forced);
        Builder setVisible(boolean visible);
        Builder setTimestamp(long timestamp);
        Builder setDuration(long duration);
        Builder setTitle(String title);
        Builder setSize(long size);

        UpdateEvent build();
    }
}
