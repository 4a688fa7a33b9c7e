/*
 * Carries one Boolean through the inherited LiveData; errors go to the separate error LiveData.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

public class DaysPictureUpdatesChekcerViewModel extends LiveDataViewModel<Boolean> {

  public DaysPictureUpdatesChekcerViewModel(Application application) {
    super(application);
	}
}
