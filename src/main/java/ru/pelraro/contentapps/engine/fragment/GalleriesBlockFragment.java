/*
 * Shows a list of photo galleries as one block of a rubric-based main screen, built on the shared
 * list fragment base. newInstance packs the gallery rubric's id, parent id, current value and name
 * into the fragment arguments. The base class obtains the adapter, data provider, loader and swipe
 * handler through the factory overrides here. Loading pages back from a date taken from the
 * adapter, and a tap opens the tapped gallery as a photo article. When the block becomes visible
 * or a page update arrives, the host activity receives analytics and performance events.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import app.news.engine.core.loaders.DataLoader;
import app.news.engine.core.loaders.GalleriesLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.GalleriesListAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.DataProvider;

public class GalleriesBlockFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {

    /**
     * Arguments are taken from the gallery rubric. requireNonNull throws NullPointerException if
     * that rubric has no parent id or current value, so the fragment is never built with those
     * keys left out.
     */
    public static GalleriesBlockFragment newInstance() {
        GalleriesBlockFragment fragment = new GalleriesBlockFragment();
        Bundle arguments = new Bundle();
        Rubric rubric = Rubric.GALLERY;
        arguments.putLong("ru.pelraro.mailnews.rubrics.extra.ID", rubric.getId());
        arguments.putLong("ru.pelraro.mailnews.rubrics.extra.PARENT_ID", Objects.requireNonNull(rubric.getParentId()).longValue());
        arguments.putInt("ru.pelraro.mailnews.rubrics.extra.CURRENT", Objects.requireNonNull(rubric.getCurrent()).intValue());
        arguments.putString("ru.pelraro.mailnews.rubrics.extra.NAME", rubric.getName());
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public void onBlockVisible() {
        super.onBlockVisible();
        FragmentActivity _activity = getActivity();
        if (_activity instanceof MainBlocksActivity) {
            MainBlocksActivity mainBlocksActivity = ((MainBlocksActivity) _activity);
            // The shown time is the current time only when setupDrawerToggle returns true,
            // otherwise -1. False is passed where RubricsPageFragment passes whether the current
            // rubric differs from the initial one. After tracking, the activity's load result is
            // hidden and its from-splash flag cleared.
            Analytics.trackRubricShown(_activity, mainBlocksActivity.setupDrawerToggle() ? System.currentTimeMillis() : -1, Rubric.GALLERY.getName(), false, mainBlocksActivity.findSelectedItem());
            mainBlocksActivity.showLoadResult(false);
            mainBlocksActivity.setFromSplash(false);
        }
    }

    @Override
    public void onViewBound(View v) {
    }

    @Override
    public AbstractListAdapter createAdapter(CompositeDisposable actions) {
        return new GalleriesListAdapter(getActivity(), actions);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onResume() {

        super.onResume();

    }

    @Override
    protected AbstractListFragment.SwipeActionHandler createSwipeHandler() {
        // Hit-testing is delegated to the fragment's own findHolder, and a tap on a row starts the
        // article screen.
        return new AbstractListFragment.SwipeActionHandler(this) {
            @Override
            public RecyclerViewHolder findHolderAt(MotionEvent e) {
                return GalleriesBlockFragment.this.findHolder(e);
            }

            @Override
            public boolean onHolderClicked(RecyclerViewHolder holder) {
                // A tap that hits no row is reported as not handled.
                if (holder == null)
                    return false;

                AbstractRowForListView vh = holder.getRowView();

                // The row's news id is opened as a PHOTO article. The rubric is described by the
                // adapter's item class name plus the initial and current rubric ids, and the
                // current activity is asked to finish when the article starts.
                SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(vh.getNewsId(), ArticleType.PHOTO));
                activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), getInitialRubricId(), getCurrentRubricId(), 3, true);
                activityStarter.setFinishActivity(true);
                activityStarter.setParentContext(true);
                activityStarter.start();

                return true;
            }
        };
    }

    @Override
    protected DataProvider createDataProvider() {
        // Type 3 is also the number passed to setRubric when a row is tapped.
        return DataProvider.forType(3);
    }

    @Override
    public DataLoader createLoader(boolean isMainLoading, boolean isUpdate, boolean dontUpdateRubric) {
        // No loader is made until the adapter exists, since the paging date is read from it.
        if (getListAdapter() == null)
            return null;

        // With an empty adapter the current time is used, otherwise the adapter's getPubDate2. A
        // main load ignores both and passes 0. Example: 20 items, getPubDate2 = 5,000 and
        // isMainLoading false gives a start of 5,000.
        long pubdate = 0;
        if (getListAdapter().getItemCount() == 0) {
            pubdate = System.currentTimeMillis() - 0;
        } else {
            pubdate = getListAdapter().getPubDate2();
        }

        return new GalleriesLoader(this, getCurrentRubricId(), isMainLoading, isUpdate, dontUpdateRubric, isMainLoading ? 0 : pubdate);
    }

    @Override
    protected void onUpdate(LoadResult result) {
        // The "Counter_PhotoreportList" performance event, with flag false, is sent only after the
        // base class has handled the page, and only when the host is a BaseFragmentActivity.
        super.onUpdate(result);

        FragmentActivity _activity = getActivity();
        if (_activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) _activity).trackEvent(PerformanceEvent.create("Counter_PhotoreportList", false));
        }
    }

    @Override
    protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return null;
    }
}
