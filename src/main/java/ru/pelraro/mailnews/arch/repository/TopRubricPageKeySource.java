package ru.pelraro.mailnews.arch.repository;

import ru.pelraro.mailnews.arch.database.DatabaseService;

/**
 * Pages of a rubric's news go on while the stored page count has more (page -1 is page 1).
 */
public class TopRubricPageKeySource implements PageKeySource<Long, Integer> {

    private final DatabaseService database;

    public TopRubricPageKeySource(DatabaseService database) {
        this.database = database;
    }

    @Override
    public Integer nextKey(Long rubricId, Integer loaded) {
        final int page = loaded == null || loaded < 1 ? 1 : loaded;
        return page < database.getNewsPagesTotal(rubricId) ? page + 1 : null;
    }
}
