/*
 * Shows search results for the query supplied by the host activity, which is captured in onAttach
 * and dropped in onDetach. createLoader turns the query and the adapter's current item count into
 * a 1-based page and builds a SearchLoader. applyPaging hands that same page to the data provider.
 * A tap on a row looks up the cached SearchNews record in the local database by news id and
 * content types, then opens a video, gallery, infographics or article screen. onShow and
 * onSetInvisible toggle the ready flag, and disposeLoading only reloads while the fragment is
 * ready and visible.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.annotation.NonNull;

import com.j256.ormlite.dao.Dao;

import app.news.engine.base.loaders.ListLoader;
import newsapp.engine.common.core.loaders.SearchLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.sql.SQLException;
import java.util.Arrays;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.activity.SearchActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.SearchAdapter;
import ru.pelraro.contentapps.engine.beans.SearchNews;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.ListConfig;

public class SearchBlockFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {

	/**
	 * Starts as the SearchLoader.DEFAULT_TYPES array itself; onShow compares by reference, so
	 * analytics reports a filtered search only when this field holds a different array instance.
	 */
	private String[] contentTypes = SearchLoader.DEFAULT_TYPES;
	/**
	 * Set only when the attached context implements SearchQueryProvider, and reset to null on
	 * detach; createLoader and openSearchResult read it, so they need the fragment attached to
	 * such a host.
	 */
	private SearchQueryProvider queryProvider;
    /**
     * Page requested by the latest createLoader call, kept so applyPaging can tell the data
     * provider which page a result belongs to.
     */
    private int page;

    public static SearchBlockFragment newInstance() {
        SearchBlockFragment fragment = new SearchBlockFragment();
        fragment.setArguments(fragment.createArguments(Rubric.SEARCH, true));
        return fragment;
    }

    @Override
    public void onSetInvisible() {
        setReady(false);
        super.onSetInvisible();
    }

    @Override
    public void onShow() {
        setReady(true);
        super.onShow();
        Analytics.trackScreen(getActivity(), System.currentTimeMillis(),
                "Поиск",
                contentTypes != SearchLoader.DEFAULT_TYPES, false);
    }

    @Override
    public ListLoader createLoader(boolean switchTab, boolean go, boolean forceLoad) {
        int pageSize = AppPreferences.getInstance().getPageSize();
        // Integer division gives the next 1-based page from the rows already shown, e.g. pageSize
        // 20 with 45 items gives 1 + 2 = 3, while switchTab restarts at page 1; a page size of
        // zero would throw ArithmeticException here.
        page = switchTab? 1 : 1 + getListAdapter().getItemCount() / pageSize;
        final String query = queryProvider.getQuery();
        // TextUtils.isEmpty already treats null as empty, so a missing or blank query yields no
        // loader and nothing is fetched.
        return (query == null || TextUtils.isEmpty(query)?
            null:
            new SearchLoader(this, query, page, pageSize, switchTab, go, forceLoad, contentTypes));
    }

    @Override
    protected void disposeLoading() {
        super.disposeLoading();
        // After the base class cancels loading, the adapter is cleared and a fresh load starts,
        // but only when onShow has marked the fragment ready and it is visible, so a hidden tab
        // does not refetch.
        if (isReady() && isVisibleToUser()) {
            resetAdapter();
            loadData(false);
        }
    }

    /**
     * Deletes every cached SearchNews row and then sends the stop-refresh message; a SQLException
     * is only printed, and the message is still sent.
     */
    public void firstVisiblePosition() {
        try {
            DatabaseManagerBase.getInstance().getSearchNewsDao().deleteBuilder().delete();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        sendStopRefreshMessage();
    }

    /**
     * The first entry of contentType picks the branch, so an empty array throws
     * ArrayIndexOutOfBoundsException; nothing opens unless the host is a SearchActivity.
     */
    protected void openSearchResult(long newsId, String[] contentType) throws SQLException {
        final String ctype = contentType[0];
        Dao<SearchNews, Long> newsDao = DatabaseManagerBase.getInstance().getSearchNewsDao();
        // Matches on both the news id and any of the given ctype values, so the same id cached
        // under another content type is not picked up.
        SearchNews news = newsDao.queryForFirst(
                newsDao.queryBuilder().where().eq("newsid", newsId).and().in("ctype", Arrays.asList(contentType)).prepare());

        final ArticleFace article = ArticleFace.valueOf(news, true, false);
        if(getActivity() instanceof SearchActivity) {
            String query = queryProvider.getQuery();
            // The video, gallery and default branches configure the builder with the same
            // arguments plus the search types and query; only the default branch also records a
            // performance event.
            if("video".equals(ctype)) {

                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getActivity(), article);
                builder.setRubricWithSearch(getListAdapter().getOwnerClass()
                                .getCanonicalName(),
                        -7388036335442359588L,
                        -7388036335442359588L,
                        5,
                        false, query);
                builder.setSearchTypes(contentType);
                builder.setFinishActivity(true);
                builder.setParentContext(true);
                builder.start();
            }
            else if("gallery".equals(ctype)) {
                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getActivity(), article);
                builder.setRubricWithSearch(getListAdapter().getOwnerClass().getCanonicalName(),
                        -7388036335442359588L,
                        -7388036335442359588L,
                        5, false, query);
                builder.setSearchTypes(contentType);
                builder.setFinishActivity(true);
                builder.setParentContext(true);
                builder.start();

            } else if ("infographics".equals(ctype)) {

                // Infographics skip the article builder and open the gallery screen directly with
                // the news id.
                GalleryBase.openGallery(getActivity(), null, "поиск", 3, newsId, false, 0, -1L);

            } else {
                // The news-page counter is recorded only when the host activity is a
                // BaseFragmentActivity.
                if(getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity)getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                }
                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getActivity(), article);
                builder.setRubricWithSearch(getListAdapter().getOwnerClass().getCanonicalName(),
                        -7388036335442359588L,
                        -7388036335442359588L,
                        5, false, query);
                builder.setSearchTypes(contentType);
                builder.setFinishActivity(true);
                builder.setParentContext(true);
                builder.start();
            }
        }
    }

    @Override
    protected LoadResult applyPaging(LoadResult loadResult) {
        // Uses the page stored by the most recent createLoader, so the two must run in that order
        // for the result to land on the right page.
        return getDataProvider().paginate(loadResult, isFlagged(), page, -1L);
    }

    @Override
    public void onViewBound(View v) {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SearchQueryProvider) {
            this.queryProvider = (SearchQueryProvider) context;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown so the ready flag is cleared and disposeLoading will not
        // start a reload on a destroyed fragment.
        onSetInvisible();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Releases the host reference so the fragment does not keep a detached activity.
        queryProvider = null;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    protected AbstractListFragment.SwipeActionHandler createSwipeHandler() {
        return new AbstractListFragment.SwipeActionHandler(this) {
            @Override
            public RecyclerViewHolder holderAt(MotionEvent event) {
                return findHolder(event);
            }

            @Override
            public boolean onHolderClick(RecyclerViewHolder holder) {
                // A touch outside any row yields no holder and the click is reported as unhandled.
                if (holder == null) {
                    return false;
                }
                AbstractRowForListView view = holder.getRowView();
                try {
                    // The row view supplies both the news id and its search types; a database
                    // error is printed and the click is reported as unhandled.
                    openSearchResult(view.getNewsId(), view.getSearchType());
                    return true;
                } catch (SQLException e) {
                    e.printStackTrace();
                }
                return false;
            }
        };
    }

    @Override
    protected boolean shouldAutoRefresh() {
        // Search results are never refreshed automatically; new data comes only from explicit
        // loads or from disposeLoading.
        return false;
    }

    @Override
    protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return null;
    }

    @Override
    protected ListConfig createDataProvider() {
        return ListConfig.of(5);
    }

    @Override
    public AbstractListAdapter createAdapter(CompositeDisposable clickPublisher) {
        return new SearchAdapter(getActivity(), clickPublisher);
    }

    /**
     * Implemented by the host activity; returning null or an empty string makes createLoader
     * return no loader.
     */
    public interface SearchQueryProvider {
        String getQuery();
    }
}
