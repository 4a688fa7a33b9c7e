package ru.pelraro.mailnews.arch.data.headers;

import java.util.List;

import ru.pelraro.mailnews.arch.models.RubricFilterFace;

/**
 * The sub-rubric filters a list shows above its items (the video list's rubric spinner), for the
 * rubric with this id.
 */
public final class RubricHeaders {
    private final long rubricId;
    private final List<RubricFilterFace> filters;

    private RubricHeaders(long rubricId, List<RubricFilterFace> filters) {
        this.rubricId = rubricId;
        this.filters = filters;
    }

    public static RubricHeaders create(long rubricId, List<RubricFilterFace> filters) {
        return new RubricHeaders(rubricId, filters);
    }

    public long getRubricId() {
        return rubricId;
    }

    public List<RubricFilterFace> getFilters() {
        return filters;
    }
}
