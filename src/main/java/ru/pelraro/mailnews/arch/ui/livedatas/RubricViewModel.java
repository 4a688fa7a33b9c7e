/*
 * Carries a List<Rubric> through the inherited LiveData; this subclass only fixes the value type.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.Rubric;

public class RubricViewModel extends LiveDataViewModel<List<Rubric>> {
  public RubricViewModel(Application application) {
    super(application);
  }
}
