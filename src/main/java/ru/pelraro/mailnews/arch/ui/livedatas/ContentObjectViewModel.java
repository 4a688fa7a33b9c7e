/*
 * Carries a List<ContentObject> via the inherited LiveData; publishValue uses setValue, so it must
 * run on the main thread.
 */
package ru.pelraro.mailnews.arch.ui.livedatas;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.models.ContentObject;

public class ContentObjectViewModel extends LiveDataViewModel<List<ContentObject>> {

  public ContentObjectViewModel(Application application) {
    super(application);
  }
}
