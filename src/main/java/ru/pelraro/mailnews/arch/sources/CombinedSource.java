/*
 * Asks the local source first and the remote one only on a miss, so one key may cost two loads; an
 * exception from the local source propagates and the remote one is never tried.
 */
package ru.pelraro.mailnews.arch.sources;

import java.util.List;

import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;

/**
 * A page from the stored news when they hold it, else from the server.
 */
public class CombinedSource implements NewsSource {

    private final NewsSource local;
    private final NewsSource remote;

    public CombinedSource(NewsSource local, NewsSource remote) {
        this.local = local;
        this.remote = remote;
    }

    @Override
    public List<ArticleEntity> load(NewsEntityKey key) throws Exception {
        final List<ArticleEntity> stored = local.load(key);
        // Null and an empty list both count as a miss; the remote answer, null included, is
        // returned unchanged.
        if (stored != null && !stored.isEmpty()) {
            return stored;
        }
        return remote.load(key);
    }
}
