/*
 * Shows a video rubric page. newInstance fills the argument bundle by hand. createLoader converts
 * a shifted rubric id back to the server rubric by dividing by the VIDEO shift. Next-page requests
 * are based on the adapter's last timestamp. A tapped row opens either a video channel rubric
 * (view type 5, id multiplied by the same shift) or a video article. onUpdate records a
 * performance event after each base update.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentActivity;

import newsapp.engine.common.core.ViewIds;
import app.news.engine.base.loaders.ListLoader;
import newsapp.engine.common.core.loaders.VideoLoader;

import io.reactivex.disposables.CompositeDisposable;

import java.util.Objects;

import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.VideoListAdapter;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.RegionNavigator;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.util.ListConfig;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "VideosBlockFragment")
public class VideosBlockFragment extends RubricsPageFragment {

    public static final Log LOG2 = Log.getLog(VideosBlockFragment.class);
    public static VideosBlockFragment newInstance(Rubric rubric, boolean flag) {
        LOG2.d("getInstance rubric = " + rubric);
        VideosBlockFragment fragment = new VideosBlockFragment();

        Bundle bundle = new Bundle();
        // Both ID and PARENT_ID hold the rubric's own id; requireNonNull makes a null id fail here
        // with NullPointerException.
        bundle.putLong("ru.pelraro.mailnews.rubrics.extra.ID", rubric.getId());
        bundle.putLong("ru.pelraro.mailnews.rubrics.extra.PARENT_ID", Objects.requireNonNull(rubric.getId()));
        bundle.putString("ru.pelraro.mailnews.rubrics.extra.NAME", rubric.getName());
        bundle.putBoolean("ru.pelraro.mailnews.extra.FLAG", flag);

        fragment.setArguments(bundle);

        return fragment;
    }

    @Override
    public AbstractListAdapter createAdapter(CompositeDisposable clickPublisher) {
        LOG2.d("changeParentId adapter current rubric = " + getRubricId());
        // The adapter receives the fixed VIDEO rubric id together with the currently shown rubric
        // id.
        return new VideoListAdapter(Rubric.VIDEO.getId(), getRubricId(), getActivity(),
                clickPublisher);
    }

    @Override
    public void onViewBound(View v) {
        super.onViewBound(v);
    }

    @Override
    protected void onUpdate(LoadResult resultCallback) {
        super.onUpdate(resultCallback);
        FragmentActivity activity = getActivity();
        // The list counter is recorded after the base update and only for BaseFragmentActivity
        // hosts.
        if(activity instanceof BaseFragmentActivity) {
            ((BaseFragmentActivity)activity).trackEvent(PerformanceEvent.create("Counter_VideoreportList", false));
        }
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
                if(holder == null) {
                    return false;
                }
                // rows of view type 5 open a video channel instead of an article
                if (holder.getViewType() == 5) {
                    FrameLayout view = holder.getRowView();
                    // The channel id is stored as a tag on the row view; a row without that tag
                    // leaves the click unhandled.
                    Long rubricId = (Long) view.getTag(ViewIds.key_tag_rubric_id);
                    if (rubricId == null) {
                        return false;
                    }
                    Context context = view.getContext();
                    if (context instanceof ActionBarActivityBase) {
                        ((ActionBarActivityBase) context).resetAppBarLayout();
                    }
                    // Multiplying by the VIDEO shift is the inverse of the division in
                    // createLoader, e.g. with a shift of 100, channel 7 opens as rubric 700, which
                    // createLoader divides back to 7.
                    RegionNavigator.openRubric(getActivity(), rubricId *
                            Objects.requireNonNull(Rubric.VIDEO.getShift()), 0, true);
                    return true;
                }
                // The shown rubric becomes the parent id of the opened video.
                final long parentId = getRubricId();

                SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(getActivity(),
                        ArticleFace.valueOf(holder.getRowView().getNewsId(), ArticleType.VIDEO));
                // The final flag is true only on the all-videos rubric when the fragment is not
                // flagged.
                builder.setRubric(getListAdapter().getOwnerClass().getCanonicalName(),
                        parentId,
                        Rubric.VIDEO.getId(),
                        4,
                        Rubric.VIDEO.getId().equals(parentId)  && !isFlagged());
                builder.setFinishActivity(true);
                builder.setParentContext(true);
                builder.start();
                return true;
            }
        };
    }

    @Override
    protected ListConfig createDataProvider() {
        return ListConfig.of(4);
    }

    @Override
    public ListLoader createLoader(boolean switchTab, boolean go, boolean forceLoad) {
        // Without an adapter there is no timestamp to page from, so no loader is created.
        if (getListAdapter() == null) {
            return null;
        }

        Long currentRubric = getRubricId();
        Long rubricToLoad;
        if (!Rubric.VIDEO.getId().equals(currentRubric)) {
            // Integer division recovers the channel id, e.g. 700 / 100 = 7 with a shift of 100;
            // the all-videos rubric id is passed unchanged.
            rubricToLoad = currentRubric / Rubric.VIDEO.getShift();//настоящий id рубрики
        } else {
            rubricToLoad = currentRubric;//id "Все"
        }

        // Starts 1000 below the last loaded timestamp, and switchTab sends 0 instead, so a tab
        // switch loads from the beginning.
        long timeStamp = (getListAdapter().getLastTimestamp() - 1000L);

        return new VideoLoader(this, rubricToLoad, switchTab, go, forceLoad, switchTab ? 0L : timeStamp);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }
}
