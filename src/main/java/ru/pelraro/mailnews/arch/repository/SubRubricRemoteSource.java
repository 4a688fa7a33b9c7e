/*
 * Fetches one page of a sub-rubric's news from the server, maps the reply to page news, saves them
 * in the page store with the reply's page count, and returns them as article entities tagged with
 * the requested key. The key's page is normalised by RubricPageStore.page, so a key of -1 or null
 * asks for page 1.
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
import ru.pelraro.mailnews.arch.network.models.GetRubricsNewsResponseWrapper;
import ru.pelraro.mailnews.arch.sources.NewsSource;

/**
 * One page of a sub-rubric's news from the server, stored with the page count it reports (one
 * page when it reports none) before it is shown.
 */
public class SubRubricRemoteSource implements NewsSource {

    private final MailnewsApi api;
    private final Function<GetRubricsNewsResponseWrapper, List<RubricPageNews>> responseMapper;
    private final Function<RubricPageNews, ArticleEntity> entityMapper;
    private final RubricPageStore store;

    public SubRubricRemoteSource(DatabaseService database,
                                 MailnewsApi api,
                                 Function<GetRubricsNewsResponseWrapper, List<RubricPageNews>> responseMapper,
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
        // Page -1 becomes page 1 here, as it does in the store, so a first-page key is fetched and
        // saved under the same page.
        final GetRubricsNewsResponseWrapper response = api.getRubricsNews(key.getId(), RubricPageStore.page(key));
        final List<RubricPageNews> news = responseMapper.apply(response);
        // Saved before returning, so the count is in the database when PagedNewsLoader.loadAfter
        // asks the key source for the next page right after this call. For example, a reply of 3
        // pages total for page 1 makes TopRubricPageKeySource give page 2. If saving throws, the
        // page is not returned.
        store.save(key, news, response.getPagesTotal() == null ? 1 : response.getPagesTotal());
        return TopRubricLocalSource.toEntities(key, news, entityMapper);
    }
}
