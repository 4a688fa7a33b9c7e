/*
 * Carries a List<HostSettings> through the inherited LiveData; this subclass adds no fields and
 * only fixes the value type.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.HostSettings;

public class HostSettingsViewModel extends LiveDataViewModel<List<HostSettings>> {

	public HostSettingsViewModel(Application application) {
      super(application);
      }
}
