/*
 * Shows a feed list for a rubric given at creation and opens tapped items as text articles.
 * forRubric fills the arguments through the base class, which then gets the adapter, data
 * provider, loader and swipe handler from the overrides here. When the block becomes visible,
 * analytics report the MY_FEED rubric and the host activity's load result and splash flag are
 * cleared. Paging uses the current time for first or main loads and the adapter's getPubDate2
 * otherwise. Tap handling catches every exception so a failing row just reports the tap as
 * unhandled.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import app.news.engine.core.loaders.DataLoader;
import app.news.engine.core.loaders.MyFeedLoader;

import io.reactivex.disposables.CompositeDisposable;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.MyFeedAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.DataProvider;

public class MyFeedBase extends AbstractListFragment.AbstractListFragmentBaseImpl {
    /**
     * Arguments come from the base class's createArguments with its second flag set to true.
     */
    public static MyFeedBase forRubric(Rubric rubric) {
        MyFeedBase fragment = new MyFeedBase();

        fragment.setArguments(fragment.createArguments(rubric, true));

        return fragment;
    }

    @Override
    public void onBlockVisible() {
        super.onBlockVisible();
        FragmentActivity _activity = getActivity();

        if (_activity instanceof MainBlocksActivity) {
            MainBlocksActivity mainBlocksActivity = ((MainBlocksActivity) _activity);
            // Analytics always report the MY_FEED rubric name, whatever rubric was given to
            // forRubric. The time is the current time only when setupDrawerToggle returns true,
            // otherwise -1.
            Analytics.trackRubricShown(_activity, mainBlocksActivity.setupDrawerToggle() ? System.currentTimeMillis() : -1, Rubric.MY_FEED.getName(), false, mainBlocksActivity.findSelectedItem());
            mainBlocksActivity.showLoadResult(false);
            mainBlocksActivity.setFromSplash(false);
        }
    }

    @Override
    public void onViewBound(View v) {
    }

    @Override
    protected AbstractListFragment.SwipeActionHandler createSwipeHandler() {
        return new AbstractListFragment.SwipeActionHandler(this) {
            @Override
            public RecyclerViewHolder findHolderAt(MotionEvent e) {
                return MyFeedBase.this.findHolder(e);
            }

            @Override
            public boolean onHolderClicked(RecyclerViewHolder holder) {
                // A tap that hits no row is not handled.
                if (holder == null)
                    return false;

                // Any exception while reading the row or starting the activity is printed, and the
                // tap is reported as not handled instead of being rethrown.
                try {
                    AbstractRowForListView vh = holder.getRowView();

                    if (getActivity() instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                    }

                    SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(vh.getNewsId(), ArticleType.TEXT));
                    // The last flag is true only while the current rubric is still the initial one
                    // and the fragment is not flagged. The current activity is asked to finish
                    // once the article opens.
                    activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), getInitialRubricId(), getCurrentRubricId(), 2, getCurrentRubricId() == getInitialRubricId() && !MyFeedBase.this.isFlagged());
                    activityStarter.setFinishActivity(true);
                    activityStarter.setParentContext(true);
                    activityStarter.start();

                    return true;
                } catch (Throwable t) {
                    t.printStackTrace();
                    return false;
                }
            }
        };
    }

    @Override
    protected DataProvider createDataProvider() {
        // Type 2 is also the number passed to setRubric when a row is tapped.
        return DataProvider.forType(2);
    }

    @Override
    public AbstractListAdapter createAdapter(CompositeDisposable actions) {
        return new MyFeedAdapter(getActivity(), actions);
    }

    @Override
    public DataLoader createLoader(boolean isMainLoading, boolean isUpdate, boolean dontUpdateRubric) {
        long pubdate = 0;
        // A main load or an empty adapter uses the current time, so unlike the gallery block a
        // main load does not pass 0. Otherwise the adapter's getPubDate2 is used; for example 30
        // items with getPubDate2 = 8,000 gives 8,000. The adapter is read without a null check.
        if (getListAdapter().getItemCount() == 0 || isMainLoading) {
            pubdate = System.currentTimeMillis();
        } else {
            pubdate = getListAdapter().getPubDate2();
        }

        return new MyFeedLoader(this,
                isMainLoading,
                isUpdate,
                dontUpdateRubric,
                pubdate);
    }

    @Override
    protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return null;
    }
}
