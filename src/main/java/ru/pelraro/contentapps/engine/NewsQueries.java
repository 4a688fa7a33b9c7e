package ru.pelraro.contentapps.engine;

import com.j256.ormlite.stmt.PreparedQuery;

import app.shared.content.common.QueryFactory;

/**
 * The select of a news list's rows: the row object names the table (its class), the rest is
 * QueryFactory's (rubric or, on a rubric page, parent rubric; newest first).
 */
public final class NewsQueries {

    private NewsQueries() {
    }

    @SuppressWarnings("unchecked")
    public static <T> PreparedQuery<T> prepareNewsQuery(long rubricId, long parentId, int fromAdapter,
                                                        boolean pageMode, T row) {
        return QueryFactory.buildQuery(rubricId, parentId, fromAdapter, pageMode, (Class<T>) row.getClass());
    }
}
