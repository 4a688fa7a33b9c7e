/*
 * Abstract view model with one Boolean flag; create wraps it in the parcelable subclass.
 */
package ru.pelraro.mailnews.arch.ui.viewmodels;

import android.os.Parcelable;

public abstract class HostSettingsViewModel implements Parcelable {

    public static HostSettingsViewModel create(Boolean enabled) {
        return new AutoValue_HostSettingsViewModel(enabled);
    }

    public abstract Boolean isEnabled();

}
