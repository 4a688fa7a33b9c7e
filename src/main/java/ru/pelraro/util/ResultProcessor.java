package ru.pelraro.util;

import ru.pelraro.mailnews.arch.deprecated.LoadResult;

/**
 * Turns a finished load into what the list applies, given the list's flag and a position and id
 * to start from (-1 when none).
 */
public interface ResultProcessor {

    LoadResult process(LoadResult result, boolean flagged, int position, long id);
}
