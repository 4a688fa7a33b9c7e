package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.ui.viewmodels.RubricFilterItem;

/**
 * Holds a list of RubricFilterItem values; adds no behavior of its own.
 */
public class RubricFilterLiveViewModel extends LiveDataViewModel<List<RubricFilterItem>> {

  public RubricFilterLiveViewModel(Application application) {
    super(application);
  }
}
