/*
 * Carries one enabled flag as an AutoValue Parcelable built through a builder. If setEnabled is
 * never called, isEnabled() returns null, which is a third state beside true and false.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class StatusViewModelParcelable implements Parcelable {

    @Nullable
    public abstract Boolean isEnabled();

    public static Builder builder() {
        return new $AutoValue_StatusViewModelParcelable.Builder();
    }

    @AutoValue.Builder
    public interface Builder {

        Builder setEnabled(@Nullable Boolean enabled);

        StatusViewModelParcelable build();

    }

}
