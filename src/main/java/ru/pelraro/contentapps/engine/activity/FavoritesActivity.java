/*
 * Shows the saved favorites in a staggered grid, newest first. Items can be opened, swiped away,
 * or multi-selected and deleted, with an undo snackbar after each deletion. Each database job
 * (load all, delete by key, re-add) pushes its result into its own PublishSubject, and
 * subscriptions made in onCreate handle those results on the main thread; delete and restore
 * results trigger a fresh load. Selection mode is held both in the activity flag read by
 * buildRubricItems and in the adapter, and the two are changed together. Taps and long presses
 * reach a GestureDetector through an item touch listener, and the adapter's mode and selected ids
 * survive recreation through the saved instance state.
 */
package ru.pelraro.contentapps.engine.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBar;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.snackbar.Snackbar;

import generated.resources.app.ids.ColorIds;
import generated.resources.app.ids.DrawableIds;
import generated.resources.app.ids.LayoutIds;
import generated.resources.app.ids.StringIds;
import generated.resources.app.ids.ViewIds;

import io.reactivex.m;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Locale;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.sidebar.LinkRouter;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.contentapps.engine.utils.RecyclerViewHolder;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.deprecated.FavBlocKey;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.FavAdapterState;
import ru.pelraro.util.RefreshLayoutUtils;

public class FavoritesActivity extends SideBarActivity.SideBarActivityImpl implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Each subject carries the result of one database job to its subscriber in onCreate, so the
     * subjects must exist before the first job runs from onResume.
     */
    private io.reactivex.subjects.PublishSubject<List<FavBloc>> loadSubject;
    private io.reactivex.subjects.PublishSubject<List<FavBloc>> removeSubject;
    private io.reactivex.subjects.PublishSubject<Boolean> restoreSubject;
    private io.reactivex.disposables.Disposable loadDisposable;
    private io.reactivex.disposables.Disposable removeDisposable;
    private io.reactivex.disposables.Disposable restoreDisposable;

    /**
     * Shared with the adapter, which adds its long-lived favorite lookups here; disposed in
     * onDestroy.
     */
    private io.reactivex.disposables.CompositeDisposable disposables;
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView2;
    private boolean multiChoiceMode;
    private GestureDetector gestureDetector2;
    /**
     * Used in step with deletedSuffixes: index 0 is the form for one item, 1 for two to four, 2
     * for the rest.
     */
    private static final String[] statusSuffixes = new String[]{"ья", "ьи", "ей"};
    private static final String[] deletedSuffixes = new String[]{"а", "ы", "о"};

    /**
     * Reloads every favorite from the database and hands the list to loadSubject; this is the
     * single reload path used by resume, pull-to-refresh, delete and undo.
     */
    @SuppressLint("CheckResult")
    private void setupDrawerToggle() {
        m.a(() -> DatabaseManagerBase.getInstance().getFavBlocDao().queryForAll())
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.schedulers.Schedulers.io())
                .a((io.reactivex.functions.Consumer<List>) favBlocs -> loadSubject.onNext(favBlocs),
                   (io.reactivex.functions.Consumer<Throwable>) throwable -> {
                               // On failure an empty list is still emitted, so the load subscriber
                               // stops the refresh spinner and shows the empty state instead of
                               // loading forever.
                               throwable.printStackTrace();
                               loadSubject.onNext(Collections.emptyList());
                           });
    }

    /**
     * Sets the home-as-up indicator drawable.
     * @param resId the resource id of the new drawable.
     */
    private void setHomeIndicator(@DrawableRes int resId) {

        final ActionBar supportActionBar = getSupportActionBar();

        if (supportActionBar == null) {
            return;
        }

        supportActionBar.setHomeAsUpIndicator(resId);

    }

    /**
     * Leaves selection mode in both the activity flag and the adapter, empties the selection and
     * rebuilds the menu so the normal title and back icon return; it does not notify the adapter,
     * and every caller does that right after.
     */
    private void clearSelection() {
        showLoadResult(false);
        ((FavoritesAdapter)recyclerView2.getAdapter()).setMultiChoiceMode(false);
        ((FavoritesAdapter)recyclerView2.getAdapter()).clearSelection();
        invalidateOptionsMenu();
    }

    /**
     * Picks the count word by Russian plural rules: below 10 the count itself decides, 10 to 19
     * always take the third form, and from 20 on only the last digit counts.
     */
    private String getDeletedLabel(int count) {
        // Russian plural form of "article deleted" for the given count
        if (count < 10) {
            return getPluralForm(count);
        }
        if (count < 20) {
            return String.format(Locale.ENGLISH,"стат%s удален%s",
                                 statusSuffixes[2],
                                 deletedSuffixes[2]);
        }
        // The last digit is taken from the decimal string, e.g. 23 gives "3", which maps to the
        // second form, and 21 gives "1", which maps to the first.
        return getPluralForm(Integer.parseInt(String.valueOf(count).substring(String.valueOf(count).length() - 1)));
    }

    /**
     * 1 gives suffix pair 0, 2 to 4 give pair 1, and 0 or 5 to 9 give pair 2.
     */
    private String getPluralForm(int count) {
        if (count == 1) {
            return String.format(Locale.ENGLISH,"стат%s удален%s",
                                 statusSuffixes[0],
                                 deletedSuffixes[0]);
        }
        if (count > 0 && count < 5) {
            return String.format(Locale.ENGLISH,"стат%s удален%s", statusSuffixes[1], deletedSuffixes[1]);
        }
        return String.format(Locale.ENGLISH,"стат%s удален%s", statusSuffixes[2], deletedSuffixes[2]);
    }

    /**
     * Each row is read before it is deleted so the returned list holds the full FavBloc objects
     * that the undo action re-adds. On an error the trace is only printed, so no snackbar and no
     * reload follow.
     */
    @SuppressLint("CheckResult")
    private void deleteFavorites(final List<FavBlocKey> favBlocKeys) {
        m.a(() -> {
            List<FavBloc> result = new ArrayList<>(favBlocKeys.size());
            for (FavBlocKey key : favBlocKeys) {
                result.add(DatabaseManagerBase.getInstance().getFavBloc(key));
                DatabaseManagerBase.getInstance().deleteFavBloc(key);
            }
            return result;
        })
                .b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.schedulers.Schedulers.io())
                .a((io.reactivex.functions.Consumer<List>) deleted -> removeSubject.onNext(deleted),
                   (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace);
    }

    /**
     * Re-adds the FavBloc objects captured by deleteFavorites, then signals restoreSubject, whose
     * subscriber reloads the list.
     */
    @SuppressLint("CheckResult")
    private void restoreFavorites(final List<FavBloc> favs) {
        m.a(() -> {
            for (FavBloc fav : favs) {
                DatabaseManagerBase.getInstance().addFavBloc(fav);
            }
            return true;
        })
                .b(io.reactivex.schedulers.Schedulers.io()).a(io.reactivex.schedulers.Schedulers.io())
                .a((io.reactivex.functions.Consumer<Boolean>) restored -> restoreSubject.onNext(restored),
                   (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace);
    }

    /**
     * Reports whether selection mode is on; every mode check in the activity goes through this.
     */
    public boolean buildRubricItems() {
        return multiChoiceMode;
    }

    @Override
    public void onBackPressed() {
        // In selection mode, back only leaves the mode and redraws the rows instead of closing the
        // activity.
        if (buildRubricItems()) {
            clearSelection();
            recyclerView2.getAdapter().notifyDataSetChanged();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        disposables = new io.reactivex.disposables.CompositeDisposable();
        gestureDetector2 = new GestureDetector(this, gestureListener);
        recyclerView2 = (RecyclerView) findViewById(ViewIds.recycler_list);
        recyclerView2.setLayoutManager(new StaggeredGridLayoutManager(AppUtils.getColumnCount(this), StaggeredGridLayoutManager.VERTICAL));
        // The adapter keeps one favorite lookup per row holder and releases them when the
        // activity is destroyed.
        FavoritesAdapter adapter = new FavoritesAdapter(disposables, ((MailNewsApplication) getApplication()).getComponent().getDatabaseService());
        // Restored state gives the adapter its multi-choice flag and the selected news ids; the
        // ids are matched to rows only when the next load reaches setItems.
        if (savedInstanceState != null) {
            Bundle adapterState = savedInstanceState.getBundle("ru.pelraro.contentapps.engine.activity.FAV_ADAPTER_STATE");
            if (adapterState != null) {
                adapter.restoreState(FavAdapterState.read(adapterState));
            }
        }
        recyclerView2.setAdapter(adapter);
        // The activity flag is mirrored from the restored adapter so the menu title, cancel icon
        // and toolbar state agree with the rows.
        if (adapter.isMultiChoiceMode()) {
            showLoadResult(true);
            recyclerView2.getAdapter().notifyDataSetChanged();
            invalidateOptionsMenu();
        }
        // Feeds every intercepted touch to the gesture detector, which turns it into item taps and
        // long presses.
        recyclerView2.addOnItemTouchListener(itemTouchListener);
        // A swipe left or right deletes that one favorite through the same path as the menu
        // delete, including the undo snackbar.
        itemTouchHelper = new ItemTouchHelper(new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT) {
            @Override
            public int getSwipeDirs(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder) {
                // the empty-list placeholder (view type 0) can't be swiped
                if (viewHolder.getItemViewType() == 0) {
                    return 0;
                }
                return super.getSwipeDirs(recyclerView, viewHolder);
            }

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                // If the placeholder is swiped anyway, the rebind brings its view back, since
                // there is nothing to delete.
                if (viewHolder.getItemViewType() == 0) {
                    recyclerView2.getAdapter().notifyDataSetChanged();
                    return;
                }
                // The key comes from the row view's news id and favorite type; the row leaves the
                // list only when the reload triggered by removeSubject arrives.
                RecyclerViewHolder articleViewHolder = (RecyclerViewHolder) viewHolder;
                deleteFavorites(
                    Collections.singletonList(
                        FavBlocKey.of(articleViewHolder.getRowView().getNewsId(), articleViewHolder.getRowView().getFavType())));
            }
        });

        itemTouchHelper.attachToRecyclerView(recyclerView2);
        swipeRefresh = (SwipeRefreshLayout) findViewById(ViewIds.swipe_refresh_container);
        RefreshLayoutUtils.setup(this, swipeRefresh);
        swipeRefresh.setOnRefreshListener(this);

        loadSubject = io.reactivex.subjects.PublishSubject.create();
        // Runs on the main thread for each load: it replaces the adapter items, which also prunes
        // selections whose rows are gone. It leaves selection mode if none remain, e.g. after
        // deleting every selected item, then redraws, stops the spinner and rebuilds the menu.
        loadDisposable = loadSubject.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(favBlocs -> {
                                        ((FavoritesAdapter)recyclerView2.getAdapter()).setItems(favBlocs);
                                        // if there is no selection - exit selection mode
                                        if (buildRubricItems() && ((FavoritesAdapter)recyclerView2.getAdapter()).getSelectedCount() == 0) {
                                            clearSelection();
                                        }
                                        recyclerView2.getAdapter().notifyDataSetChanged();
                                        swipeRefresh.setRefreshing(false);
                                        invalidateOptionsMenu();
                                    });

        removeSubject = io.reactivex.subjects.PublishSubject.create();
        // After a delete the list is reloaded and a snackbar shows the count with its word, e.g. 3
        // deleted items use the second suffix pair; its cancel action re-adds exactly the deleted
        // objects.
        removeDisposable = removeSubject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .subscribe(favBlocs -> {
                                        // reload list
                                        setupDrawerToggle();
                                        // show "undo" snackbar
                                        final Snackbar snackbar =
                                            Snackbar.make(recyclerView2,
                                                          String.format(Locale.ENGLISH,
                                                                        "%d %s",
                                                                        favBlocs.size(),
                                                                        getDeletedLabel(favBlocs.size())),
                                                          Snackbar.LENGTH_LONG);
                                        snackbar.setActionTextColor(ContextCompat.getColor(this, ColorIds.mailnews_primary));
                                        snackbar.setAction(StringIds.cancel, new View.OnClickListener() {
                                            @Override
                                            public void onClick(View view) {
                                                snackbar.dismiss();
                                                restoreFavorites(favBlocs);
                                            }
                                        });
                                        snackbar.show();
                                    });

        restoreSubject = io.reactivex.subjects.PublishSubject.create();
        // Once an undo has re-added the rows, the list is reloaded to show them again.
        restoreDisposable = restoreSubject.subscribeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                        .subscribe(aBoolean -> setupDrawerToggle());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // The sidebar router takes over the menu; its title and items are set below depending on
        // the mode.
        LinkRouter linkRouter = getSidebar();
        linkRouter.attachMenu(menu);
        linkRouter.setEnabled(false);

        // In selection mode the title shows the selected count with suffix "а" for exactly one and
        // "о" otherwise; the only action is id 110, which onOptionsItemSelected treats as delete,
        // and home becomes a cancel icon.
        if (buildRubricItems()) {
            final int selectedCount = ((FavoritesAdapter)recyclerView2.getAdapter()).getSelectedCount();
            linkRouter.setTitle(String.format(Locale.ENGLISH,"%d выбран%s",
                                       selectedCount, selectedCount == 1 ? "а" : "о"));
            linkRouter.setMenuItems(new int[] {110});
            setHomeIndicator(DrawableIds.ic_cancel);
        } else {
            linkRouter.setTitle(getString(StringIds.favorites_activity_title));
            setHomeIndicator(DrawableIds.icon_back);
        }

        return true;

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Per-holder lookups live in the adapter's map, not in the composite, so they are disposed
        // separately before the subject subscriptions.
        disposables.dispose();
        ((FavoritesAdapter) recyclerView2.getAdapter()).disposeFavoriteLookups();
        loadDisposable.dispose();
        removeDisposable.dispose();
        restoreDisposable.dispose();
        recyclerView2.removeOnItemTouchListener(itemTouchListener);
        recyclerView2.removeItemDecoration(itemTouchHelper);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Deletes all selected items at once; selection mode ends when the following reload prunes
        // the deleted rows and leaves none selected.
        if (item.getItemId() == 110) {
            deleteFavorites(((FavoritesAdapter)recyclerView2.getAdapter()).getSelectedKeys());
            return true;
        }

        return super.onOptionsItemSelected(item);

    }

    @Override
    public boolean isNavigationLocked() {

        // During selection a navigation attempt is turned into leaving selection mode and is
        // reported as locked.
        if (buildRubricItems()) {
            clearSelection();
            recyclerView2.getAdapter().notifyDataSetChanged();
            return true;
        }
        return super.isNavigationLocked();

    }

    private final RecyclerView.OnItemTouchListener itemTouchListener = new RecyclerView.SimpleOnItemTouchListener() {
        @Override
        public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
            gestureDetector2.onTouchEvent(e);
            return super.onInterceptTouchEvent(rv, e);
        }
    };

    @Override
    public void onRefresh() {
        setupDrawerToggle();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume picks up favorites added or removed on other screens.
        setupDrawerToggle();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stored under the same key that onCreate reads back.
        outState.putParcelable("ru.pelraro.contentapps.engine.activity.FAV_ADAPTER_STATE", FavAdapterState.write(
            ((FavoritesAdapter)recyclerView2.getAdapter()).saveState()));
    }

    /**
     * Uses the tag that onBindViewHolder sets on each row view; returns null when no row is under
     * the touch point.
     */
    @Nullable
    private FavBloc findBlocAt(MotionEvent motionEvent) {
        View child = recyclerView2.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        return child != null ? (FavBloc)child.getTag() : null;
    }

    private ItemTouchHelper itemTouchHelper;

    /**
     * Dispatches on the item type ordinal: news, gallery and video open the article screen with
     * the TEXT, PHOTO or VIDEO type and the same rubric settings, infographics open the gallery
     * directly, and any other type does nothing.
     */
    private void openBloc(FavBloc bloc) {
        int type = bloc.getItemType();
        if (type == FavBloc.Type.NEWS.ordinal()) {
            SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(this,
                    ArticleFace.valueOf(bloc.getNewsId(), ArticleType.TEXT));
            builder.setParentContext(true);
            builder.setRubric(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false);
            builder.setFinishActivity(true);
            builder.start();

        } else if (type == FavBloc.Type.GALLERY.ordinal()) {
            SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(this,
                    ArticleFace.valueOf(bloc.getNewsId(), ArticleType.PHOTO));
            builder.setParentContext(true);
            builder.setRubric(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false);
            builder.setFinishActivity(true);
            builder.start();

        } else if (type == FavBloc.Type.INFOGRAPHICS.ordinal()) {
            GalleryBase.openGallery(this, null, "Избранное", 3, bloc.getNewsId(), false, 0, -1L);
        } else if (type == FavBloc.Type.VIDEO.ordinal()) {
            // video is opened just like text
            SupportActivityDelegate.Builder builder = new SupportActivityDelegate.Builder(this,
                    ArticleFace.valueOf(bloc.getNewsId(), ArticleType.VIDEO));
            builder.setParentContext(true);
            builder.setRubric(FavBloc.class.getCanonicalName(), 0L, 0L, 7, false);
            builder.setFinishActivity(true);
            builder.start();

        }
    }

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            // In selection mode a tap toggles the row, and removing the last selected row leaves
            // the mode; outside it a tap opens the item.
            FavBloc bloc = findBlocAt(e);
            if (bloc == null) {
                return true;
            }
            if (buildRubricItems()) {
                if (((FavoritesAdapter) recyclerView2.getAdapter()).isSelected(bloc)) {
                    ((FavoritesAdapter) recyclerView2.getAdapter()).deselect(bloc);
                    if (((FavoritesAdapter) recyclerView2.getAdapter()).getSelectedCount() == 0) {
                        clearSelection();
                    }
                } else {
                    ((FavoritesAdapter) recyclerView2.getAdapter()).select(bloc);
                }
                recyclerView2.getAdapter().notifyDataSetChanged();
                invalidateOptionsMenu();
            } else {
                openBloc(bloc);
            }
            return true;

        }

        @Override
        public void onLongPress(MotionEvent e) {
            // A long press only starts selection mode; in the mode it is ignored. If no row is
            // under the press, select ignores the null.
            if (buildRubricItems()) {
                return;
            }
            showLoadResult(true);
            ((FavoritesAdapter) recyclerView2.getAdapter()).setMultiChoiceMode(true);
            ((FavoritesAdapter) recyclerView2.getAdapter()).select(findBlocAt(e));
            recyclerView2.getAdapter().notifyDataSetChanged();
            invalidateOptionsMenu();
        }
    };

    @Override
    public boolean isToolbarEnabled() {
        // The toolbar is disabled while selection mode is on.
        return !buildRubricItems();
    }

    @Override
    public int getContentLayoutId() {
        return LayoutIds.content_list;
    }

    /**
     * Sets the activity's copy of the selection-mode flag, which buildRubricItems reads; callers
     * change the adapter's flag alongside it.
     */
    public void showLoadResult(boolean multiChoiceMode) {
        this.multiChoiceMode = multiChoiceMode;
    }

    /**
     * Keeps the rows sorted newest first and tracks selected rows, matching them by news id plus
     * item type. It also holds the ids waiting to be reselected after recreation and one
     * favorite-state lookup per view holder.
     */
    private static final class FavoritesAdapter extends RecyclerView.Adapter<RecyclerViewHolder> {

        private final io.reactivex.disposables.CompositeDisposable disposables;
        private final DatabaseService repository;
        private final List<FavBloc> items;
        private final List<FavBloc> selectedItems;
        /**
         * Keyed by holder so each rebind can cancel the lookup started for the holder's previous
         * item.
         */
        private final Map<RecyclerViewHolder, io.reactivex.disposables.Disposable> favoriteLookups = new HashMap<>();
        private boolean multiChoiceMode, emptyState;
        private List<Long> pendingSelectedIds;

        // newest first
        private static final Comparator<? super FavBloc> dateComparator =
                (o1, o2) -> o1.getPubDate() - o2.getPubDate() > 0L ? -1 :
                        (o1.getPubDate() - o2.getPubDate() < 0L ? 1 : 0);

        private FavoritesAdapter(io.reactivex.disposables.CompositeDisposable disposables, final DatabaseService repository) {
            this.repository = repository;
            this.items = new ArrayList<>();
            // Starts false so an empty list before the first load shows the loading view rather
            // than the empty message.
            setEmptyState(false);
            this.selectedItems = new ArrayList<>();
            this.disposables = disposables;
        }

        @NonNull
        @Override
        public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return RecyclerViewHolder.createViewHolder(parent, viewType);
        }

        /**
         * Order matters: the empty flag comes from the fresh list, saved ids are turned into
         * selections, selections of vanished rows are dropped, and only then is the list sorted.
         * Sorting does not disturb the selection because it holds the objects themselves.
         */
        public void setItems(final List<FavBloc> newItems) {
            this.items.clear();
            this.items.addAll(newItems);
            setEmptyState(items.isEmpty());
            attachPendingSelections(this.items);
            removeStaleSelections(this.items);
            Collections.sort(this.items, dateComparator);
        }

        /**
         * Matches saved ids against news id only, so every row with that id is selected whatever
         * its type. The pending list is consumed by the first call even if nothing matches.
         */
        private void attachPendingSelections(final List<FavBloc> targetList) {
            if (pendingSelectedIds == null) {
                return;
            }
            if (pendingSelectedIds.isEmpty()) {
                return;
            }
            for (Long id : pendingSelectedIds) {
                for (FavBloc bloc : targetList) {
                    if (id.equals(bloc.getNewsId())) {
                        selectedItems.add(bloc);
                    }
                }
            }
            pendingSelectedIds.clear();
            pendingSelectedIds = null;
        }

        private void removeStaleSelections(final List<FavBloc> targetList) {
            // Walks backwards so removing by index does not skip the next entry.
            for (int i = selectedItems.size() - 1; i >= 0; i--) {
                FavBloc selected = selectedItems.get(i);
                boolean removed = true;
                for (FavBloc bloc : targetList) {
                    if (selected.getNewsId() == bloc.getNewsId() && selected.getItemType() == bloc.getItemType()) {
                        removed = false;
                        break;
                    }
                }
                if (removed) {
                    selectedItems.remove(i);
                }
            }
        }

        private void setPendingSelection(final List<Long> selected) {
            this.pendingSelectedIds = selected;
        }

        void setEmptyState(boolean state) {
            this.emptyState = state;
        }

        void setMultiChoiceMode(boolean multiChoiceMode) {
            this.multiChoiceMode = multiChoiceMode;
        }

        void clearSelection() {
            selectedItems.clear();
        }

        /**
         * A null item, as when no row is under a long press, is ignored.
         */
        void select(@Nullable FavBloc item) {
            if (item != null) {
                selectedItems.add(item);
            }
        }

        /**
         * Removes only the first entry matching both news id and item type.
         */
        void deselect(FavBloc item) {
            for (int i = 0; i < selectedItems.size(); i++) {
                if (selectedItems.get(i).getNewsId() == item.getNewsId() &&
                        selectedItems.get(i).getItemType() == item.getItemType()) {
                    selectedItems.remove(i);
                    break;
                }
            }
        }

        boolean isSelected(FavBloc item) {
            for (FavBloc selected : selectedItems) {
                if (selected.getNewsId() == item.getNewsId() && selected.getItemType() == item.getItemType()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerViewHolder holder, int position) {
             // An empty list has one placeholder position, which shows the empty message once a
             // load came back empty and the loading view before that.
             if (items.isEmpty()) {
                if (isEmptyState()) {
                    holder.showEmptyFav();
                } else {
                    holder.showLoading();
                }
            } else {
                 FavBloc item = items.get(position);
                 holder.bindFav(item);
                 // The tag lets findBlocAt map a touched view back to its item.
                 holder.itemView.setTag(item);
                 // Every bind starts a fresh favorite-state lookup and replaces the holder's
                 // previous one.
                 io.reactivex.disposables.Disposable previous = favoriteLookups.remove(holder);
                 // Cancelling the old lookup stops a late result for a previous item from marking
                 // a recycled holder.
                 if (previous != null) {
                     previous.dispose();
                 }
                 favoriteLookups.put(holder, lookupFavoriteState(item.getNewsId(), item.getItemType(), fav -> holder.getRowView().setFavorite(fav)));
             }
        }

        /**
         * Lookups made here go into the shared composite and end only when the activity is
         * destroyed.
         */
        public void subscribeFavoriteState(final long newsId, final int newsType, final io.reactivex.functions.Consumer<Boolean> consumer) {
            disposables.add(lookupFavoriteState(newsId, newsType, consumer));
        }

        /**
         * Asks the repository whether the item is a favorite and passes the answer to the
         * consumer; errors are only printed.
         */
        private io.reactivex.disposables.Disposable lookupFavoriteState(final long newsId, final int newsType, final io.reactivex.functions.Consumer<Boolean> consumer) {
            return io.reactivex.d_2.b(() -> repository.isFavorite(newsId, newsType))
                                    .b(io.reactivex.schedulers.Schedulers.io())
                                    .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                                    .a(consumer, (io.reactivex.functions.Consumer<Throwable>) Throwable::printStackTrace);
        }

        private void disposeFavoriteLookups() {
            for (io.reactivex.disposables.Disposable lookup : favoriteLookups.values()) {
                lookup.dispose();
            }
            favoriteLookups.clear();
        }

        /**
         * Builds one delete key per selected item from its news id and item type; with no
         * selection it returns an empty list.
         */
        List<FavBlocKey> getSelectedKeys() {
            if (selectedItems.isEmpty()) {
                return Collections.emptyList();
            }
            final List<FavBlocKey> result = new ArrayList<>(selectedItems.size());
            for (FavBloc bloc : selectedItems) {
                result.add(FavBlocKey.of(bloc.getNewsId(), bloc.getItemType()));
            }
            return result;
        }

        List<FavBloc> getSelectedItems() {
            return selectedItems;
        }

        int getSelectedCount() {
            return selectedItems.size();
        }

        boolean isEmptyState() {
            return emptyState;
        }

        boolean isMultiChoiceMode() {
            return multiChoiceMode;
        }

        @Override
        public int getItemCount() {
            // Never 0, so the placeholder row always has a position.
            return items.isEmpty() ? 1 : items.size();
        }

        @Override
        public int getItemViewType(int position) {
            // 0 - empty-list placeholder, 56 - selected item, 2 - regular item
            if (items.isEmpty()) {
                return 0;
            }
            // Selected rows get their own view type, so a redraw after a selection change rebinds
            // them with the selected layout.
            return isSelected(items.get(position)) ? 56 : 2;
        }

        void restoreState(FavAdapterState state) {
            setMultiChoiceMode(state.getMultiChoiceMode());
            setPendingSelection(state.getSelected());
        }

        /**
         * Only news ids are saved, which is why restored selections are matched by id alone.
         */
        FavAdapterState saveState() {
            final List<Long> selectedIds = new ArrayList<>(this.getSelectedItems().size());
            for (FavBloc bloc : this.getSelectedItems()) {
                selectedIds.add(bloc.getNewsId());
            }
            return FavAdapterState.create(selectedIds, this.isMultiChoiceMode());
        }
    }

}
