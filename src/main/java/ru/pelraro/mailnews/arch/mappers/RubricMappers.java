package ru.pelraro.mailnews.arch.mappers;

import android.content.Context;

import java.util.concurrent.Executor;

import io.reactivex.functions.BooleanSupplier;
import io.reactivex.functions.Function;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.network.models.GetMainPageForRubricResponseWrapper;
import ru.pelraro.mailnews.arch.network.models.GetRubricsNewsResponseWrapper;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.session.SessionManager;

/**
 * The steps the rubric news sources are built from: the server's answer to its news list, a news
 * item to the entity an article page shows, the store of loaded pages, and whether stored pages may
 * be shown.
 */
public final class RubricMappers {

    private RubricMappers() {
    }

    /** A top rubric's page: its news list. */
    public static Function<GetMainPageForRubricResponseWrapper, java.util.List<RubricPageNews>> topResponseMapper() {
        return GetMainPageForRubricResponseWrapper::getNews;
    }

    /** A sub-rubric's page: its news list. */
    public static Function<GetRubricsNewsResponseWrapper, java.util.List<RubricPageNews>> subResponseMapper() {
        return GetRubricsNewsResponseWrapper::getNews;
    }

    public static Function<RubricPageNews, ArticleEntity> topEntityMapper(SessionManager sessionManager,
                                                                         Context context, Executor executor) {
        return RubricMappers::toEntity;
    }

    public static Function<RubricPageNews, ArticleEntity> subEntityMapper(SessionManager sessionManager,
                                                                         Context context, Executor executor) {
        return RubricMappers::toEntity;
    }

    public static RubricPageStore storageMapper(DatabaseService database) {
        return new RubricPageStore(database);
    }

    /** Stored pages may be shown unless the session asks for the lists to be loaded again. */
    public static BooleanSupplier settingsMapper(SessionManager sessionManager) {
        return () -> !sessionManager.isRefreshRequired();
    }

    /**
     * The full-size image is the one shown; the rubric's title names the rubric. Rubric news are
     * text articles.
     */
    static ArticleEntity toEntity(RubricPageNews news) {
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
    }
}
