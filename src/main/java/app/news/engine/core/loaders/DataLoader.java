package app.news.engine.core.loaders;

import android.content.Context;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import app.news.engine.base.loaders.ListLoader;
import io.reactivex.disposables.Disposable;
import ru.pelraro.contentapps.engine.fragment.AbstractListFragment;
import ru.pelraro.mailnews.arch.deprecated.Error;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;

/**
 * One load of an engine news list: start runs fetch off the main thread, then hands the list
 * fragment its LoadResult (the fragment's rubric and parent, whether the load refreshes the list
 * or adds a page, runs on its own or quietly, and the name of the Error.Type when fetch failed;
 * SUCCESS otherwise). Disposing before fetch ends drops the result.
 */
public abstract class DataLoader implements ListLoader {

    private static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();

    protected final AbstractListFragment fragment;
    protected final boolean refresh;
    protected final boolean autoRefresh;
    protected final boolean silent;

    protected DataLoader(AbstractListFragment fragment, boolean refresh, boolean autoRefresh, boolean silent) {
        this.fragment = fragment;
        this.refresh = refresh;
        this.autoRefresh = autoRefresh;
        this.silent = silent;
    }

    /** Fetches the list's page and stores it where the list's adapter reads it. */
    protected abstract void fetch(Context context) throws Exception;

    @Override
    public Disposable start(Context context) {
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        final boolean[] disposed = {false};
        final Future<?> task = EXECUTOR.submit(() -> {
            final LoadResult result = run(app);
            synchronized (disposed) {
                if (!disposed[0]) {
                    fragment.postResult(result);
                }
            }
        });
        return new Disposable() {
            @Override
            public void dispose() {
                synchronized (disposed) {
                    disposed[0] = true;
                }
                task.cancel(false);
            }

            @Override
            public boolean isDisposed() {
                synchronized (disposed) {
                    return disposed[0] || task.isDone();
                }
            }
        };
    }

    /** Runs fetch where the caller is and tells how it went (what start hands the fragment). */
    public final LoadResult run(Context context) {
        String error;
        try {
            fetch(context);
            error = Error.Type.SUCCESS.name();
        } catch (Error e) {
            error = e.getType().name();
        } catch (Exception e) {
            error = Error.Type.OTHER.name();
        }
        return LoadResult.builder()
                .parentId(fragment.getParentId())
                .rubricId(fragment.getRubricId())
                .refresh(refresh)
                .autoRefresh(autoRefresh)
                .silent(silent)
                .errorType(error)
                .build();
    }

    /** The "result" array of the answer at url (fetched through NetworkProcessor). */
    protected static org.json.JSONArray fetchResult(final String url) throws Exception {
        return fetchPage(url).getJSONArray("result");
    }

    /** The answer at url as a JSON object (fetched through NetworkProcessor). */
    protected static org.json.JSONObject fetchPage(final String url) throws Exception {
        final String body = ru.pelraro.contentapps.engine.network.NetworkProcessor.getInstance().fetchString(
                new ru.pelraro.contentapps.engine.network.NetworkProcessor.BaseRequest(
                        new ru.pelraro.contentapps.engine.beans.ETagBean()) {
            @Override
            public String getUrl() {
                return url;
            }
        });
        return new org.json.JSONObject(body);
    }
}
