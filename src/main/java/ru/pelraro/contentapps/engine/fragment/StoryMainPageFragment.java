/*
 * A list fragment for a single story: the story id read from the arguments decides what the
 * adapter shows, what the loader fetches and which update events pass the filter. Taps on
 * gallery-type rows load the story's record from the database and open it as a gallery; taps on
 * text rows open the article with the story as its origin. Any other row type, or a failed gallery
 * start, leaves the click unhandled.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.StoryMainPageListAdapterBase;
import ru.pelraro.contentapps.engine.beans.StoryBloc;
import ru.pelraro.contentapps.engine.loaders.StoryMainPageLoader;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvent;
import ru.pelraro.mailnews.arch.models.ArticleFaceParcelable;
import ru.pelraro.mailnews.arch.models.ArticleTypeParcelable;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.util.LoadType;

public class StoryMainPageFragment extends AbstractListFragment.AbstractListFragmentBaseImpl {
    /**
     * Set in onCreate and read by the adapter, the loader, the update filter and the click
     * handler; it stays 0 when the arguments carry no id.
     */
    private long storyId;

    @Override
    protected LoadType getLoadType() {

        return LoadType.of(8);
    }

    public static StoryMainPageFragment newInstance(long id, ContentValues rubricInfo) {
        StoryMainPageFragment fragment = new StoryMainPageFragment();
        Bundle args = new Bundle();
        args.putLong("ru.pelraro.mailnews.extra.ID", id);
        args.putParcelable("ru.pelraro.malinews.extra.PARAM", rubricInfo);

        // This put uses the same key as the line above, and a Bundle keeps only the last value
        // stored, so the argument ends up holding the story rubric with its parent id set to id.
        args.putParcelable("ru.pelraro.malinews.extra.PARAM", RubricParcelable.changeParentId(RubricParcelable.STORY, id));
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Missing arguments or a missing key leave storyId at 0 rather than failing.
        if (args != null && args.containsKey("ru.pelraro.mailnews.extra.ID")) {
            storyId = args.getLong("ru.pelraro.mailnews.extra.ID");
        } else {
            storyId = 0;
        }
    }

    @Override
    public void onViewCreated(View view) {
        // The explicit cast picks the LoadResult overload, so the finished-load handling runs once
        // with null data as soon as the view exists, before any loader result arrives.
        onLoadFinished((ru.pelraro.mailnews.arch.deprecated.LoadResult) null);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected AdapterView.OnItemSelectedListener createItemSelectedListener() {
        return null;
    }

    @Override
    public AbstractListAdapter createAdapter() {
        // Passing storyId ties the adapter to this story, so onCreate must have set it before the
        // adapter is created.
        return new StoryMainPageListAdapterBase(getActivity(), storyId);
    }

    @Override
    protected AbstractListFragment.ItemClickHandler createItemListener() {
        return new AbstractListFragment.ItemClickHandler(this) {

            @Override
            public RecyclerViewHolder findViewHolder(MotionEvent e) {
                return StoryMainPageFragment.this.findViewHolder(e);

            }

            @Override
            public boolean onItemClick(RecyclerViewHolder holder, long itemId) {
                if (holder == null)
                    return false;

                AbstractRowForListView row = holder.getRowView();
                // Types 3 and 8 both open the gallery for the whole story, with news id 0 and
                // number 0; an exception from the lookup or the launch is swallowed and control
                // falls to return false.
                if (row.getType() == 3 || row.getType() == 8) {
                    try {
                        StoryBloc s = (StoryBloc) DatabaseManagerBase.getInstance().getStoryBlocDao().queryForId(storyId);
                        GalleryBase.launchGalleryWithObjects(getActivity(), s, "Актуальная тема", 4, 0L, false, 0, -1L);
                        return true;
                    } catch (Exception e) {

                    }
                } else if (row.getType() == 2) {
                    // The counter event is tracked only when the host is a BaseFragmentActivity;
                    // the article still opens otherwise.
                    if (getActivity() instanceof BaseFragmentActivity) {
                        ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                    }
                    ArticleFaceParcelable articleFaceParcelable = ArticleFaceParcelable.valueOf(row.getNewsId(), ArticleTypeParcelable.TEXT);
                    // The origin uses storyId as both the root and the rubric id, with the flag
                    // fixed to false.
                    new SupportActivityDelegate.ArticleStarter(getActivity(), articleFaceParcelable)
                            .setTrackingEnabled(true)
                            .setSwipeEnabled(true)
                            .setOrigin(u().getActivityClass().getCanonicalName(), storyId, storyId, 8, false)
                            .start();
                    return true;
                }


                return false;
            }
        };
    }

    @Override
    protected UpdateEvent filterUpdateEvent(UpdateEvent event) {
        // Update events are filtered against this story's id, with -1 passed for the third
        // argument.
        return getUpdateFilter().filter(event, isSubRubric(), -1, storyId);
    }

    @Override
    public DataLoader createLoader(boolean refresh, boolean overwrite, boolean loadTrigger) {
        // The source id is read from u() each time a loader is created and passed to the story
        // loader with the refresh, overwrite and trigger flags.
        long sourceId = u().getSourceId();
        return new StoryMainPageLoader(getActivity(), this, storyId, refresh, overwrite, loadTrigger, sourceId, 0L);
    }

}
