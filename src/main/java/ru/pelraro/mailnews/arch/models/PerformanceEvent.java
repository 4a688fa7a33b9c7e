/*
 * Pairs an event id with a start flag, both set only through create(); AutoValue rejects a null id
 * there.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PerformanceEvent {

    public abstract String getId();

    public abstract boolean getStart();

    public static PerformanceEvent create(String id, boolean start) {
        return new AutoValue_PerformanceEvent(id, start);
    }

}
