package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricFilterFace;

/**
 * Holds a list of RubricFilterFace values; adds no behavior of its own.
 */
public class RubricFilterLiveViewModel extends LiveDataViewModel<List<RubricFilterFace>> {

  public RubricFilterLiveViewModel(Application application) {
    super(application);
  }
}
