/*
 * Reads a page of a top rubric's news back from the page store and turns it into article entities,
 * unless storedAllowed currently says stored pages may not be shown. toEntities is shared with
 * both remote sources, so stored and fetched pages come out alike, each entity carrying the key it
 * was loaded for.
 */
package ru.pelraro.mailnews.arch.repository;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.sources.NewsSource;

/**
 * A page of a top rubric's news as the store holds it; none while stored pages may not be shown.
 */
public class TopRubricLocalSource implements NewsSource {

    private final Function<RubricPageNews, ArticleEntity> entityMapper;
    private final RubricPageStore store;
    private final BooleanSupplier storedAllowed;

    public TopRubricLocalSource(DatabaseService database,
                                Function<RubricPageNews, ArticleEntity> entityMapper,
                                RubricPageStore store,
                                BooleanSupplier storedAllowed) {
        this.entityMapper = entityMapper;
        this.store = store;
        this.storedAllowed = storedAllowed;
    }

    @Override
    public List<ArticleEntity> load(NewsEntityKey key) throws Exception {
        // Checked on every load, so a change in the supplier's answer takes effect from the next
        // page. Null here, like a missing or unreadable page, becomes an empty page in
        // PagedNewsLoader.page.
        if (!storedAllowed.getAsBoolean()) {
            return null;
        }
        final List<RubricPageNews> news = store.load(key);
        return news == null ? null : toEntities(key, news, entityMapper);
    }

    static List<ArticleEntity> toEntities(NewsEntityKey key, List<RubricPageNews> news,
                                          Function<RubricPageNews, ArticleEntity> entityMapper) throws Exception {
        final List<ArticleEntity> entities = new ArrayList<>(news.size());
        for (RubricPageNews item : news) {
            // An exception from the mapper stops the whole page, and nothing partial is returned.
            final ArticleEntity entity = entityMapper.apply(item);
            // Each entity gets the key as it was requested, for example rubric 5 page -1, not the
            // normalised page number.
            entity.setKey(key);
            entities.add(entity);
        }
        return entities;
    }
}
