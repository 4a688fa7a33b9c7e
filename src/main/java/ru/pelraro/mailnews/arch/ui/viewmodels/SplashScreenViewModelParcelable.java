/*
 * Pairs a content object with a display time as an AutoValue Parcelable. Neither property is
 * @Nullable, so AutoValue requires both to be non-null when an instance is created.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;
import android.support.annotation.NonNull;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SplashScreenViewModelParcelable implements Parcelable {

    @NonNull
    public abstract ContentObjectViewModelParcelable getContentObject();

    @NonNull
    public abstract Long getDisplayTime();

}
