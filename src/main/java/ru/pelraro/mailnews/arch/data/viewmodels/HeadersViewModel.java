package ru.pelraro.mailnews.arch.data.viewmodels;

import java.util.List;

import ru.pelraro.mailnews.arch.data.headers.RubricHeaders;
import ru.pelraro.mailnews.arch.livedata.callbacks.ResultCallback;

/**
 * Holds a list's rubric filter headers (the last result and error of their load) for the list's
 * fragment; adds no behavior of its own.
 */
public class HeadersViewModel extends ResultCallback<List<RubricHeaders>> {
}
