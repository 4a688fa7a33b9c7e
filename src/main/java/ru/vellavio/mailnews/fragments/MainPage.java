/*
 * Shows the front news page as a pull-to-refresh list. A refresh runs NewsLoader and WeatherLoader
 * together, guarded by RefreshLoadHelper.NEWS under id -1. There is no paging: reaching the list
 * end starts a refresh only when the list is empty. A successful refresh, or a return from a
 * pause, reloads the adapter's cursor and informers. Tapping a row opens Article with the row id
 * and the adapter's article ids.
 */
package ru.vellavio.mailnews.fragments;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.loaders.NewsLoader;
import ru.vellavio.mailnews.loaders.WeatherLoader;
import ru.vellavio.mailnews.managers.RefreshLoadHelper;
import ru.pelraro.activity.Article;
import ru.pelraro.mailnews.adapters.MainPageListAdapter;

public class MainPage extends PullToRefreshBaseFragment {

    private MainPageListAdapter adapter;
    private boolean paused;

    public static MainPage newInstance(Rubric rubric, int mode, Bundle savedState) {
        MainPage frag = new MainPage();
        frag.m_bUseFenvelia = true;
        Bundle b = new Bundle();
        b.putSerializable("parentRubric", rubric);
        b.putBundle("savedState", savedState);
        b.putInt("mode", mode);
        frag.setArguments(b);
        return frag;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showFooter(false);
    }

    @Override
    public void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag skips the reload on the first resume after creation, when onActivityCreated has
        // just built the adapter; only resumes after a pause reload.
        if (paused) {
            paused = false;
            adapter.refreshInformers();
            adapter.refreshCursor();
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new MainPageListAdapter(getActivity());
        adapter.initCursor();
        setAdapter(adapter);
        // -1 is this page's id with the helper; onRefresh, onLastItemVisible and getPrefix use the
        // same value.
        RefreshLoadHelper.NEWS.addObserver(-1L, this);

        setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long id) {
                // Rows with id 0 are not opened.
                if (id != 0)
                    Article.run(getActivity(), id, adapter.getArticlesIds());
            }
        });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        adapter.close();
    }

    @Override
    public void onRefresh() {
        // Both loaders start only while id -1 is not captured, so a second pull during a load
        // starts nothing new.
        if (!RefreshLoadHelper.NEWS.isCaptured(-1L)) {
            new NewsLoader().execute();
            new WeatherLoader().execute();
        }
    }

    @Override
    public void onLastItemVisible() {
        // Also returns before onActivityCreated has built the adapter; a non-empty list never
        // loads from here.
        if (adapter == null || adapter.getCount() != 0)
            return;
        if (!RefreshLoadHelper.NEWS.isCaptured(-1L)) {
            onRefresh();
        }
    }

    @Override
    public void onNewsRefresh(boolean isStart, int result) {
        super.onNewsRefresh(isStart, result);
        if (isStart)
            return;
        // Success reloads both the news cursor and the informers.
        switch (result) {
        case 0:
            adapter.refreshCursor();
            adapter.refreshInformers();
            break;
        }
    }

    @Override
    public String getPrefix() {
        // Mode text followed by "-1": mode 0 gives "0-1".
        String res = String.valueOf(getMode()) + -1L;
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adapter.onConfigurationChanged(newConfig);
    }

}
