package app.news.engine.base.loaders;

import android.content.Context;

import io.reactivex.disposables.Disposable;

/**
 * One load of a news list's page; start runs it and hands back what stops it.
 */
public interface ListLoader {

    Disposable start(Context context);
}
