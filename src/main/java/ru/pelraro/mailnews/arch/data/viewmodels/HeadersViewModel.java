package ru.pelraro.mailnews.arch.data.viewmodels;

import android.app.Application;

import java.util.List;

import ru.pelraro.mailnews.arch.data.headers.RubricHeaders;
import ru.pelraro.mailnews.arch.ui.livedatas.LiveDataViewModel;

/**
 * Holds a list's rubric filter headers; adds no behavior of its own.
 */
public class HeadersViewModel extends LiveDataViewModel<List<RubricHeaders>> {
    public HeadersViewModel(Application application) {
        super(application);
    }
}
