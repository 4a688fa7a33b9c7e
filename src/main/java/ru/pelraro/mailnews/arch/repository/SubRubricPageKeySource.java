package ru.pelraro.mailnews.arch.repository;

import ru.pelraro.mailnews.arch.database.DatabaseService;

/**
 * A sub-rubric's pages, counted as a top rubric's.
 */
public class SubRubricPageKeySource extends TopRubricPageKeySource {

    public SubRubricPageKeySource(DatabaseService database) {
        super(database);
    }
}
