/*
 * Shows the list of favorite news. The view model is resolved lazily on first use, and the binding
 * comes from FavoriteBindingInflater through createBinding. onViewCreated creates the adapter and
 * registers LiveData observers against the view lifecycle owner, so they only run while a view
 * exists. The state stream decides which parts of the screen are visible and replaces the
 * adapter's whole list on Success. listChanges sends per-index notifications to the same adapter.
 * Item taps, selection toggles and the screen's buttons all call back into the view model, and
 * each onResume reloads the list.
 */
package app.suggest.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import app.migrate.ObserverCallback;
import app.sensor.BoundCallback;
import app.ui.animation.ListItemAnimator;
import app.ui.animation.SnackbarHelper;

import basefragment.BaseBindingFragment;

import com.google.android.material.appbar.MaterialToolbar;

import enums.ViewTypes;

import feed.FavoriteNewsViewHolder;
import feed.NewsItem;

import fastlogin.MultiTaskHandler;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Lambda;

import observe.FunctionObserver;

import ru.pelraro.mailnews.R;
import ru.pelraro.shimmer.ShimmerFrameLayout;

import ui.binding.MainScreenBinding;

/**
 * Экран списка избранных новостей
 */
public final class FavoriteFragment extends BaseBindingFragment<MainScreenBinding> {

    /**
     * Assigned in onViewCreated, so it is null until the first view is created. The observers
     * check it for null before notifying it.
     */
    public ItemsAdapter adapter;

    /**
     * Built with LazyKt.lazy in NONE mode. The view model is resolved once, on the first
     * getViewModel call, without locking, so it must only be touched from one thread.
     */
    public final Lazy viewModel$delegate;

    public final Function1<LayoutInflater, MainScreenBinding> bindingInflater;

    public static final Companion Companion = new Companion(null);

    /**
     * Filled as an empty LinkedHashMap in the constructor, and cleared in both onDestroyView and
     * clearViewCache.
     */
    public Map<Integer, View> viewCache5;

    /**
     * Casts the base class's binding field. The observers below call this, and they are registered
     * with the view lifecycle owner, so they only run while the binding belongs to a live view.
     */
    public static final MainScreenBinding getBinding(FavoriteFragment fragment) {
        ViewBinding viewBinding = fragment.binding;
        return (MainScreenBinding) viewBinding;
    }

    public final FavoriteViewModel getViewModel() {
        return (FavoriteViewModel) this.viewModel$delegate.getValue();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        MultiTaskHandler multiTaskHandler = new MultiTaskHandler(13);

        // Only NewsArticle items get a view holder factory here. Its listener sends taps and
        // selection changes back to the view model.
        multiTaskHandler.register(NewsItem.NewsArticle.class,
                new FavoriteNewsViewHolder.FavoriteNewsViewHolderFactory(new FavoriteNewsViewHolder.NewsItemListener() {
                    @Override
                    public void onItemClick(NewsItem.NewsArticle newsArticle) {
                        FavoriteFragment favoriteFragment = FavoriteFragment.this;
                        FavoriteViewModel viewModel = favoriteFragment.getViewModel();
                        int type = newsArticle.articleType;
                        // Types equal to ViewTypes.ordinal(1), (3) or (4) take the web-content
                        // path, and ViewTypes.ordinal(2) posts the id to openArticle. Any other
                        // type is ignored.
                        if (type == ViewTypes.ordinal(1) || type == ViewTypes.ordinal(4) || type == ViewTypes.ordinal(3)) {
                            // Without a link the article is handled in a background job
                            if (newsArticle.url.length() == 0) {
                                // As with deleteJob, any earlier openJob gets d(null) before it is
                                // replaced. After several taps on articles without a link, openJob
                                // holds only the value from the last tap.
                                bt.f1_2 openJob = viewModel.openJob;
                                if (openJob != null) {
                                    openJob.d(null);
                                }
                                viewModel.openJob = bs.c_2.n(androidx.lifecycle.ViewModelKt.getViewModelScope(viewModel), bt.o0_2.b, 0,
                                        new LoadUrlAndOpenWebView(viewModel, newsArticle, null), 2, null);
                            } else {
                                // With a non-empty url, the view model gets both the article and
                                // that url.
                                viewModel.openNews(newsArticle, newsArticle.url);
                            }
                        } else if (type == ViewTypes.ordinal(2)) {
                            // postValue delivers on the main thread after this callback returns,
                            // to the openArticle observer registered at the end of onViewCreated.
                            viewModel.openArticle.postValue(newsArticle.newsId);
                        }
                    }

                    @Override
                    public void onStateChanged(NewsItem.NewsArticle newsArticle, SelectionMode selectionMode) {
                        FavoriteFragment favoriteFragment = FavoriteFragment.this;
                        // The predicate is built from the tapped article and the setter carries
                        // the new mode, so updateItems is aimed at that article alone.
                        favoriteFragment.getViewModel().updateItems(new SameIdPredicate(newsArticle), new SelectionSetter(selectionMode));
                    }
                }
                ));
        // A new adapter is built on every onViewCreated, so a recreated view never reuses the
        // adapter from the previous view.
        adapter = new ItemsAdapter(multiTaskHandler);
        ViewBinding viewBinding = binding;
        RecyclerView recyclerView = ((MainScreenBinding) viewBinding).list;
        recyclerView.setAdapter(adapter);

        ViewBinding viewBinding2 = binding;
        ((MainScreenBinding) viewBinding2).list.setItemAnimator(new ListItemAnimator());

        LiveData progressData = getViewModel().progress;
        LifecycleOwner P2 = getViewLifecycleOwner();

        final class ProgressVisibilityObserver extends Lambda implements Function1 {
            public ProgressVisibilityObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean progressVisible = (Boolean) obj;
                FrameLayout frameLayout = getBinding(FavoriteFragment.this).footer;
                // 0 is View.VISIBLE and 8 is View.GONE; the same pair is used for every visibility
                // toggle in these observers.
                frameLayout.setVisibility(progressVisible.booleanValue() ? 0 : 8);
                return Unit.INSTANCE;
            }
        }
        progressData.observe(P2, new ObserverCallback(new ProgressVisibilityObserver(), 2));
        LiveData stateData = getViewModel().state;
        LifecycleOwner P22 = getViewLifecycleOwner();

        final class StateObserver extends Lambda implements Function1 {
            public StateObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                LoadResult state = (LoadResult) obj;
                // Each LoadResult subtype sets one flag. z3 is true only for a Success whose
                // selectModeOn is set, and is false for every other state.
                boolean z = state instanceof LoadResult.Loading;
                boolean z2 = state instanceof LoadResult.Success;
                LoadResult.Success success = z2 ? (LoadResult.Success) state : null;
                boolean z3 = false;
                if (success != null) {
                    z3 = success.selectModeOn;
                }
                boolean z4 = state instanceof LoadResult.Empty;
                boolean z5 = state instanceof LoadResult.Failure;
                MainScreenBinding favoriteBinding = getBinding(FavoriteFragment.this);
                FavoriteFragment favoriteFragment = FavoriteFragment.this;

                AppCompatTextView appCompatTextView = favoriteBinding.actionLabel;
                // These three views are shown only while the state is Loading.
                appCompatTextView.setVisibility(z ? 0 : 8);
                AppCompatImageView appCompatImageView = favoriteBinding.avatar;
                appCompatImageView.setVisibility(z ? 0 : 8);
                AppCompatTextView appCompatTextView2 = favoriteBinding.action;
                appCompatTextView2.setVisibility(z ? 0 : 8);

                ShimmerFrameLayout shimmerFrameLayout = favoriteBinding.shimmer;
                // The shimmer view is shown only for Empty, and the error header's root only for
                // Failure.
                shimmerFrameLayout.setVisibility(z4 ? 0 : 8);
                LinearLayout linearLayout = (LinearLayout) favoriteBinding.header.getRoot();
                linearLayout.setVisibility(z5 ? 0 : 8);

                // Worked cases: Success with selectModeOn true gives false || false || false, so
                // pull-to-refresh is off while selecting. Empty also gives false. Loading, Failure
                // and Success outside select mode turn it on.
                favoriteBinding.refresher.setEnabled(z2 && !z3 || z || z5);

                FrameLayout frameLayout = favoriteBinding.container;
                // Select mode shows container and title and hides the toolbar. emptyText is shown
                // only for Success outside select mode.
                frameLayout.setVisibility(z3 ? 0 : 8);
                TextView textView = favoriteBinding.title;
                textView.setVisibility(z3 ? 0 : 8);
                TextView textView2 = favoriteBinding.emptyText;
                textView2.setVisibility(z2 && !z3 ? 0 : 8);
                MaterialToolbar toolbar = favoriteBinding.toolbar;
                toolbar.setVisibility(!z3 ? 0 : 8);

                RecyclerView recyclerView = favoriteBinding.list;
                // The list is visible only on Success, so other states hide any items left from an
                // earlier Success.
                recyclerView.setVisibility(z2 ? 0 : 8);

                if (z2) {
                    ItemsAdapter itemsAdapter = favoriteFragment.adapter;
                    if (itemsAdapter != null) {
                        List<NewsItem.NewsArticle> items = ((LoadResult.Success) state).items;
                        // Success swaps in the whole item list, and notifyDataSetChanged rebinds
                        // every row. In contrast, listChanges only touches single positions.
                        itemsAdapter.items = items;
                        itemsAdapter.notifyDataSetChanged();
                    }
                }

                // Listeners are set again on every state emission, each replacing the one set by
                // the previous emission.
                FavoriteClickListener favoriteClickListener = new FavoriteClickListener(favoriteFragment, 0);
                favoriteBinding.toolbar.setNavigationOnClickListener(favoriteClickListener);

                favoriteBinding.emptyText.setOnClickListener(new FavoriteClickListener(favoriteFragment, 1));
                favoriteBinding.title.setOnClickListener(new FavoriteClickListener(favoriteFragment, 2));
                favoriteBinding.subtitle.setOnClickListener(new FavoriteClickListener(favoriteFragment, 3));
                favoriteBinding.refresher.setOnRefreshListener(new BoundCallback(favoriteBinding, favoriteFragment));

                ((TextView) favoriteBinding.header.second).setOnClickListener(new FavoriteClickListener(favoriteFragment, 4));

                return Unit.INSTANCE;
            }
        }
        stateData.observe(P22, new ObserverCallback(new StateObserver(), 3));
        LiveData listChangeData = getViewModel().listChanges;
        LifecycleOwner P23 = getViewLifecycleOwner();

        final class ListChangeObserver extends Lambda implements Function1 {
            public ListChangeObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                ListChange changes = (ListChange) obj;
                // UpdateOnce rebinds one position. Remove and Insert notify one index at a time,
                // in the order given, and RecyclerView shifts positions after each call. For
                // example, removing [2, 5] one by one removes original positions 2 and 6. The
                // indexes must therefore already allow for earlier changes, which descending order
                // does for removals.
                if (changes instanceof ListChange.UpdateOnce) {
                    RecyclerView.Adapter itemsAdapter = adapter;
                    if (itemsAdapter != null) {
                        int index = ((ListChange.UpdateOnce) changes).index;
                        // A range of one with a null payload is the same as
                        // notifyItemChanged(index).
                        itemsAdapter.notifyItemRangeChanged(index, 1, null);
                    }
                } else if (changes instanceof ListChange.Remove) {
                    RecyclerView.Adapter itemsAdapter = adapter;
                    if (itemsAdapter != null) {
                        Iterator<?> it = ((ListChange.Remove) changes).indexes.iterator();
                        while (it.hasNext()) {
                            int index = ((Number) it.next()).intValue();
                            itemsAdapter.notifyItemRangeRemoved(index, 1);
                        }
                    }
                } else if (changes instanceof ListChange.Insert) {
                    RecyclerView.Adapter itemsAdapter = adapter;
                    if (itemsAdapter != null) {
                        Iterator<?> it2 = ((ListChange.Insert) changes).indexes.iterator();
                        while (it2.hasNext()) {
                            itemsAdapter.notifyItemInserted(((Number) it2.next()).intValue());
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
        listChangeData.observe(P23, new ObserverCallback(new ListChangeObserver(), 4));
        LiveData openErrorData = getViewModel().openNewsError;
        LifecycleOwner P24 = getViewLifecycleOwner();

        final class OpenErrorObserver extends Lambda implements Function1 {
            public OpenErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Unit unit = (Unit) obj;
                // The emitted Unit carries no data; each emission shows one short toast, since 0
                // is Toast.LENGTH_SHORT.
                Toast.makeText(FavoriteFragment.this.getContext(), R.string.favorite_open_news_error, 0).show();
                return Unit.INSTANCE;
            }
        }
        openErrorData.observe(P24, new ObserverCallback(new OpenErrorObserver(), 5));
        LiveData deleteErrorData = getViewModel().deleteNewsError;
        LifecycleOwner P25 = getViewLifecycleOwner();

        final class DeleteErrorObserver extends Lambda implements Function1 {
            public DeleteErrorObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Unit unit = (Unit) obj;
                Toast.makeText(FavoriteFragment.this.getContext(), R.string.favorite_delete_news_error, 0).show();
                return Unit.INSTANCE;
            }
        }
        deleteErrorData.observe(P25, new ObserverCallback(new DeleteErrorObserver(), 6));
        // deleteEnabled controls whether subtitle can be pressed, and subtitle is the view bound
        // to action 3, delete.
        LiveData cancelData = getViewModel().deleteEnabled;
        LifecycleOwner P26 = getViewLifecycleOwner();

        final class CancelEnabledObserver extends Lambda implements Function1 {
            public CancelEnabledObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Boolean isCancelEnabled = (Boolean) obj;
                TextView textView = getBinding(FavoriteFragment.this).subtitle;
                textView.setEnabled(isCancelEnabled.booleanValue());
                return Unit.INSTANCE;
            }
        }
        cancelData.observe(P26, new ObserverCallback(new CancelEnabledObserver(), 7));
        LiveData deletedData = getViewModel().deletedCount;
        LifecycleOwner P27 = getViewLifecycleOwner();

        final class DeletedSnackbarObserver extends Lambda implements Function1 {
            public DeletedSnackbarObserver() {
                super(1);
            }

            @Override
            public final Object invoke(Object obj) {
                Integer deletedIds = (Integer) obj;
                FavoriteFragment favoriteFragment = FavoriteFragment.this;
                int intValue = deletedIds.intValue();
                Companion companion = FavoriteFragment.Companion;
                // More than one deletion picks the plural message; 1, and also 0 or less, give the
                // singular one. For example, 3 selects favorite_many_news_deleted.
                int i = intValue > 1 ? R.string.favorite_many_news_deleted : R.string.favorite_news_deleted;
                SnackbarHelper.Companion companion2 = SnackbarHelper.Companion;
                Context contextW4 = favoriteFragment.requireContext();
                ViewBinding viewBinding = binding;
                CoordinatorLayout coordinatorLayout = ((MainScreenBinding) viewBinding).coordinator;
                // The snackbar's favorite_cancel action runs ReloadAction for this fragment.
                companion2.showNewsSnackbar(contextW4, coordinatorLayout, 5000, i, R.string.favorite_cancel, new ReloadAction(favoriteFragment));
                return Unit.INSTANCE;
            }
        }
        deletedData.observe(P27, new ObserverCallback(new DeletedSnackbarObserver(), 8));
        // A gallery (type 1) opens by its id in the photo viewer, through the view model's navigator.
        getViewModel().openArticle.observe(getViewLifecycleOwner(), new FunctionObserver(id -> {
            // The id arrives as an Object and is cast to Long; it is the newsId posted by
            // onItemClick for type-2 articles.
            getViewModel().navigator.openGallery((Long) id);
            return Unit.INSTANCE;
        }, 9));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The cache is dropped along with the view, while the fragment instance itself may outlive
        // it.
        this.viewCache5.clear();
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // After the base onResume, the favorites are loaded again.
        getViewModel().loadFavorites();
    }

    public FavoriteFragment() {
        super();
        this.viewCache5 = new LinkedHashMap<>();
        FragmentProvider providerOwner = new FragmentProvider(this);
        // FragmentProvider makes this fragment the ViewModelStoreOwner, so the view model is
        // scoped to the fragment. ViewModelFactory does not keep the three producers passed as
        // null.
        this.viewModel$delegate = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelFactory(this, null, providerOwner, null, null));
        this.bindingInflater = FavoriteBindingInflater.INSTANCE;
    }

    @Override
    public boolean shouldKeepState() {
        // Every call also runs the view model's onBack, the same action as the toolbar's
        // navigation button, and then always reports true.
        getViewModel().onBack();
        return true;
    }

    @Override
    public void clearViewCache() {
        this.viewCache5.clear();
    }

    @Override
    public Function1<LayoutInflater, MainScreenBinding> createBinding() {
        // Returns the shared FavoriteBindingInflater that the constructor stored.
        return bindingInflater;
    }
}
