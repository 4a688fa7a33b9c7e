package ru.pelraro.mailnews.arch.sources;

import java.util.List;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;

/**
 * One page of news of a rubric: the key's id is the rubric, its priority key the page (-1 for the
 * first one).
 */
public interface NewsSource {

    /**
     * The page's news, or null when this source has none for the key. Blocks: call it off the
     * main thread.
     */
    List<ArticleEntity> load(NewsEntityKey key) throws Exception;
}
