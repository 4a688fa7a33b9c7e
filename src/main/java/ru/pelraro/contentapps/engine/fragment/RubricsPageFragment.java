/*
 * Abstract base for rubric list pages that lets the user switch rubric through an item-selection
 * listener, which stores the chosen id and resets the adapter. Taps on rows of view type 5
 * navigate to another rubric. Taps on news rows go through handleItemClick, which subclasses may
 * override, to open a video or text article. Loads page back from the adapter's getPubDate2 minus
 * 1000, and ask for unlimited results only on the initial rubric of an unflagged fragment. The
 * isFlagged state controls host registration, page preparation and each unlimited flag.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import app.news.engine.base.loaders.ListLoader;
import app.news.engine.core.ViewIds;
import app.news.engine.core.loaders.DataLoader;
import app.news.engine.core.loaders.RubricsLoader;

import java.util.Objects;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.mailnews.arch.deprecated.Analytics;
import ru.pelraro.mailnews.arch.deprecated.FragmentHost;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.DataProvider;

public abstract class RubricsPageFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {
    /**
     * Set in onCreate and cleared in onDestroy, so getItemSelectedListener returns null outside
     * that span.
     */
    private AdapterView.OnItemSelectedListener selectionListener;

    @Override
    protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
        return selectionListener;
    }

    @Override
    public void onSetInvisible() {
        super.onSetInvisible();
    }

    @Override
    public void onBlockVisible() {
        super.onBlockVisible();
        // The rubric counts as another rubric when the current id differs from the initial one.
        // Any failure in the analytics or activity calls is printed and swallowed so showing the
        // block goes on.
        try {
            if (getActivity() instanceof MainBlocksActivity) {
                String name = getRubricName();
                boolean isOtherRubric = getCurrentRubricId() != getInitialRubricId();
                Analytics.trackRubricShown(getActivity(), ((MainBlocksActivity) getActivity()).setupDrawerToggle() ? System.currentTimeMillis() : -1, name, isOtherRubric, ((MainBlocksActivity) getActivity()).findSelectedItem());
                ((MainBlocksActivity) getActivity()).showLoadResult(false);
                ((MainBlocksActivity) getActivity()).setFromSplash(false);
            }
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    @Override
    public void onViewBound(View v) {
        // Only flagged pages register themselves, and only with a FragmentHost activity.
        if (isFlagged() && getActivity() instanceof FragmentHost) {
            ((FragmentHost) getActivity()).registerFragment(this);
        }
    }


    @Override
    protected LoadResult wrapPage(LoadResult result) {
        // Each loaded page goes through the data provider's prepare with the flagged state and -1
        // for the other two arguments.
        return getDataProvider().prepare(result, isFlagged(), -1, -1L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.selectionListener = new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> arg0, View v, int position, long rubricId) {
                // The selected row's id becomes the new rubric id, and the adapter is reset after
                // it, so the reset already sees the new rubric.
                RubricsPageFragment.this.setRubricId(rubricId);
                RubricsPageFragment.this.resetAdapter();
            }

            @Override
            public void onNothingSelected(AdapterView<?> arg0) {
            }
        };
    }

    @Override
    public void onDestroy() {

        super.onDestroy();
        this.selectionListener = null;
    }


    @Override
    protected AbstractListFragment.SwipeActionHandler createSwipeHandler() {
        return new AbstractListFragment.SwipeActionHandler(this) {
            @Override
            public boolean onHolderClicked(RecyclerViewHolder holder) {
                if (holder == null)
                    return false;

                // Rows of view type 5 carry a rubric id tag under key_tag_rubric_id, and the cast
                // expects a Long there.
                if (holder.getViewType() == 5) {
                    final Object rubricTag = holder.getRowView().getTag(ViewIds.key_tag_rubric_id);

                    long rId = (Long) rubricTag;

                    // A zero rubric id means there is nothing to open, so the tap is not handled.
                    if (rId == 0)
                        return false;

                    long currentRubric = RubricsPageFragment.this.getCurrentRubricId();
                    if (Rubric.VIDEO.getId().equals(rId)) {
                        // For the video rubric the id opened is the current rubric id times the
                        // video rubric's shift; for example current 12 with shift 100 opens 1200
                        // with 0 and true. Any other rubric opens its own id with -1 and false.
                        RegionNavigator.openRubric(getActivity(), currentRubric * Objects.requireNonNull(Rubric.VIDEO.getShift()).intValue(), 0, true);

                    } else {
                        RegionNavigator.openRubric(getActivity(), rId, -1, false);
                    }
                    return true;
                }

                AbstractRowForListView vh = holder.getRowView();
                Object sectionTag = vh.getTag(MainBlocksActivity.TAG_SECTION_KEY);
                Object numberTag = vh.getTag(MainBlocksActivity.TAG_NUMBER_KEY);

                // News rows need Integer section and number tags; any other row is not handled.
                if ((!(sectionTag instanceof Integer)) || (!(numberTag instanceof Integer)))
                    return false;

                try {
                    // handleItemClick runs first. When it returns true it has already opened the
                    // item, so the handler returns false and opens nothing more. A zero news id
                    // also stops here. Only when handleItemClick returns false does the text
                    // article open below, with a start time set.
                    if (RubricsPageFragment.this.handleItemClick((Integer) sectionTag, (Integer) numberTag, vh.getNewsId()) || vh.getNewsId() == 0)
                        return false;

                    if (getActivity() instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                    }

                    SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(vh.getNewsId(), ArticleType.TEXT));
                    activityStarter.setParentContext(true);
                    activityStarter.setFinishActivity(true);
                    activityStarter.setStartTime(System.currentTimeMillis());
                    activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), getInitialRubricId(), getCurrentRubricId(), 0, getCurrentRubricId() == getInitialRubricId() && !isFlagged());
                    activityStarter.start();

                    return true;
                } catch (Throwable t) {
                    // Any exception while opening the article makes the tap unhandled.
                    return false;
                }
            }
        };
    }

    @Override
    protected DataProvider createDataProvider() {
        return DataProvider.forType(0);
    }

    /**
     * Section 10 opens the news id as a VIDEO article and returns true, or false if starting it
     * throws. Every other section logs the news open, sends a performance event and opens a TEXT
     * article, returning true. Subclasses may override this to handle their own sections.
     */
    protected boolean handleItemClick(int sectionTag, int numberTag, long newsId) {
        if (sectionTag == 10)
            try {
                SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(newsId, ArticleType.VIDEO));
                activityStarter.setParentContext(true);
                activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), getInitialRubricId(), getCurrentRubricId(), 0, getCurrentRubricId() == getInitialRubricId() && !isFlagged());
                activityStarter.setFinishActivity(true);


                activityStarter.start();
                return true;
            } catch (Throwable t) {
                return false;
            }

        try {
            // The news-open analytics run only on the initial rubric, and their failures are
            // printed and ignored so the article still opens.
            if (getCurrentRubricId() == getInitialRubricId())
                Analytics.trackNewsOpen(getActivity(), numberTag, getRubricName(), getRubricName());
        } catch (Throwable t) {
            t.printStackTrace();
        }

        if (getActivity() instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
        }

        SupportActivityDelegate.Builder activityStarter = new SupportActivityDelegate.Builder(getActivity(), ArticleFace.valueOf(newsId, ArticleType.TEXT));
        activityStarter.setParentContext(true);
        activityStarter.setFinishActivity(true);
        activityStarter.setRubric(getListAdapter().getItemClass().getCanonicalName(), getInitialRubricId(), getCurrentRubricId(), 0, getCurrentRubricId() == getInitialRubricId() && !isFlagged());

        activityStarter.start();
        return true;
    }

    @Override
    public ListLoader createLoader(boolean isMainLoading, boolean isUpdate, boolean dontUpdateRubric) {
        Long initialRubricId = getInitialRubricId();
        // With no adapter or a non-positive getPubDate2 the start is 0, otherwise it is 1000 less;
        // for example 50,000 gives 49,000. A main load always passes 0, the end is always 0, and
        // the unlimited flag is true only on the initial rubric of an unflagged fragment.
        long pubdate = 0;
        if (getListAdapter() == null || getListAdapter().getPubDate2() <= 0) {
            pubdate = 0;
        } else {
            pubdate = getListAdapter().getPubDate2() - 1000;
        }

        return buildRequest(getCurrentRubricId(), initialRubricId, isMainLoading, isUpdate, dontUpdateRubric,
                isMainLoading ? 0 : pubdate, 0, getCurrentRubricId() == initialRubricId && !isFlagged());
    }

    /**
     * Forwards every argument unchanged to a RubricsLoader owned by this fragment.
     */
    private DataLoader buildRequest(long currentRubricId, long initialRubricId, boolean isMainLoading, boolean isUpdate,
                                      boolean dontUpdateRubric, long start, long end, boolean unlimited) {
        return new RubricsLoader(this, currentRubricId, initialRubricId, isMainLoading, isUpdate, dontUpdateRubric, start,end, unlimited);
    }
}
