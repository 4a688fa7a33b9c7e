package ru.pelraro.mailnews.arch.repository;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.RubricPageNews;

/**
 * A page of a sub-rubric's news as the store holds it (stored like a top rubric's).
 */
public class SubRubricLocalSource extends TopRubricLocalSource {

    public SubRubricLocalSource(DatabaseService database,
                                Function<RubricPageNews, ArticleEntity> entityMapper,
                                RubricPageStore store,
                                BooleanSupplier storedAllowed) {
        super(database, entityMapper, store, storedAllowed);
    }
}
