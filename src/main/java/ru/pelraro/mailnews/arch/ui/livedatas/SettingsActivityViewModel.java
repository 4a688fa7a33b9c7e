/*
 * Carries a List<SettingsActivityModel> through the inherited LiveData; values go in with
 * publishValue and errors with postError.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.SettingsActivityModel;

public class SettingsActivityViewModel extends LiveDataViewModel<List<SettingsActivityModel>> {

    public SettingsActivityViewModel(final Application application) {
        super(application);
    }
}
