package app.news.engine.base.loaders;

import android.content.Context;

import io.reactivex.q.b_2;

/**
 * One load of a news list's page; start runs it and hands back what stops it.
 */
public interface ListLoader {

    b_2 start(Context context);
}
