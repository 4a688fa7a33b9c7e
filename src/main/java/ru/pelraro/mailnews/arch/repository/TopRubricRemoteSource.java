/*
 * Fetches a top rubric's main page from the server by rubric id alone, saves the mapped news in
 * the page store and returns them as article entities tagged with the key. The rubric is recorded
 * as having one page, so its list holds a single page.
 */
package ru.pelraro.mailnews.arch.repository;

import java.util.List;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;
import ru.pelraro.mailnews.arch.sources.NewsSource;

/**
 * A top rubric's news from the server: its page is one, stored before it is shown.
 */
public class TopRubricRemoteSource implements NewsSource {

    private final MailnewsApi api;
    private final Function<GetMainPageForRubricResponseWrapper, List<RubricPageNews>> responseMapper;
    private final Function<RubricPageNews, ArticleEntity> entityMapper;
    private final RubricPageStore store;

    public TopRubricRemoteSource(DatabaseService database,
                                 MailnewsApi api,
                                 Function<GetMainPageForRubricResponseWrapper, List<RubricPageNews>> responseMapper,
                                 Function<RubricPageNews, ArticleEntity> entityMapper,
                                 RubricPageStore store,
                                 BooleanSupplier storedAllowed) {
        this.api = api;
        this.responseMapper = responseMapper;
        this.entityMapper = entityMapper;
        this.store = store;
    }

    @Override
    public List<ArticleEntity> load(NewsEntityKey key) throws Exception {
        // The key's page is not sent, and the reply is always the rubric's main page.
        final List<RubricPageNews> news = responseMapper.apply(api.getMainPageForRubric(key.getId()));
        // A total of 1 ends paging: TopRubricPageKeySource sees page 1 (or -1 normalised to 1) as
        // not below 1 and returns null. The page is stored under RubricPageStore.page(key), so
        // TopRubricLocalSource can read it back for the same key.
        store.save(key, news, 1);
        return TopRubricLocalSource.toEntities(key, news, entityMapper);
    }
}
