/*
 * A base Android fragment that shows a content list in a RecyclerView with pull-to-refresh, a
 * rubric filter spinner and swipe gestures, and runs its loading through a main-looper Handler.
 * Load requests are queued as messages: what 0 starts a refresh or next-page loader from the
 * subclass, and what 1 delivers a LoadResult. A result passes through prepareResult, the data
 * provider and the adapter before onUpdate reaches the subclass. Rubric ids come from the
 * arguments or the saved state in onCreate, and views are bound in onActivityCreated; the ready
 * and visible flags then decide whether an auto-refresh result is applied at once or held behind a
 * snackbar. Each refresh result re-arms a ten-minute auto-refresh timer, and nested types supply a
 * default base, swipe and tap handlers, and the video rubric's spinner headers.
 */
package ru.pelraro.contentapps.engine.fragment;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import app.news.engine.base.ColorIds;
import app.news.engine.base.DimenIds;
import app.news.engine.base.LayoutIds;
import app.news.engine.base.StringIds;
import app.news.engine.base.ViewIds;
import app.engine.ui.res.SharedViewPool;
import app.news.engine.base.gestures.SwipeGestureListener;
import app.news.engine.base.loaders.ListLoader;

import io.reactivex.d_2;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import ru.pelraro.activity.BaseFlurryFragmentActivity;
import ru.pelraro.contentapps.engine.activity.ActionBarActivityBase;
import ru.pelraro.contentapps.engine.activity.BaseFragmentActivity;
import ru.pelraro.contentapps.engine.activity.SideBarActivity;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter;
import ru.pelraro.contentapps.engine.adapters.AbstractListAdapter.AdapterCallback;
import ru.pelraro.contentapps.engine.beans.VideoBean;
import ru.pelraro.contentapps.engine.comments.CommentsAdapter;
import ru.pelraro.contentapps.engine.managers.ListsLayoutManager;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.contentapps.engine.widgets.MailRecyclerView;
import ru.pelraro.contentapps.engine.widgets.MailnewsSnackbar;
import ru.pelraro.mailnews.arch.data.headers.RubricHeaders;
import ru.pelraro.mailnews.arch.data.viewmodels.HeadersViewModel;
import ru.pelraro.mailnews.arch.deprecated.FeedSettings;
import ru.pelraro.mailnews.arch.deprecated.LoadResult;
import ru.pelraro.mailnews.arch.deprecated.callbacks.LoadCallback;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.PerformanceEvent;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricFilterFace;
import ru.pelraro.mailnews.arch.ui.adapters.RubricSpinnerAdapter;
import ru.pelraro.mailnews.arch.ui.presenters.AnalyticsPresenter;
import ru.pelraro.mailnews.arch.repository.UseCase;
import ru.pelraro.mailnews.arch.ui.presenters.SimpleLiveDataPresenter;
import ru.pelraro.util.ResultProcessor;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.Log.LogConfig;

/**
 * Acts as the adapter's callback and as the callback of its own Handler, so paging and reload
 * requests from the adapter end up in handleMessage.
 */
@LogConfig(logTag = "AbstractListFragment")
public abstract class AbstractListFragment extends Fragment implements AdapterCallback,
        LoadCallback, Handler.Callback {
    protected static final Log LOG = Log.getLog(AbstractListFragment.class);

    /**
     * Handed to every adapter this fragment creates (setupAdapter, resetAdapter); created in
     * onCreate and disposed in onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable listType;
    private AbstractListAdapter adapter;
    /**
     * Result processor from createDataProvider; applyPaging runs each loaded result through it
     * before the adapter sees it.
     */
    private ResultProcessor dataProvider;
    /**
     * Main-looper handler with this fragment as its callback, so load requests and results are
     * handled one at a time on the UI thread.
     */
    private Handler handler;
    private MailRecyclerView recyclerView;

    private RecyclerView.LayoutManager layoutManager;

    /**
     * Last loader built in handleMessage; its start call returns the disposable kept in
     * disposable.
     */
    private ListLoader loader;
    /**
     * Read from the arguments' FLAG key and passed to the data provider through isFlagged.
     */
    protected boolean flag;

    private SwipeRefreshLayout refreshLayout;


    private RecyclerView.ItemDecoration itemDecoration;

    private MailnewsSnackbar snackbar;

    /**
     * ready turns true at the end of onActivityCreated and false in onDestroy; visibleToUser
     * follows onBlockVisible and onSetInvisible. Both must be true for an auto-refresh result to
     * be held back.
     */
    private boolean ready;
    private boolean visibleToUser;

    /**
     * An auto-refresh result held back because the user had scrolled away from the top; kept
     * across recreation by onSaveInstanceState and applied by executePendingUpdates.
     */
    private LoadResult pendingUpdate;

    private GestureDetector gestureDetector;
    private SwipeGestureListener gestureListener;
    private SwipeGestureListener.Callback gestureHandler;

    protected Spinner spinner;

    /**
     * The running load: while it is not disposed, new start messages are dropped; the result
     * message disposes it.
     */
    private Disposable disposable;
    /**
     * Loads the spinner's rubric headers for the parent id and hands them to updateRubricSpinner,
     * or a failure to onSpinnerError.
     */
    private AnalyticsPresenter<Long, List<RubricHeaders>> presenter;

    /**
     * Time in milliseconds of the last refresh result; it is zero before any, so the ten-minute
     * check passes on the first showing.
     */
    private long lastAutoRefreshTime;

    /**
     * Set by restoreArguments from the arguments or the saved state, with -1 when a key is absent.
     */
    private long rubricId;
    private long parentId;
    private String rubricName;

    protected View spinnerBlock;
    private RubricSpinnerAdapter spinnerAdapter;

    /**
     * Both flags start false; onActivityCreated sets ready and onBlockVisible sets visibility.
     */
    public AbstractListFragment() {
        setVisibleToUser(false);
        setReady(false);
    }

    /**
     * Each touch the RecyclerView offers for interception is fed to the swipe gesture detector;
     * returning false leaves the touch with the RecyclerView, so scrolling and clicks keep
     * working.
     */
    private RecyclerView.OnItemTouchListener touchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector.onTouchEvent(e);
            return false;
        }
    };

    /**
     * Adapter position of the topmost visible row in a staggered grid; any other layout manager,
     * or no RecyclerView, yields 0.
     */
    private int firstVisiblePosition() {
        int firstVisiblePosition = 0;
        if (recyclerView != null) {
            if (recyclerView.getLayoutManager() instanceof StaggeredGridLayoutManager) {
                // One slot per span; the call fills each slot with that span's first visible
                // position.
                int visiblePositions[] =
                        new int[((StaggeredGridLayoutManager) recyclerView.getLayoutManager()).getSpanCount()];
                ((StaggeredGridLayoutManager) recyclerView.getLayoutManager())
                        .findFirstVisibleItemPositions(visiblePositions);
                // After sorting, the smallest entry comes first: two spans reporting 7 and 6 give
                // 6.
                Arrays.sort(visiblePositions);
                firstVisiblePosition = visiblePositions[0];
            }
        }
        return firstVisiblePosition;
    }

    protected abstract boolean shouldAutoRefresh();

    /**
     * True when there is no list to measure or the first visible row is at position 3 or less.
     * Because firstVisiblePosition gives 0 for layouts other than a staggered grid, those lists
     * always count as near the top. With row 6 first visible this is false, so an auto-refresh
     * result is held back.
     */
    private boolean isNearTop() {
        return recyclerView == null || layoutManager == null ||
                firstVisiblePosition() <= 3;
    }

    /**
     * Called at the start of every load request, so that a held result reaches the list before the
     * next load whenever the list is near the top.
     */
    private void executePendingIfNeeded() {
        if (pendingUpdate != null && isNearTop()) {
            executePendingUpdates();
        }
    }

    /**
     * Needs recyclerView bound and listType created; the adapter gets the initial state of the
     * current parent and rubric ids before it is attached.
     */
    private void setupAdapter() {
        adapter = createAdapterWithBar(listType);
        adapter.setCallback(this);
        adapter.setInitialState(LoadResult.of(parentId, rubricId));

        recyclerView.setAdapter(adapter);
    }

    /**
     * Only one such snackbar exists at a time, because a previous one is dismissed first. Its
     * action applies the pending update, which also scrolls the list to the top.
     */
    private void showAutoRefreshSnackbar() {
        if (snackbar != null) {
            snackbar.dismiss();
            snackbar = null;
        }

        snackbar = MailnewsSnackbar.make(getRecyclerView(), StringIds.auto_refresh_wait_action);
        snackbar.setAction(StringIds.show_action_text, (ev) -> executePendingUpdates());
        // Context.getColor exists from API 23 on; older versions use the Resources call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && getActivity() != null) {
            snackbar.setBackgroundColor(getActivity().getColor(ColorIds.snack_bar_bg));
        } else {
            snackbar.setBackgroundColor(getResources().getColor(ColorIds.snack_bar_bg));
        }

        snackbar.show();

    }

    /**
     * Binding order matters. The layout manager and decoration come from subclass factories, and
     * the gesture detector needs the swipe handler. The adapter is set last, before onViewBound
     * hands the root to the subclass.
     */
    private void bindViews(View rootView) {
        if (rootView == null) {
            return;
        }

        refreshLayout = (SwipeRefreshLayout) rootView.findViewById(ViewIds.swipe_refresh_container);
        refreshLayout.setOnRefreshListener(refreshListener);
        // false means the indicator is not scaled; the start and end offsets are pixel values
        // rounded from dimension resources.
        refreshLayout.setProgressViewOffset(false,
                Math.round(getResources().getDimension(DimenIds.size_swipelayout_offset_start)),
                Math.round(getResources().getDimension(DimenIds.size_swipelayout_offset_end)));

        layoutManager = createLayoutManager();

        // -1 is MATCH_PARENT for both width and height.
        final CoordinatorLayout.LayoutParams params =
                new CoordinatorLayout.LayoutParams(-1, -1);
        recyclerView = (MailRecyclerView) rootView.findViewById(ViewIds.coordinator_anchor);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setLayoutParams(params);
        recyclerView.setRecycledViewPool(SharedViewPool.get());

        itemDecoration = createItemDecoration();
        recyclerView.addItemDecoration(itemDecoration);
        // The subclass's swipe handler becomes the callback of a new SwipeGestureListener, which
        // drives the GestureDetector that touchListener feeds.
        gestureHandler = createSwipeHandler();
        gestureListener = new SwipeGestureListener();
        gestureListener.setCallback(gestureHandler);
        gestureDetector = new GestureDetector(rootView.getContext(), gestureListener);
        recyclerView.addOnItemTouchListener(touchListener);

        // The adapter and the subclass's selection listener are set on the spinner found in the
        // root. The field is then looked up again inside spinnerBlock, and the block starts hidden
        // until updateRubricSpinner finds filters.
        spinner = (Spinner) rootView.findViewById(ViewIds.spinner);
        spinnerAdapter = new RubricSpinnerAdapter(getActivity());
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(getItemSelectedListener());
        spinnerBlock = rootView.findViewById(ViewIds.spinner_block);
        spinner = (Spinner) spinnerBlock.findViewById(ViewIds.spinner);
        spinnerBlock.setVisibility(View.GONE);

        // Starts loading the spinner headers for the parent id; HeadersSource returns headers only
        // for the video rubric's id.
        presenter.load(Collections.singletonList(getParentId()));

        setupAdapter();

        onViewBound(rootView);
    }

    private RecyclerView.LayoutManager getLayoutManager() {
        return layoutManager;
    }

    protected abstract SwipeActionHandler createSwipeHandler();

    protected abstract ResultProcessor createDataProvider();

    public ResultProcessor getDataProvider() {
        return dataProvider;
    }

    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /**
     * Called by setupAdapter and resetAdapter, which pass it listType.
     */
    protected abstract AbstractListAdapter createAdapterWithBar(io.reactivex.disposables.CompositeDisposable disposables);

    public abstract AbstractListAdapter createAdapter(io.reactivex.disposables.CompositeDisposable disposables);

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    /**
     * isRefresh is true for a refresh request (message arg1 0) and false for a next-page request;
     * the other two flags come from the requested LoadResult.
     */
    public abstract ListLoader createLoader(boolean isRefresh, boolean isAutoRefresh, boolean isSilent);

    protected abstract RecyclerView.ItemDecoration createItemDecoration();

    /**
     * Called last in applyUpdate, with the processed result.
     */
    protected abstract void onUpdate(LoadResult event);

    protected abstract AdapterView.OnItemSelectedListener getItemSelectedListener();

    /**
     * Comment lists inflate their own layout, and every other subclass gets the list layout;
     * subclasses reach the bound views through onViewBound.
     */
    @Override
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        int res = LayoutIds.list_fragment;
        if ((Object) this instanceof CommentFragment)
            res = LayoutIds.comments_list_fragment;
        return inflater.inflate(res, container, false);
    }

    /**
     * Order matters here. The presenter must exist before bindViews calls load, and the handler
     * must exist before any message is posted. The ids must be restored before bindViews builds
     * the adapter's initial state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        listType = new io.reactivex.disposables.CompositeDisposable();

        presenter = new SimpleLiveDataPresenter<>
                (new HeadersSource(DatabaseManagerBase.getInstance()),
                        ViewModelProviders.of(this).get(HeadersViewModel.class));
        // Registered as a lifecycle observer; results go to updateRubricSpinner and errors go to
        // onSpinnerError.
        getLifecycle().addObserver(presenter);
        presenter.observe(this, (rubrics) -> updateRubricSpinner(rubrics), this::onSpinnerError);

        handler = new Handler(Looper.getMainLooper(), this);

        {

            final Bundle args = getArguments();
            if (args != null) {
                // restoreArguments also removes the id keys from the arguments bundle. The flag
                // key is not removed, so it is read on every create.
                if (args.containsKey("ru.pelraro.mailnews.rubrics.extra.ID")) {
                    restoreArguments(args);
                }
                flag = args.getBoolean("ru.pelraro.mailnews.extra.FLAG", false);
            }
        }

        // A fresh start has no held update and a zero refresh time, so the first visible showing
        // loads at once.
        if (savedInstanceState == null) {
            pendingUpdate = null;
            lastAutoRefreshTime = 0;
        } else {
            // The held update and the refresh time come back only if onSaveInstanceState wrote
            // them.
            Bundle update = savedInstanceState.getBundle(LoadResult.class.getSimpleName());
            if (update != null) {
                pendingUpdate = LoadResult.fromBundle(update);
            }

            lastAutoRefreshTime = savedInstanceState.getLong("args_saved_state_refreshed_time", 0);

            // Saved ids, when present, are restored after the arguments, so they take precedence.
            if (savedInstanceState.containsKey("ru.pelraro.mailnews.rubrics.extra.ID")) {
                restoreArguments(savedInstanceState);
            }
        }

        dataProvider = createDataProvider();

        LOG.d("onCreate");
    }

    /**
     * Views exist only from this point, so binding happens here. If the fragment is already
     * visible, it shows the held update's snackbar, or loads when 600000 ms (ten minutes) have
     * passed since the last refresh. ready is set last, so onBlockVisible calls made before this
     * point only record visibility.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LOG.d("onActivityCreated");
        bindViews(getView());
        if (isVisibleToUser()) {
            if (pendingUpdate != null) {
                showAutoRefreshSnackbar();
            } else {
                // With lastAutoRefreshTime at 0 the difference is the whole clock value, so a
                // fresh fragment always loads here.
                if (System.currentTimeMillis() - lastAutoRefreshTime >= 600000L) {
                    loadData(true);
                }
            }
            // A BaseFragmentActivity host gets two launch counters each time the list is shown
            // here or in onBlockVisible.
            if (getActivity() instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity())
                        .trackEvent(PerformanceEvent.create("Counter_AppLaunch", false));
                ((BaseFragmentActivity) getActivity())
                        .trackEvent(PerformanceEvent.create("Counter_AppFirstLaunch", false));

            }

        }
        setReady(true);

    }

    /**
     * Tears things down in this order: gesture objects, the RecyclerView's decoration and touch
     * listener, the handler's queued messages, the adapter, the running load, and then the
     * listeners.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends every subscription added through the adapters' container.
        listType.dispose();
        if (gestureListener != null) {
            gestureListener.release();
        }

        gestureHandler = null;
        gestureListener = null;
        gestureDetector = null;

        if (recyclerView != null) {
            recyclerView.removeCallbacks(null);
            if (itemDecoration != null) {
                recyclerView.removeItemDecoration(itemDecoration);
            }
            itemDecoration = null;
            if (touchListener != null) {
                recyclerView.removeOnItemTouchListener(touchListener);
            }
            touchListener = null;
            recyclerView = null;
        }

        if (handler != null) {
            // Drops queued load requests and results, together with the delayed autoRefresh
            // callback posted in handleMessage.
            handler.removeCallbacksAndMessages(null);
            handler = null;
        }

        if (adapter != null) {
            adapter.release();
        }
        adapter = null;

        if (disposable != null) {
            disposable.dispose();
        }

        if (refreshLayout != null) {
            refreshLayout.setOnRefreshListener(null);
        }

        // ready goes false, so later onBlockVisible calls no longer start loads.
        setReady(false);

        refreshListener = null;

        loader = null;
        pendingUpdate = null;

        if (spinner != null) {
            spinner.setOnItemSelectedListener(null);
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Once views are ready, each resume re-applies the initial state of the current ids to the
     * adapter. Stored my-feed news is cleared when the feed settings ask for a reset, and an
     * ActionBarActivityBase host reapplies its theme.
     */
    @Override
    public void onResume() {
        super.onResume();

        if (isReady() && adapter != null) {
            adapter.applyResult(LoadResult.of(parentId, rubricId));
        }

        if (FeedSettings.getInstance().isMyFeedResetRequired()) {
            DatabaseManagerBase.getInstance().clearMyFeedNews();
            FeedSettings.getInstance().onMyFeedCleared();
        }

        if (getActivity() instanceof ActionBarActivityBase) {
            ((ActionBarActivityBase) getActivity()).applyThemeIfNeeded();
        }
    }

    /**
     * Prints the failure and hides only the spinner; spinnerBlock keeps its visibility.
     */
    private void onSpinnerError(Throwable throwable) {
        throwable.printStackTrace();
        spinner.setVisibility(View.GONE);
    }

    /**
     * Hides the block when there are no headers or the first header has no filters; only the first
     * header's filters are searched.
     */
    private void updateRubricSpinner(List<RubricHeaders> rubrics) {

        if (rubrics.isEmpty() || rubrics.get(0).getFilters().isEmpty()) {
            spinnerBlock.setVisibility(View.GONE);
        } else {

            // The listener is detached while the adapter and the selection change, so setSelection
            // is not reported as a user pick; it is put back afterwards.
            AdapterView.OnItemSelectedListener l = spinner.getOnItemSelectedListener();
            spinner.setOnItemSelectedListener(null);
            spinnerBlock.setVisibility(View.VISIBLE);
            spinnerAdapter.setHeaders(rubrics);
            spinnerAdapter.notifyDataSetChanged();

            // The position is the filter index plus one, and 0 when no filter matches the current
            // rubric. For example, filters with rubric ids 10 and 20 and a current id of 20 give
            // position 2.
            int current = 0;
            for (int i = 0; i < rubrics.get(0).getFilters().size(); i++) {
                if (getRubricId() == rubrics.get(0).getFilters().get(i).getRubricId()) {
                    current = i + 1;
                    break;
                }
            }
            // false means the selection change is not animated.
            spinner.setSelection(current, false);
            spinner.setOnItemSelectedListener(l);
        }
    }

    /**
     * sortMode 0 turns reverse layout on for a LinearLayoutManager and disables change animations;
     * any other value turns it off and enables them. It returns false and does nothing when views
     * are unbound or a linear layout already matches. A layout manager that is not linear never
     * matches, so it always goes through the switch. Otherwise stored comments are cleared, a
     * CommentsAdapter gets the mode, the adapter goes back to its initial state, and true is
     * returned.
     */
    public boolean setReverseLayout(int sortMode) {
        if (layoutManager == null || recyclerView == null) {
            return false;
        }
        // сортировка осталась такой же
        if (sortMode == 0 &&
                layoutManager instanceof LinearLayoutManager &&
                ((LinearLayoutManager) layoutManager).getReverseLayout()) {
            return false;
        }
        // сортировка осталась такой же
        if (sortMode == 1 &&
                layoutManager instanceof LinearLayoutManager &&
                !((LinearLayoutManager) layoutManager).getReverseLayout()) {
            return false;
        }

        // изменение компоновки
        if (sortMode == 0) {
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).setReverseLayout(true);
            }
            ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(false);
        } else {
            if (layoutManager instanceof LinearLayoutManager) {
                ((LinearLayoutManager) layoutManager).setReverseLayout(false);
            }
            ((SimpleItemAnimator) getRecyclerView().getItemAnimator()).setSupportsChangeAnimations(true);
        }


        // A failure while clearing stored comments is printed, and the switch still goes on.
        try {
            DatabaseManagerBase.getInstance().clearComments();
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (adapter instanceof CommentsAdapter) {
            ((CommentsAdapter) adapter).setSortMode(sortMode);
        }
        adapter.setInitialState(LoadResult.of(parentId, rubricId));
        return true;
    }

    /**
     * Writes the held update, the refresh time when it is nonzero, and the three id keys; onCreate
     * reads the same keys back.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        LOG.d("onSaveInstanceState");
        if (pendingUpdate != null) {
            outState.putBundle(LoadResult.class.getSimpleName(),
                    LoadResult.toBundle(pendingUpdate));
        }

        if (lastAutoRefreshTime > 0) {
            outState.putLong("args_saved_state_refreshed_time", lastAutoRefreshTime);
        }

        outState.putLong("ru.pelraro.mailnews.rubrics.extra.ID", rubricId);
        outState.putLong("ru.pelraro.mailnews.rubrics.extra.PARENT_ID", parentId);
        outState.putString("ru.pelraro.mailnews.rubrics.extra.NAME", rubricName);
    }

    /**
     * The snackbar is dismissed but the held update is kept, so the next onBlockVisible offers it
     * again.
     */
    public void onSetInvisible() {
        setVisibleToUser(false);
        if (snackbar != null) {
            snackbar.dismiss();
        }
    }

    /**
     * Before ready, only the visibility flag changes. Once ready, a held update brings its
     * snackbar back; otherwise a load starts if 600000 ms have passed since the last refresh. A
     * refresh 540000 ms ago is short of that, so nothing loads. Visibility is set after these
     * checks.
     */
    public void onBlockVisible() {
        LOG.d("onSetVisible");

        if (isReady()) {
            if (pendingUpdate == null) {
                if ((System.currentTimeMillis() - lastAutoRefreshTime) >= 600000L) {
                    loadData(true);
                }
            } else {
                showAutoRefreshSnackbar();
            }

            if (getActivity() instanceof BaseFragmentActivity) {
                ((BaseFragmentActivity) getActivity())
                        .trackEvent(PerformanceEvent.create("Counter_AppLaunch", false));
                ((BaseFragmentActivity) getActivity())
                        .trackEvent(PerformanceEvent.create("Counter_AppFirstLaunch", false));

            }

        }

        setVisibleToUser(true);

    }

    /**
     * Applies the held update, resets an ActionBarActivityBase host's app bar, scrolls to the top
     * and clears the held update. With no update held, it still dismisses the snackbar, resets the
     * app bar and scrolls.
     */
    public void executePendingUpdates() {
        LOG.d("EXECUTE PENDING UPDATES");

        if (snackbar != null) {
            snackbar.dismiss();
        }

        if (pendingUpdate != null) {
            applyUpdate(pendingUpdate);
        }
        // For a host that is not an ActionBarActivityBase the cast fails; the throwable is printed
        // and the scroll still happens.
        try {
            if (getActivity() != null)
                ((ActionBarActivityBase) getActivity()).resetAppBarLayout();
        } catch (Throwable e) {
            e.printStackTrace();
        }

        if (recyclerView != null) {
            recyclerView.scrollToPosition(0);
        }
        pendingUpdate = null;
    }

    public final AbstractListAdapter getAdapterOrNull() {
        return adapter;
    }

    /** The list fragments' name for the adapter. */
    public final AbstractListAdapter getListAdapter() {
        return adapter;
    }

    public abstract void onViewBound(View rootView);

    /**
     * Disposes only a non-null disposable that is still live, so a second call does nothing.
     */
    public void disposeQuietly(Disposable disp) {
        if (disp != null && !disp.isDisposed()) {
            disp.dispose();
        }
    }

    /**
     * Ends the running load. AbstractListFragmentBaseImpl overrides this with an empty body, so
     * for its subclasses stop messages and pause leave the load running.
     */
    protected void disposeLoading() {
        disposeQuietly(disposable);
    }

    /**
     * Queues a next-page request; arg1 1 makes handleMessage build a paging loader. The request's
     * rubric and parent fields both carry rubricId, since getRubricId returns it.
     */
    @Override
    public void loadNextPage() {
        Handler h = handler;
        LoadResult.Builder b = LoadResult.builder();
        b.autoRefresh(false);
        b.refresh(false);
        b.silent(false);
        b.rubricId(rubricId);
        b.parentId(getRubricId());
        b.fromId(-1L);
        h.sendMessage(h.obtainMessage(0, 1, -1, b.build()));
    }

    /**
     * Message 5 stops the refresh indicator and calls disposeLoading.
     */
    public void sendStopRefreshMessage() {
        handler.sendEmptyMessage(5);
    }

    /**
     * Target of the timer posted after each refresh result; it runs an auto-flagged, non-silent
     * refresh.
     */
    public void autoRefresh() {
        loadData(true);
    }

    /**
     * Jumps the list back to the first row.
     */
    @Override
    public void onNetworkAvailable() {
        getLayoutManager().scrollToPosition(0);
    }

    public long getRubricId() {
        return rubricId;
    }

    String getRubricName() {
        return rubricName;
    }

    public long getParentId() {
        return parentId;
    }

    /** The rubric the list shows now: a sub-rubric picked in its spinner, or the page's own (as getRubricId). */
    public long getCurrentRubricId() {
        return getRubricId();
    }

    /** The rubric the list was made for, whose sub-rubrics its spinner offers (as getParentId). */
    public long getInitialRubricId() {
        return getParentId();
    }

    /**
     * Shows a snackbar only for silent results that carry an error. Connect and load HTTP errors
     * share one message, OTHER has its own, and any other type shows nothing. Pull-to-refresh
     * loads are silent (loadData(false)) and auto-refreshes are not, so only a manual refresh
     * reports its failure here.
     */
    private void showError(LoadResult event) {
        if (event != null && event.isSilent() && event.getError() != null) {
            ru.pelraro.mailnews.arch.deprecated.Error errorType =
                    ru.pelraro.mailnews.arch.deprecated.Error.ofType(ru.pelraro.mailnews.arch.deprecated.Error.Type.valueOf(event.getError()));
            String msg = null;
            if (errorType.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.HTTP_CONNECT ||
                    errorType.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.HTTP_LOAD) {
                if (getActivity() != null) {
                    msg = getActivity().getString(StringIds.alertbottomdialog_noconnection_httpload);
                } else {
                    msg = "";
                }
            } else if (errorType.getType() == ru.pelraro.mailnews.arch.deprecated.Error.Type.OTHER) {
                if (getActivity() != null) {
                    msg = getActivity().getString(StringIds.alertbottomdialog_noconnection);
                } else {
                    msg = "";
                }
            }

            // Nothing is shown without a view, or when the text is null or empty (no activity, or
            // an error type that has no message).
            if (getView() != null && msg != null && !TextUtils.isEmpty(msg)) {
                Snackbar.make(getView(), msg, Snackbar.LENGTH_LONG).setAction("", null).show();
            }
        }
    }

    /**
     * Delivers a result as message 1 through the main-looper handler, so it is applied on the UI
     * thread.
     */
    private void postUpdate(LoadResult event) {
        Handler h = handler;
        h.sendMessage(h.obtainMessage(1, event));
    }

    /**
     * Pull-to-refresh loads as a manual, silent refresh, so showError reports its errors.
     */
    private SwipeRefreshLayout.OnRefreshListener refreshListener = () -> loadData(false);

    /**
     * Same as autoRefresh: an auto-flagged, non-silent refresh request.
     */
    public void refresh() {
        loadData(true);
    }

    /** Older names of {@link #refresh()} (the comment senders reload the list after a post). */
    public void reload() {
        refresh();
    }

    public void onReload() {
        refresh();
    }

    /**
     * A reload requested by the adapter runs as an auto-flagged refresh.
     */
    @Override
    public void onReloadRequested() {
        loadData(true);
    }

    /** The adapter's footer came into view: the next page loads (as loadNextPage). */
    @Override
    public void onLoadMore() {
        loadNextPage();
    }

    /** The adapter has no rows and no error: the list loads (as onReloadRequested). */
    @Override
    public void onEmpty() {
        onReloadRequested();
    }

    public boolean isFlagged() {
        return flag;
    }

    /**
     * Loads as an auto-refresh only when refresh is true; false does nothing.
     */
    public void refreshIf(boolean refresh) {
        if (refresh) {
            loadData(true);
        }
    }

    /**
     * Only the field changes; no load starts, and the adapter keeps its state until the next
     * request.
     */
    public void setRubricId(long id) {
        rubricId = id;
    }

    /**
     * rubric.getParentId must not be null, or requireNonNull throws a NullPointerException. The
     * keys match the ones restoreArguments reads and onSaveInstanceState writes.
     */
    public Bundle createArguments(@NonNull Rubric rubric, boolean flagged) {
        Bundle bundle = new Bundle();
        bundle.putLong("ru.pelraro.mailnews.rubrics.extra.ID", rubric.getId());
        bundle.putLong("ru.pelraro.mailnews.rubrics.extra.PARENT_ID",
                Objects.requireNonNull(rubric.getParentId()).longValue());
        bundle.putString("ru.pelraro.mailnews.rubrics.extra.NAME", rubric.getName());
        bundle.putBoolean("ru.pelraro.mailnews.extra.FLAG", flagged);
        return bundle;
    }

    /**
     * Missing ids default to -1. The keys are removed from the given bundle after reading,
     * including a CURRENT key that is not read here, so onCreate's containsKey check skips that
     * bundle the next time it is seen.
     */
    private void restoreArguments(Bundle bundle) {
        rubricId = bundle.getLong("ru.pelraro.mailnews.rubrics.extra.ID", -1L);
        parentId = bundle.getLong("ru.pelraro.mailnews.rubrics.extra.PARENT_ID", -1L);
        rubricName = bundle.getString("ru.pelraro.mailnews.rubrics.extra.NAME");
        bundle.remove("ru.pelraro.mailnews.rubrics.extra.ID");
        bundle.remove("ru.pelraro.mailnews.rubrics.extra.PARENT_ID");
        bundle.remove("ru.pelraro.mailnews.rubrics.extra.NAME");
        bundle.remove("ru.pelraro.mailnews.rubrics.extra.CURRENT");
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * Logs every change.
     */
    protected void setReady(boolean ready) {
        LOG.d("setReady = " + String.valueOf(ready));
        this.ready = ready;
    }

    public boolean isVisibleToUser() {
        return visibleToUser;
    }

    public void setVisibleToUser(boolean visibleToUser) {
        this.visibleToUser = visibleToUser;
    }

    /**
     * Default subclass base. It supplies a staggered grid with a column count from AppUtils, a
     * decoration that keeps the default behaviour, and LoadType 0 as the result processor. It
     * routes the older hook names (createAdapter(), onViewCreated, createItemListener,
     * createItemSelectedListener, onLoadFinished) to the abstract methods.
     */
    public abstract static class AbstractListFragmentBaseImpl extends AbstractListFragment {

        /**
         * Created in onCreate, which runs before onActivityCreated's bindViews asks
         * createItemDecoration for it.
         */
        private RecyclerView.ItemDecoration defaultDecoration;

        private RecyclerView.ItemDecoration getDefaultDecoration() {
            return defaultDecoration;
        }

        @Override
        protected RecyclerView.ItemDecoration createItemDecoration() {
            return getDefaultDecoration();
        }

        @Override
        protected void disposeLoading() {
        }

        @Override
        protected void onUpdate(LoadResult event) {
            onLoadFinished(event);
        }

        @Override
        public void onDestroy() {
            super.onDestroy();
            defaultDecoration = null;
        }

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            // decoration that keeps the default offsets and drawing
            defaultDecoration = new RecyclerView.ItemDecoration() {
                @Override
                public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                    super.getItemOffsets(outRect, view, parent, state);
                }

                @Override
                public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
                    super.onDraw(c, parent, state);
                }
            };

        }

        @Override
        protected boolean shouldAutoRefresh() {
            return true;
        }

        /**
         * Can be overridden; createLayoutManager reads it with the activity as context.
         */
        protected int getSpanCount(Context context) {
            return AppUtils.getColumnCount(context);
        }

        @Override
        protected RecyclerView.LayoutManager createLayoutManager() {
            final int spanCount = getSpanCount(getActivity());
            // Moving items between spans lets the grid close the gaps left when rows change height
            // or are removed.
            StaggeredGridLayoutManager lm = new ListsLayoutManager(spanCount, StaggeredGridLayoutManager.VERTICAL);

            lm.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_MOVE_ITEMS_BETWEEN_SPANS);
            return lm;
        }

        @Override
        protected AbstractListAdapter createAdapterWithBar(io.reactivex.disposables.CompositeDisposable disposables) {
            // Here the bar variant is simply the plain adapter.
            return createAdapter(disposables);
        }

        /* The older list fragments' names (main, story and stories pages): bridged to the list's own. */

        /** The kind of list (its result processor); 0: a rubric page. */
        protected ru.pelraro.util.LoadType getLoadType() {
            return ru.pelraro.util.LoadType.of(0);
        }

        /**
         * Gives LoadType.of(0) through getLoadType; a subclass overrides getLoadType to pick
         * another processor.
         */
        @Override
        protected ResultProcessor createDataProvider() {
            return getLoadType();
        }

        /** The older fragments' adapter (they keep no disposables of their own). */
        public AbstractListAdapter createAdapter() {
            // Returns null unless a subclass overrides it with its adapter.
            return null;
        }

        @Override
        public AbstractListAdapter createAdapter(io.reactivex.disposables.CompositeDisposable disposables) {
            return createAdapter();
        }

        /** The root view is bound (the older fragments' name of onViewBound). */
        public void onViewCreated(View root) {
        }

        @Override
        public void onViewBound(View rootView) {
            onViewCreated(rootView);
        }

        protected AdapterView.OnItemSelectedListener createItemSelectedListener() {
            return null;
        }

        @Override
        protected AdapterView.OnItemSelectedListener getItemSelectedListener() {
            return createItemSelectedListener();
        }

        /** The row taps of the list (null: none). */
        protected ItemClickHandler createItemListener() {
            return null;
        }

        /**
         * The item listener serves as the swipe handler; when createItemListener is not
         * overridden, the gesture listener gets a null callback.
         */
        @Override
        protected SwipeActionHandler createSwipeHandler() {
            return createItemListener();
        }

        /** The row under the touch (null: none). */
        public RecyclerViewHolder findViewHolder(MotionEvent e) {
            return findHolder(e);
        }

        /** The page's rubric, from the arguments (null when none was given). */
        public ru.pelraro.mailnews.arch.models.RubricParcelable getRubric() {
            Bundle args = getArguments();
            // Reads the parcelable under its own PARAM key, which is separate from the rubric id
            // keys.
            return args == null ? null : (ru.pelraro.mailnews.arch.models.RubricParcelable) args.getParcelable("ru.pelraro.malinews.extra.PARAM");
        }

        /** The rubric the page belongs to: the arguments carry only the page's own, so it is that one. */
        public ru.pelraro.mailnews.arch.models.RubricParcelable getRootRubric() {
            return getRubric();
        }

        /** True for a sub-rubric: its parent id is set and differs from its id. */
        public boolean isSubRubric() {
            ru.pelraro.mailnews.arch.models.RubricParcelable rubric = getRubric();
            // Parent 3 with id 5 gives true; parent 5 with id 5, or no parent, gives false.
            return rubric != null && rubric.getParentId() != null && !rubric.getParentId().equals(rubric.getId());
        }

        /** Where the list's articles come from: its rows' class (the article screen's origin) and the list's source (its rubric) id. */
        public ListOrigin u() {
            // A null adapter gives a null row class; the source id is rubricId.
            return new ListOrigin(getListAdapter() == null ? null : getListAdapter().getItemClass(), getRubricId());
        }

        /** The older fragments' release after onDestroy: the list's views, loader and adapter are released there already. */
        protected void releaseResources() {
        }

        /** An update of the stored news was reported (nothing by default). */
        protected void onUpdateEvent(ru.pelraro.mailnews.arch.deprecated.UpdateEvent event) {
        }

        /** The update as this list sees it (null: not for this list); by default every update. */
        protected ru.pelraro.mailnews.arch.deprecated.UpdateEvent filterUpdateEvent(ru.pelraro.mailnews.arch.deprecated.UpdateEvent event) {
            return event;
        }
    }

    /**
     * Passes gesture callbacks to the fragment. Swipes with action 1 dismiss the adapter's header
     * item, holder lookups use the fragment's findHolder, and taps go through onHolderClick.
     */
    public abstract static class SwipeActionHandler implements SwipeGestureListener.Callback {

        private final AbstractListFragment fragment;

        protected SwipeActionHandler(AbstractListFragment fragment) {
            this.fragment = fragment;
        }

        /**
         * Action 1 always consumes the swipe, even when findItemPosition(0) gives -1; other
         * actions return false. When a position is found, the header is removed, that position is
         * reported for the removal animation, and a BaseFlurryFragmentActivity host is told.
         */
        @Override
        public boolean onSwiped(RecyclerViewHolder holder) {
            if (holder.getSwipeAction() == 1) {
                final int pos = fragment.getAdapterOrNull().findItemPosition(0);
                if (pos != -1) {
                    fragment.getAdapterOrNull().removeHeaderItem();
                    fragment.getAdapterOrNull().notifyItemRemoved(pos);
                    if (fragment.getActivity() instanceof BaseFlurryFragmentActivity) {
                        ((BaseFlurryFragmentActivity) fragment.getActivity()).onItemDismissed();
                    }
                }
                return true;
            }
            return false;
        }

        @Override
        public RecyclerViewHolder findHolder(MotionEvent event) {
            return fragment.findHolder(event);
        }

        /** The row under the touch; the lists name it findHolderAt or holderAt. */
        public RecyclerViewHolder findHolderAt(MotionEvent event) {
            return holderAt(event);
        }

        /**
         * Resolves through the fragment's findHolder; findHolderAt calls this, so overriding it
         * also changes findHolderAt.
         */
        public RecyclerViewHolder holderAt(MotionEvent event) {
            return fragment.findHolder(event);
        }

        /** A tap on a row: the lists open its item (named onHolderClicked or onHolderClick); false: not handled. */
        @Override
        public boolean onHolderClicked(RecyclerViewHolder holder) {
            return onHolderClick(holder);
        }

        public boolean onHolderClick(RecyclerViewHolder holder) {
            return false;
        }

    }

    /**
     * Finds the child view under the event's coordinates and returns its holder only if it is a
     * RecyclerViewHolder. No RecyclerView, no child at that point, or another holder type gives
     * null.
     */
    protected final RecyclerViewHolder findHolder(MotionEvent event) {
        if (getRecyclerView() == null) {
            return null;
        }

        View swipedView = getRecyclerView().findChildViewUnder(event.getX(), event.getY());
        if (swipedView == null) {
            return null;
        }

        RecyclerView.ViewHolder holder = getRecyclerView().getChildViewHolder(swipedView);
        if (holder instanceof RecyclerViewHolder) {
            return (RecyclerViewHolder) holder;
        }

        return null;
    }

    /**
     * Queues a refresh request as message 0 with arg1 0, so handleMessage builds a refresh loader;
     * the request has no error type and fromId -1.
     */
    public void requestLoad(long rubricId, long parentId, boolean autorefresh, boolean is_silent) {
        Handler h = handler;
        LoadResult.Builder b = LoadResult.builder();
        b.autoRefresh(autorefresh);
        b.silent(is_silent);
        b.refresh(true);
        b.errorType(null);
        b.fromId(-1L);
        b.rubricId(rubricId);
        b.parentId(parentId);
        h.sendMessage(h.obtainMessage(0, 0, -1, b.build()));
    }

    /**
     * Runs on the main looper. what 0 starts a loader unless one is running (arg1 0 means refresh,
     * anything else the next page), 1 applies a LoadResult, 4 runs a Runnable, and 5 stops the
     * refresh indicator; other codes are ignored.
     */
    @Override
    public boolean handleMessage(Message msg) {
        LOG.d("handle message what = " + String.valueOf(msg.what));
        switch (msg.what) {
            case 0:
                LOG.d("WHAT_START_LOADING");
                // A request that arrives while a load is live is dropped, not queued.
                if (disposable != null && !disposable.isDisposed()) {
                    return false;
                }

                // A held update is applied first if the list is back near the top.
                executePendingIfNeeded();

                try {
                    LoadResult event = (LoadResult) msg.obj;
                    if (getAdapterOrNull() != null && getActivity() != null) {
                        // A loader is built only when there is an adapter and an activity;
                        // anything thrown by createLoader is printed.
                        loader = createLoader(msg.arg1 == 0, event.isAutoRefresh(), event.isSilent());
                        LOG.d(String.format(Locale.getDefault(), "created %s loader", msg.arg1 == 0 ? "REFRESH" : "PAGINATE"));
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }

                // if context not become null while loading
                if (loader != null && getActivity() != null) {
                    // The returned disposable marks the load as running until its result message
                    // disposes it; without a loader or an activity, the refresh indicator is
                    // simply stopped.
                    disposable = loader.start(getActivity());
                } else if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                LOG.d("WHAT_START_LOADING startLoading");
                return true;
            case 1:
                LOG.d("UPDATE");
                // The indicator stops on every result, before the type check.
                refreshLayout.setRefreshing(false);
                // Objects that are not a LoadResult, such as the events sent by
                // postUpdate(UpdateEvent), end the running load and are not applied.
                if (msg.obj == null || !(msg.obj instanceof LoadResult)) {
                    // this is not a my data!
                    disposeQuietly(disposable);
                    return false;
                }

                LoadResult event = (LoadResult) msg.obj;
                LOG.d("event = " + event);
                String errorType = event.getError();
                try {
                    // The result is held back instead of applied only when all of these hold: the
                    // subclass allows auto-refresh, the result is an auto-refresh, the fragment is
                    // ready and visible, the load succeeded (null or SUCCESS), and the list is
                    // scrolled past position 3. Failed results and manual loads are always
                    // applied.
                    if (shouldAutoRefresh() && event.isAutoRefresh() && isReady() && isVisibleToUser() &&
                            (errorType == null || ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS.name().equals(errorType)) && !isNearTop()) {
                        pendingUpdate = event;
                        showAutoRefreshSnackbar();
                    } else {
                        applyUpdate(event);
                    }

                    // Only refresh results, not pages, reload the spinner headers, record the
                    // refresh time and post the next autoRefresh 600000 ms later; onDestroy
                    // removes that callback along with the rest of the handler's queue.
                    if (event.isRefresh()) {
                        presenter.load(Collections.singletonList(getParentId()));
                        lastAutoRefreshTime = System.currentTimeMillis();

                        // таймер для автоматического обновления
                        LOG.d("post autorefresh timer");
                        handler.postDelayed(this::autoRefresh, 600000L);

                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                // Disposing here clears the running-load mark, so the next start message is
                // accepted.
                disposeQuietly(disposable);
                return true;
            case 4:
                // what 4 runs a posted Runnable on the main thread.
                if (msg.obj != null && msg.obj instanceof Runnable) {
                    ((Runnable) msg.obj).run();
                }
                return false;
            case 5:
                if (refreshLayout != null) {
                    refreshLayout.setRefreshing(false);
                }
                // In AbstractListFragmentBaseImpl subclasses disposeLoading does nothing, so there
                // only the indicator stops.
                disposeLoading();
                return false;
            default:
                return false;
        }
    }

    /**
     * Does nothing before the adapter exists or after onDestroy. The result passes through
     * prepareResult, goes to the adapter and may raise an error snackbar. On success, while ready
     * and visible, it notifies an ActionBarActivityBase host and has a SideBarActivity load its
     * informer; onUpdate comes last.
     */
    private void applyUpdate(@NonNull LoadResult event) {
        if (adapter == null) {
            return;
        }
        event = prepareResult(event);
        adapter.applyResult(event);
        showError(event);
        String errorType = event.getError();

        if (isReady() && isVisibleToUser() && getActivity() != null && getActivity() instanceof ActionBarActivityBase) {
            LOG.d("resetScrollbehavior from handleMessage UPDATE in fragment = " + rubricName);
            // в структуре сообщения error == null - это успешное завершение загрузки
            if (errorType == null || ru.pelraro.mailnews.arch.deprecated.Error.Type.SUCCESS.name().equals(errorType)) {
                ((ActionBarActivityBase) getActivity()).onContentUpdated();
                if (getActivity() instanceof SideBarActivity) {
                    ((SideBarActivity) getActivity()).loadInformer();
                }
            }
        }
        onUpdate(event);
    }

    /**
     * prepareResult calls wrapPage, which calls applyPaging; subclasses override whichever hook
     * they use. By default the data provider processes the result with isFlagged and the values -1
     * and -1L.
     */
    protected LoadResult prepareResult(LoadResult event) {
        return wrapPage(event);
    }

    /** The rubric page's name for prepareResult (it overrides this one). */
    protected LoadResult wrapPage(LoadResult event) {
        return applyPaging(event);
    }

    /** The search list's name for prepareResult (it overrides this one, with its page). */
    protected LoadResult applyPaging(LoadResult event) {
        return getDataProvider().process(event, isFlagged(), -1, -1L);
    }

    /**
     * isAutoRefresh also decides silence: true gives an auto, non-silent request, and false a
     * manual, silent one whose errors showError reports.
     */
    protected void loadData(boolean isAutoRefresh) {
        reloadData(isAutoRefresh, !isAutoRefresh);
    }

    /**
     * The adapter's header item is removed before each request, and a host with a sidebar gets
     * refreshHoliday. The request's rubric and parent fields both carry rubricId.
     */
    private void reloadData(boolean isAutoRefresh, boolean isSilent) {
        if (adapter != null) {
            adapter.removeHeaderItem();
        }

        ActionBarActivityBase activity = (ActionBarActivityBase) getActivity();
        if (activity != null && activity.getSidebar() != null) {
            activity.refreshHoliday();
        }

        requestLoad(rubricId, getRubricId(), isAutoRefresh, isSilent);
    }

    /**
     * Acts only once an adapter exists. A fresh adapter from createAdapterWithBar replaces it
     * through swapAdapter, with false so the current views are not removed and recycled at once,
     * and the list returns to the first row.
     */
    public final void resetAdapter() {
        if (adapter != null) {
            adapter = createAdapterWithBar(listType);
            adapter.setCallback(this);
            adapter.setInitialState(LoadResult.of(parentId, rubricId));
            recyclerView.swapAdapter(adapter, false);
            recyclerView.scrollToPosition(0);
        }
    }

    public final void postResult(LoadResult event) {
        postUpdate(event);
    }

    /**
     * Use case behind the spinner's presenter: turns a list of parent ids into header lists from
     * the database manager.
     */
    private static class HeadersSource implements UseCase<Long, List<RubricHeaders>> {

        private final DatabaseManagerBase databaseManager;

        HeadersSource(DatabaseManagerBase manager) {
            databaseManager = manager;
        }

        /**
         * Skips entries that match the BEFORE rubric by id or by title (ignoring case), and
         * multiplies each kept id by the VIDEO rubric's shift, so rubric id 7 becomes 7 times that
         * shift.
         */
        private List<RubricFilterFace> filterRubrics(List<VideoBean> video) {

            List<RubricFilterFace> ret = new ArrayList<>(video.size());
            for (int i = 0; i < video.size(); i++) {
                if (video.get(i).getRubricID() != ru.pelraro.mailnews.arch.models.Rubric.BEFORE.getId() &&
                        !video.get(i).getRubricTitle().equalsIgnoreCase(Rubric.BEFORE.getName()))
                    ret.add(RubricFilterFace.create(video.get(i).getRubricID() * ru.pelraro.mailnews.arch.models.Rubric.VIDEO.getShift(),
                            video.get(i).getRubricTitle()));
            }
            return ret;
        }

        /**
         * Only the first id counts. An empty list, or a first id other than VIDEO's, gives an
         * empty header list; otherwise the video rubric headers are filtered and wrapped in one
         * RubricHeaders for that id.
         */
        @Override
        @NonNull
        public d_2<List<RubricHeaders>> execute(@NonNull List<Long> ids) {
            if (ids.isEmpty() || !ids.get(0).equals(ru.pelraro.mailnews.arch.models.Rubric.VIDEO.getId())) {
                return d_2.b(Collections::emptyList);
            }
            return d_2.b(databaseManager::getVideoRubricsHeaders)
                    .b(this::filterRubrics)
                    .b(rubrics -> Collections.singletonList(RubricHeaders.create(ids.get(0), rubrics)));
        }
    }


    /** The list is shown to the user (its block or screen came up): the same as onBlockVisible. */
    public void onShow() {
        onBlockVisible();
    }

    /** Where a list's articles come from: the class of its rows and the id of its source. */
    public static final class ListOrigin {
        private final Class<?> activityClass;
        private final long sourceId;

        public ListOrigin(Class<?> activityClass, long sourceId) {
            this.activityClass = activityClass;
            this.sourceId = sourceId;
        }

        public Class<?> getActivityClass() {
            return activityClass;
        }

        public long getSourceId() {
            return sourceId;
        }
    }

    /** The older fragments' row taps: the row under a touch, and what a tap on it opens. */
    public abstract static class ItemClickHandler extends SwipeActionHandler {

        protected ItemClickHandler(AbstractListFragment fragment) {
            super(fragment);
        }

        public abstract RecyclerViewHolder findViewHolder(MotionEvent e);

        /** True when the tap opened something; itemId is the row's adapter item id. */
        public abstract boolean onItemClick(RecyclerViewHolder holder, long itemId);

        /**
         * Goes to the subclass's findViewHolder instead of the fragment's own lookup.
         */
        @Override
        public RecyclerViewHolder findHolderAt(MotionEvent event) {
            return findViewHolder(event);
        }

        /**
         * A null holder passes item id -1.
         */
        @Override
        public boolean onHolderClick(RecyclerViewHolder holder) {
            return onItemClick(holder, holder == null ? -1L : holder.getItemId());
        }
    }

    /** Told when the list has applied a load's result (the story page resets it on resume). */
    public interface Observer {
        void onResultApplied(LoadResult result);
    }

    /**
     * Set and read only through setObserver and getObserver.
     */
    private Observer observer;

    /** Sets (null: clears) the list's observer. */
    public void setObserver(Observer observer) {
        this.observer = observer;
    }

    public Observer getObserver() {
        return observer;
    }

    /** The host activity pauses: the running load is dropped. */
    public void pause() {
        // Same call as a stop message, but the indicator is left alone; in
        // AbstractListFragmentBaseImpl subclasses it does nothing.
        disposeLoading();
    }

    /** The older list fragments' name of onUpdate: a load's result was applied to the list (null: none yet). */
    public void onLoadFinished(LoadResult data) {
    }

    /** Picks the update reports a list takes: the report, the list's sub-rubric flag, position and id (null: not its). */
    public interface UpdateFilter {
        ru.pelraro.mailnews.arch.deprecated.UpdateEvent filter(ru.pelraro.mailnews.arch.deprecated.UpdateEvent event,
                                                               boolean subRubric, int position, long id);
    }

    /** The older lists' update filter: a report names no rubric or story, so every list takes it. */
    public UpdateFilter getUpdateFilter() {
        return (event, subRubric, position, id) -> event;
    }

    /** A comments page loader's report (CommentsLoader): posted as an update, which a news list does not take as its own. */
    public void postUpdate(ru.pelraro.contentapps.engine.fragment.busmodels.UpdateEvent event) {
        // Sent as message 1 like a LoadResult, but because it is not a LoadResult, handleMessage
        // ends the running load and does not apply it.
        handler.sendMessage(handler.obtainMessage(1, event));
    }
}
