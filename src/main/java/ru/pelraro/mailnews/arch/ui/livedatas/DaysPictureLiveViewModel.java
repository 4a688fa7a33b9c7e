/*
 * Carries a List<DayPictureItem> via the inherited LiveData; observers get each list passed to
 * publishValue, and errors arrive separately.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.ui.viewmodels.DayPictureItem;

public class DaysPictureLiveViewModel extends LiveDataViewModel<List<DayPictureItem>> {

  public DaysPictureLiveViewModel(Application application) {
    super(application);
  }
}
