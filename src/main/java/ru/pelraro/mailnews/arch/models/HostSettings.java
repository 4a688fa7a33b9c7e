/*
 * Wraps one Boolean flag; create rejects null, since isRc is not @Nullable.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class HostSettings {
    public static HostSettings create(Boolean rc) {
        return new AutoValue_HostSettings(rc);
    }

    public abstract Boolean isRc();
}
