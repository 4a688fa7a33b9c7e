/*
 * Shows a list of hot news and opens a tapped item as a text article. It plugs an adapter, data
 * provider, loader and swipe handler into the shared list fragment base. It also registers itself
 * with the host activity when its view is bound. Each load asks for items relative to the
 * adapter's getPubDate2 value divided by 1000.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import app.news.engine.core.loaders.DataLoader;
import app.news.engine.core.loaders.HotNewsLoader;

import io.reactivex.disposables.CompositeDisposable;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.HotNewsAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.FragmentHost;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.util.DataProvider;

public class HotNewsFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {

    @Override
    public void onViewBound(View v) {
        // Registration happens only when the host activity implements FragmentHost; otherwise
        // binding does nothing.
        if (getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).registerFragment(this);
        }
    }

    @Override
    protected AbstractListFragment.SwipeActionHandler createSwipeHandler() {
        return new AbstractListFragment.SwipeActionHandler(this) {
            @Override
            public RecyclerViewHolder findHolderAt(MotionEvent e) {
                return HotNewsFragment.this.findHolder(e);
            }

            @Override
            public boolean onHolderClicked(RecyclerViewHolder holder) {
                // Taps that hit no row are not handled and send no event.
                if (holder == null)
                    return false;

                // The "Counter_NewsPage" performance event is sent before the article is opened,
                // and only for a BaseFragmentActivity host.
                if (getActivity() instanceof BaseFragmentActivity) {
                    ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                }

                AbstractRowForListView vh  = holder.getRowView();
                long newsId = vh.getNewsId();

                SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(newsId, ArticleType.TEXT));
                // Both rubric ids are the same fixed constant rather than this fragment's own ids,
                // and the last flag is false. The current activity is asked to finish once the
                // article starts.
                activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), 11259375, 11259375, 6, false);
                activityStarter.setFinishActivity(true);
                activityStarter.setParentContext(true);
                activityStarter.start();

                return true;
            }
        };
    }

    @Override
    protected DataProvider createDataProvider() {
        return DataProvider.forType(6);
    }

    @Override
    public AbstractListAdapter createAdapter(CompositeDisposable actions) {
        return new HotNewsAdapter(getActivity(), actions);
    }

    @Override
    public DataLoader createLoader(boolean isMainLoading, boolean isUpdate, boolean dontUpdateRubric) {
        // The adapter is read without a null check, so createLoader needs createAdapter to have
        // run first. The date is integer-divided by 1000; for example 1,699,999 becomes 1,699. The
        // same value is sent for main loads and updates.
        return new HotNewsLoader(this, isMainLoading, isUpdate, dontUpdateRubric, getListAdapter().getPubDate2() / 1000);
    }

    @Override
    protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return null;
    }
}
