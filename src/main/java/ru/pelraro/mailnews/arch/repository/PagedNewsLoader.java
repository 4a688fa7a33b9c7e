package ru.pelraro.mailnews.arch.repository;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.paging.PageKeyedDataSource;
import androidx.paging.PagedList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import io.reactivex.d_2;
import ru.pelraro.mailnews.arch.data.entity.ArticleEntity;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.sources.NewsSource;

/**
 * A paged list of a rubric's news: the first pages are the keys given, the next ones follow the key
 * source and are loaded as the list is read near its end. Without a source the list is empty;
 * without a key source it ends after the first pages. A later page that fails to load ends the
 * list there.
 */
public class PagedNewsLoader {

    /** Items the list asks for ahead of the one read; a page holds what the server sends. */
    private static final int PREFETCH = 10;

    private final PageKeySource<Long, Integer> keySource;
    private final NewsSource source;
    private final ExecutorService fetchExecutor = Executors.newSingleThreadExecutor();

    public PagedNewsLoader(PageKeySource<Long, Integer> keySource, NewsSource source) {
        this.keySource = keySource;
        this.source = source;
    }

    /** Loads the first pages when subscribed to; delivers the list with them. */
    public d_2<PagedList<ArticleEntity>> load(final List<NewsEntityKey> keys) {
        final Handler main = new Handler(Looper.getMainLooper());
        return d_2.b(() -> new PagedList.Builder<>(new Pages(keys),
                new PagedList.Config.Builder().setPageSize(PREFETCH).setEnablePlaceholders(false).build())
                .setFetchExecutor(fetchExecutor)
                .setNotifyExecutor(main::post)
                .build());
    }

    public void close() {
        fetchExecutor.shutdownNow();
    }

    private NewsEntityKey next(NewsEntityKey loaded) {
        if (keySource == null) {
            return null;
        }
        final Integer key = keySource.nextKey(loaded.getId(), loaded.getPriorityKey());
        return key == null ? null : NewsEntityKey.create(loaded.getId(), key);
    }

    private List<ArticleEntity> page(NewsEntityKey key) throws Exception {
        final List<ArticleEntity> items = source.load(key);
        return items == null ? Collections.<ArticleEntity>emptyList() : items;
    }

    private final class Pages extends PageKeyedDataSource<NewsEntityKey, ArticleEntity> {

        private final List<NewsEntityKey> keys;

        Pages(List<NewsEntityKey> keys) {
            this.keys = keys;
        }

        @Override
        public void loadInitial(@NonNull LoadInitialParams<NewsEntityKey> params,
                                @NonNull LoadInitialCallback<NewsEntityKey, ArticleEntity> callback) {
            if (source == null || keys.isEmpty()) {
                callback.onResult(Collections.<ArticleEntity>emptyList(), null, null);
                return;
            }
            final List<ArticleEntity> items = new ArrayList<>();
            try {
                for (NewsEntityKey key : keys) {
                    items.addAll(page(key));
                }
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
            callback.onResult(items, null, next(keys.get(keys.size() - 1)));
        }

        @Override
        public void loadBefore(@NonNull LoadParams<NewsEntityKey> params,
                               @NonNull LoadCallback<NewsEntityKey, ArticleEntity> callback) {
            callback.onResult(Collections.<ArticleEntity>emptyList(), null);
        }

        @Override
        public void loadAfter(@NonNull LoadParams<NewsEntityKey> params,
                              @NonNull LoadCallback<NewsEntityKey, ArticleEntity> callback) {
            try {
                callback.onResult(page(params.key), next(params.key));
            } catch (Exception e) {
                e.printStackTrace();
                callback.onResult(Collections.<ArticleEntity>emptyList(), null);
            }
        }
    }
}
