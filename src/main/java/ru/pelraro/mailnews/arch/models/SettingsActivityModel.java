/*
 * Immutable snapshot of three boolean settings flags, built through an AutoValue builder on which
 * all three setters must be called before build().
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SettingsActivityModel {
    public abstract boolean getDebugApiEnablingStatus();
    public abstract boolean getLandscapeEnablingStatus();
    public abstract boolean getLandscapeSettingsEnablingStatus();

    public static Builder builder()
    {
        return new AutoValue_SettingsActivityModel.Builder();
    }

    @AutoValue.Builder
    public interface Builder
    {
        /**
         * Primitive flags get no default in the builder, so skipping any one of these makes
         * build() throw.
         */
        Builder debugApiEnablingStatus(boolean status);
        Builder landscapeEnablingStatus(boolean status);
        Builder landscapeSettingsEnablingStatus(boolean status);
        SettingsActivityModel build();
    }
}
