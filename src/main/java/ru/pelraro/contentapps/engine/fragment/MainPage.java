/*
 * A main-page list fragment that builds a MainPageListAdapter and a MainPageLoader and turns taps
 * on rows into navigation. The click handler reads tags stored on each row view (rubric id,
 * section, number, emergency type and url) and chooses a target from them: the hot-news screen, a
 * rubric inside the host or on its own, a video, photo or text article, a story, a web view or a
 * gallery. Both click branches cast the host to MainBlocksActivity, so the fragment expects to
 * live in one. When a load finishes and the host is a MainBlocksActivity, it reports the shown
 * page through DataAdapter and clears the host's cold-start and refresh-pending flags.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.Intent;
import android.os.Bundle;
import androidx.fragment.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.activity.HotNewsActivity;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.activity.RubricPageStandAloneActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.contentapps.engine.activity.StoryMainPage;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.MainPageListAdapter;
import ru.pelraro.contentapps.engine.loaders.MainPageLoader;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.AbstractRowForListView;
import ru.pelraro.mailnews.arch.deprecated.DataAdapter;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.deprecated.UpdateEvent;
import ru.pelraro.mailnews.arch.models.ArticleFaceParcelable;
import ru.pelraro.mailnews.arch.models.ArticleTypeParcelable;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.RubricParcelable;
import app.news.engine.core.loaders.DataLoader;
import ru.pelraro.util.LoadType;

public class MainPage extends AbstractListFragment.AbstractListFragmentBaseImpl {

    /**
     * Puts the rubric in the fragment arguments under the PARAM key, so the framework restores it
     * when it re-creates the fragment.
     */
    public static MainPage newInstance(RubricParcelable param) {
        MainPage fragment = new MainPage();
        Bundle args = new Bundle();
        args.putParcelable("ru.pelraro.malinews.extra.PARAM", param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected LoadType getLoadType() {
        return LoadType.of(1);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    protected AbstractListFragment.ItemClickHandler createItemListener() {
        return new AbstractListFragment.ItemClickHandler(this) {

            @Override
            public RecyclerViewHolder findViewHolder(MotionEvent e) {
                return MainPage.this.findViewHolder(e);

            }

            @Override
            public boolean onItemClick(RecyclerViewHolder holder, long itemId) {
                // A null holder means no row was found for the tap, so the click is reported as
                // unhandled.
                if (holder == null)
                    return false;
                // view type 5 is a rubric header
                if (holder.getViewType() == 5) {
                    AbstractRowForListView itemView = holder.getRowView();
                    // Rows without this tag fall through to the final return false, so the tap is
                    // ignored.
                    Long rubricId = (Long) itemView.getTag(AppResources.Keys.key_tag_rubric_id);
                    if (rubricId != null) {
                        // The menu is closed before any navigation, whichever of the three targets
                        // below is picked.
                        if (itemView.getContext() instanceof ActionBarActivityBase) {
                            ((ActionBarActivityBase) itemView.getContext()).closeMenu();
                        }
                        // The cast assumes a MainBlocksActivity host; another host would throw
                        // here, and this branch has no catch.
                        MainBlocksActivity mainActivity = (MainBlocksActivity) getActivity();

                        // Rubric id 3 skips the rubric lookup entirely and always opens the
                        // hot-news screen.
                        if (rubricId == 3L) {
                            DataAdapter.sendHotNewsOpen(getActivity(), "главная");
                            Intent i = new Intent(getActivity().getApplicationContext(), HotNewsActivity.class);
                            getActivity().startActivity(i);
                            return true;
                        }
                        RubricParcelable pr = mainActivity.findRubric(rubricId);
                        // Boolean.TRUE.equals treats a null visibility like false, so a rubric
                        // that is unknown, hidden or has no flag opens in the stand-alone rubric
                        // activity instead of inside the host.
                        if (pr != null && Boolean.TRUE.equals(pr.getVisibility())) {
                            mainActivity.openRubric(pr, itemId);
                        } else {
                            RubricPageStandAloneActivity.start(getActivity(), rubricId);
                        }
                        return true;
                    }

                } else {
                    MainBlocksActivity mainActivity = (MainBlocksActivity) getActivity();
                    Object section = holder.getRowView().getTag(AppResources.Keys.key_tag_section);
                    Object number = holder.getRowView().getTag(AppResources.Keys.key_tag_number);
                    // A missing section tag unboxes to a NullPointerException and a non-Integer
                    // tag throws ClassCastException; both are caught by the Throwable handler,
                    // logged, and the click returns false.
                    try {
                        int sectionId = (Integer) section;
                        // Example: section 1 on a row of view type 33 opens hot news, while
                        // section 1 on any other view type continues to the article path below.
                        if (sectionId == 1 && holder.getViewType() == 33) {
                            // goto hot news
                            DataAdapter.sendHotNewsOpen(getActivity(), "главная");
                            Intent i = new Intent(mainActivity, HotNewsActivity.class);
                            mainActivity.startActivity(i);
                            return true;
                        } else {
                            long idNews = holder.getRowView().getNewsId();
                            // The inner catch also covers a null number tag, whose unboxing fails,
                            // and makes the click count as unhandled.
                            if (sectionId == 10) {
                                try {

                                    DataAdapter.sendNewsOpen(getActivity(), (Integer) number, "Видео", "Картина Дня");

                                    ArticleFaceParcelable articleFaceParcelable = ArticleFaceParcelable.valueOf(idNews, ArticleTypeParcelable.VIDEO);
                                    // The last origin argument is true only when the rubric is the
                                    // root rubric and not a sub-rubric; equals compares the two
                                    // ids by value, so root 1 and rubric 1 give true, rubric 7
                                    // gives false.
                                    new SupportActivityDelegate.ArticleStarter(getActivity(), articleFaceParcelable)
                                            .setOrigin(u().getActivityClass().getCanonicalName(), getRootRubric().getId(), getRubric().getId(), 1, getRubric().getId().equals(getRootRubric().getId()) && !isSubRubric())
                                            .setSwipeEnabled(true)
                                            .setTrackingEnabled(true)
                                            .start();
                                    return true;
                                } catch (Exception e) {
                                    return false;
                                }
                            } else if (sectionId == 9) {
                                // With no emergency type tag, or any type other than 1, the row
                                // opens as a story instead of a web page.
                                Integer type = (Integer) holder.getRowView().getTag(AppResources.Keys.key_tag_emergency);
                                if (type != null && type == 1) {
                                    String url = (String) holder.getRowView().getTag(AppResources.Keys.key_tag_emergency_url);
                                    StandAloneWebViewActivity.start(getActivity(), url, idNews, -1, false);
                                } else {
                                    StoryMainPage.start(getActivity(), idNews);
                                }
                                return true;
                            } else if (sectionId == 14) {
                                String url = (String) holder.getRowView().getTag(AppResources.Keys.key_tag_emergency_url);
                                // Unlike the emergency path, which passes -1, this call passes the
                                // section id itself as the fourth argument.
                                StandAloneWebViewActivity.start(getActivity(), url, idNews, sectionId, false);
                                return true;
                            } else if (sectionId == 11) {
                                // A gallery start failure is logged and the click counts
                                // as unhandled.
                                try {
                                    // No object list is passed, so the gallery receives only the
                                    // news id and the row number.
                                    GalleryBase.launchGalleryWithObjects(getActivity(), null, "Главная", 3, idNews, false, (Integer) number, -1L);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    return false;
                                }
                                return true;
                            } else if (sectionId == 5) {
                                // Photo rows open as a PHOTO article with the same origin rules as
                                // the video case, but without a news-open report.
                                ArticleFaceParcelable articleFaceParcelable = ArticleFaceParcelable.valueOf(idNews, ArticleTypeParcelable.PHOTO);
                                new SupportActivityDelegate.ArticleStarter(getActivity(), articleFaceParcelable)
                                        .setOrigin(u().getActivityClass().getCanonicalName(), getRootRubric().getId(), getRubric().getId(), 1, getRubric().getId().equals(getRootRubric().getId()) && !isSubRubric())
                                        .setSwipeEnabled(true)
                                        .setTrackingEnabled(true)
                                        .start();
                                return true;
                            }
                            // Any other section with a news id of 0 opens nothing.
                            if (idNews != 0) {
                                if (getActivity() instanceof BaseFragmentActivity) {
                                    ((BaseFragmentActivity) getActivity()).trackEvent(PerformanceEvent.create("Counter_NewsPage", true));
                                }
                                // The number tag is unboxed here; a null tag throws and is caught
                                // by the outer handler.
                                DataAdapter.sendNewsOpen(getActivity(), (Integer) number, "", "Картина Дня");
                                ArticleFaceParcelable articleFaceParcelable = ArticleFaceParcelable.valueOf(idNews, ArticleTypeParcelable.TEXT);
                                new SupportActivityDelegate.ArticleStarter(getActivity(), articleFaceParcelable)
                                        .setOrigin(u().getActivityClass().getCanonicalName(), getRootRubric().getId(), getRubric().getId(), 1, getRubric().getId().equals(getRootRubric().getId()) && !isSubRubric())
                                        .setSwipeEnabled(true)
                                        .setTrackingEnabled(true)
                                        .start();
                            }
                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
                return false;
            }
        };
    }

    @Override
    public void onLoadFinished(ru.pelraro.mailnews.arch.deprecated.LoadResult data) {
        super.onLoadFinished(data);

        FragmentActivity activity = getActivity();
        if (activity instanceof MainBlocksActivity) {
            // The cold-start flag is read before it is cleared, so only the first finished load
            // after a cold start sends the current time; later loads send -1. The rubric name
            // falls back to a fixed text when no rubric is set.
            DataAdapter.sendPageShown(activity, ((MainBlocksActivity) activity).isColdStart() ? System.currentTimeMillis() : -1L, getRubric() != null ? getRubric().getName() : "Unknow", false, ((MainBlocksActivity) activity).getLaunchSource());
            ((MainBlocksActivity) activity).setColdStart(false);
            ((MainBlocksActivity) activity).setRefreshPending(false);
        }
    }

    @Override
    public void onViewCreated(View root) {

    }

    @Override
    protected void onUpdateEvent(UpdateEvent event) {
        super.onUpdateEvent(event);
    }

    @Override
    public AbstractListAdapter createAdapter() {
        // The adapter is built from the current activity, so it needs the fragment to be attached.
        return new MainPageListAdapter(getActivity());
    }

    @Override
    public DataLoader createLoader(boolean refresh, boolean overwrite, boolean loadTrigger) {
        // The refresh flag is not passed on; only overwrite, loadTrigger and a constant 0 reach
        // the loader.
        return new MainPageLoader(getActivity(), this, overwrite, loadTrigger, 0);
    }

    @Override
    protected AdapterView.OnItemSelectedListener createItemSelectedListener() {
        return null;
    }

}
