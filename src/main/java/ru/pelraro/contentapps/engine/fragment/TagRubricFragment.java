/*
 * Lists news for a tag rubric, loading pages with a TagNewsLoader keyed by the parent id that
 * onCreate stores. Each load passes the adapter's last timestamp so the next request continues
 * after the items already shown. Tapping a row opens the news as a text article through
 * SupportActivityDelegate, passing the rubric and parent ids as context.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;

import app.news.engine.base.loaders.ListLoader;
import newsapp.engine.common.core.loaders.TagNewsLoader;

import io.reactivex.disposables.CompositeDisposable;

import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.TagNewsAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.ListConfig;

public class TagRubricFragment extends RubricsPageFragment {

	/**
	 * Copied from getParentId in onCreate; createLoader reads it, so loading must not start before
	 * onCreate has run.
	 */
	private long rubricId2;
	public static RubricsPageFragment newInstance(Rubric rubric, boolean flag) {
		TagRubricFragment fragment = new TagRubricFragment();
		fragment.setArguments(fragment.createArguments(rubric, flag));

		return fragment;
	}

	@Override
	public AbstractListAdapter createAdapter(CompositeDisposable clickPublisher) {
		return new TagNewsAdapter(getActivity(), clickPublisher);
	}

	@Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
	    rubricId2 = getParentId();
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
                if (holder == null) {
                    return false;
                }
                long newsId = holder.getRowView().getNewsId();
                // Every row opens as a TEXT article regardless of its content.
                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(newsId, ArticleType.TEXT));
                // The last argument is true only when the parent and the rubric ids are equal and
                // the fragment is not flagged.
                builder.setRubric(getListAdapter().getOwnerClass().getCanonicalName(),
                        getRubricId(),
                        getParentId(),
                        0,
                        getParentId() == getRubricId() && !isFlagged());
                builder.setFinishActivity(true);
                builder.setParentContext(true);
                builder.start();
                return true;
            }
        };
    }

    @Override
    public void onViewBound(View v) {

    }

    @Override
    protected ListConfig createDataProvider() {
        return ListConfig.of(10);
    }

    @Override
	public ListLoader createLoader(boolean switchTab, boolean go, boolean forceLoad) {
		// Loads by the stored parent id and passes the adapter's last timestamp so the request
		// continues after the newest item already in the list.
		return new TagNewsLoader(this, rubricId2, switchTab, go, forceLoad, getListAdapter().getLastTimestamp());
	}
}
