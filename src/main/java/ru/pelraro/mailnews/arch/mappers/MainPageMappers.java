package ru.pelraro.mailnews.arch.mappers;

import android.content.Context;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entities.ArticleChunk;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.RubricsPagesNewsParcelable;
import ru.pelraro.mailnews.arch.models.SubRubricsPageParcelable;
import ru.pelraro.mailnews.arch.network.models.GetMainPageResponseWrapperParcelable;
import ru.pelraro.mailnews.arch.session.SessionManager;

/**
 * The steps the main page's repository is built from: the server's answer to its news in page
 * order, a news item to the entity an article page shows, the entities to one chunk.
 */
public final class MainPageMappers {

    private MainPageMappers() {
    }

    /** The hot news first, then the news of each main category in the server's order. */
    public static Function<GetMainPageResponseWrapperParcelable, List<RubricsPagesNewsParcelable>> itemMapper(
            ObjectMapper parser) {
        return page -> {
            final List<RubricsPagesNewsParcelable> items = new ArrayList<>();
            if (page.getHotNews() != null) {
                items.addAll(page.getHotNews());
            }
            if (page.getCategoriesMain() != null) {
                for (SubRubricsPageParcelable category : page.getCategoriesMain()) {
                    if (category.getNews() != null) {
                        items.addAll(category.getNews());
                    }
                }
            }
            return items;
        };
    }

    /** The full-size image is the one shown; main page news are text articles. */
    public static Function<RubricsPagesNewsParcelable, ArticleEntity> entityMapper(DatabaseService database,
                                                                                  SessionManager sessionManager,
                                                                                  Context context, Executor executor) {
        return news -> {
            final ArticleEntity entity = new ArticleEntity();
            entity.setId(news.getId());
            entity.setDate(news.getDate());
            entity.setTitle(news.getTitle());
            entity.setImage(news.getImageFull());
            entity.setPreview(news.getTextPreview());
            entity.setPriority(news.getPriority());
            entity.setRubricName(news.getRubricsTitle());
            entity.setType(ArticleType.TEXT);
            entity.setSource(news.getSource());
            return entity;
        };
    }

    public static Function<List<ArticleEntity>, ArticleChunk> chunkMapper(DatabaseService database, ObjectMapper parser,
                                                                         SessionManager sessionManager,
                                                                         Context context, Executor executor) {
        return ArticleChunk::new;
    }
}
