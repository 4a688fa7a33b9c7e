package ru.pelraro.util;

import ru.pelraro.mailnews.arch.deprecated.LoadResult;

/**
 * Turns a finished load into what the list applies, given the list's flag and a position and id
 * to start from (-1 when none).
 */
public interface ResultProcessor {

    LoadResult process(LoadResult result, boolean flagged, int position, long id);

    /** The rubric page's name for process. */
    default LoadResult prepare(LoadResult result, boolean flagged, int position, long id) {
        return process(result, flagged, position, id);
    }

    /** The search list's name for process (position: the page). */
    default LoadResult paginate(LoadResult result, boolean flagged, int position, long id) {
        return process(result, flagged, position, id);
    }
}
