/*
 * Exposes a List<Status> through the inherited LiveData, with failures posted to the separate
 * error LiveData instead.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Status;

public class AnalyticsStatusViewModel extends LiveDataViewModel<List<Status>> {
  public AnalyticsStatusViewModel(Application application) {
    super(application);
  }
}
