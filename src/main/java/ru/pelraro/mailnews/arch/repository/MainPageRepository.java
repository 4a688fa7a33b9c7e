/*
 * Loads the main page from the API and turns it into article entities. The item mapper flattens
 * the response into news items in page order, and the entity mapper converts each item to an
 * ArticleEntity. The chunk mapper wraps the whole list into one ArticleChunk, returned as the
 * list's only element.
 */
package ru.pelraro.mailnews.arch.repository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import io.reactivex.d_2;
import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entities.ArticleChunk;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.network.MailnewsApi;
import ru.pelraro.mailnews.arch.network.models.GetMainPageResponseWrapperParcelable;

/**
 * The main page loaded from the server in one go, as one chunk of its news in page order.
 */
public class MainPageRepository {

    private final MailnewsApi api;
    private final Function<GetMainPageResponseWrapperParcelable, List<RubricsPagesNewsParcelable>> itemMapper;
    private final Function<RubricsPagesNewsParcelable, ArticleEntity> entityMapper;
    private final Function<List<ArticleEntity>, ArticleChunk> chunkMapper;

    public MainPageRepository(MailnewsApi api,
                              DatabaseService database,
                              Function<GetMainPageResponseWrapperParcelable, List<RubricsPagesNewsParcelable>> itemMapper,
                              Function<RubricsPagesNewsParcelable, ArticleEntity> entityMapper,
                              Function<List<ArticleEntity>, ArticleChunk> chunkMapper) {
        this.api = api;
        this.itemMapper = itemMapper;
        this.entityMapper = entityMapper;
        this.chunkMapper = chunkMapper;
    }

    /** Loads when subscribed to: one chunk, or nothing when the page has no news. */
    public d_2<List<ArticleEntity>> load(List<NewsEntityKey> keys) {
        return d_2.b(() -> {
            final List<ArticleEntity> entities = new ArrayList<>();
            // Entities follow the order the item mapper returns, and the chunk keeps that order.
            // An exception from any mapper or the API call ends the load with nothing delivered.
            for (RubricsPagesNewsParcelable news : itemMapper.apply(api.getMainPage())) {
                entities.add(entityMapper.apply(news));
            }
            // An empty page gives an empty list, not an empty chunk. For example, three news items
            // yield a list holding one chunk built from three entities.
            return entities.isEmpty() ? Collections.<ArticleEntity>emptyList()
                    : Collections.<ArticleEntity>singletonList(chunkMapper.apply(entities));
        });
    }
}
