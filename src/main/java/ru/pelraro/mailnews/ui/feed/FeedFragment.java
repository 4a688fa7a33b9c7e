/*
 * Shows the news feed for one rubric: it builds a RecyclerView adapter from one delegate factory
 * per item type, tracks which items have been seen, and redraws list, error panel, shimmer and
 * pull-to-refresh from the view model's state. View models, settings and the app component come
 * from the provider classes in this package through lazies, so none is resolved before first use.
 * onViewCreated must run before anything reads feedAdapter or impressionTracker; StateObserver
 * throws on an unset adapter, while D3 and I3 skip a null tracker.
 */
package ru.pelraro.mailnews.ui.feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import actions.ActionObserver;

import animation.FeedItemAnimator;

import base.BaseFragment;

import config.Orientation;

import databinding.FeedBinding;

import delegates.DelegateRegistry;

import di.AppComponent;

import feed.BannerDelegate;
import feed.CarouselDelegate;
import feed.DividerDelegate;
import feed.FeedAdapter;
import feed.FeedImpressions;
import feed.FeedItem;
import feed.FeedScrollListener;
import feed.FeedSpanLookup;
import feed.FeedState;
import feed.FeedViewModel;
import feed.HeaderDelegate;
import feed.ItemAction;
import feed.ListAction;
import feed.ListDelegate;
import feed.LoadingDelegate;
import feed.PageAction;
import feed.PagingDelegate;
import feed.RefreshAction;
import feed.RetryAction;
import feed.RubricDelegate;
import feed.SpacerDelegate;
import feed.StateDelegate;
import feed.StateSource;
import feed.ToggleDelegate;

import java.util.LinkedHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import listeners.ClickHandler;

import observe.FunctionObserver;

import ru.pelraro.mailnews.R;

import rubric.RubricSettings;

import settings.SettingsHolder;

import utils.ContextUtils;

public final class FeedFragment extends BaseFragment<FeedBinding> {
    public static final Companion Companion = new Companion();
    /**
     * Created in the constructor with a synchronized lazy, so the component lookup runs at most
     * once even under concurrent reads.
     */
    public final Lazy appComponentLazy;
    /**
     * Unset until onViewCreated; a Content state arriving earlier makes StateObserver throw an
     * uninitialized-property error.
     */
    public FeedAdapter feedAdapter;
    /**
     * Null until onViewCreated builds it, hence the null checks in D3 and I3.
     */
    public FeedImpressions impressionTracker;
    public final BindingInflater bindingInflater = BindingInflater.INSTANCE;
    public final LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * NONE mode takes no lock, so this must be read on one thread only; the first read builds the
     * FeedViewModel in this fragment's own store with the rubric arguments.
     */
    public final Lazy viewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new ViewModelProvider(this, new FragmentProvider(this), new ArgsProvider(this)));
    /**
     * Uses the activity's ViewModelStore instead of this fragment's, so this model's store is the
     * one the activity owns.
     */
    public final Lazy rubricViewModelLazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new RubricViewModelProvider(this, new ActivityProvider(this)));
    public final Lazy settingsLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new SettingsProvider(this));

    public FeedFragment() {
        this.appComponentLazy = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new AppComponentProvider(this));
    }

    @Override
    public final void clearViewCache() {
        this.viewCache.clear();
    }

    @Override
    public final Function1<LayoutInflater, FeedBinding> getBindingInflater() {
        return this.bindingInflater;
    }

    @Override
    public final void D3() {
        super.D3();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        SwipeRefreshLayout swipeRefreshLayout = ((FeedBinding) viewBinding).feedSwipeRefresh;
        swipeRefreshLayout.setRefreshing(false);
        // Forgets every item counted as seen, so a later tracking pass starts from an empty
        // collection.
        FeedImpressions feedImpressions = this.impressionTracker;
        if (feedImpressions != null) {
            feedImpressions.seen.clear();
        }
    }

    @Override
    public final void I3() {
        super.I3();
        ViewBinding viewBinding = this.binding;
        Intrinsics.checkNotNull(viewBinding);
        FeedBinding feedBinding = (FeedBinding) viewBinding;
        SwipeRefreshLayout swipeRefreshLayout = feedBinding.feedSwipeRefresh;
        swipeRefreshLayout.requestLayout();
        // The spinner spins only if the current state is Loading; a null state is not an instance,
        // so it stays off.
        swipeRefreshLayout.setRefreshing(viewModel().state.getValue() instanceof FeedState.Loading);
        FeedImpressions feedImpressions = this.impressionTracker;
        if (feedImpressions != null) {
            ViewBinding viewBinding2 = this.binding;
            Intrinsics.checkNotNull(viewBinding2);
            RecyclerView recyclerView = ((FeedBinding) viewBinding2).feedList;
            Intrinsics.checkNotNullExpressionValue(recyclerView, "binding.feedList");
            // Checks the items on screen right away with zero for both numbers, since the seen
            // collection may have been emptied in D3.
            feedImpressions.track(recyclerView, 0, 0);
        }
    }

    @Override
    public final void onViewCreated(final View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ViewBinding viewBinding = this.binding;
        // The binding must already be set when onViewCreated starts; checkNotNull throws
        // otherwise.
        Intrinsics.checkNotNull(viewBinding);
        FeedBinding feedBinding = (FeedBinding) viewBinding;
        super.onViewCreated(view, bundle);
        ViewBinding viewBinding2 = this.binding;
        Intrinsics.checkNotNull(viewBinding2);
        FeedBinding feedBinding2 = (FeedBinding) viewBinding2;
        // Maps each of the eleven FeedItem subclasses below to the factory that renders it; every
        // callback is a fresh instance bound to this fragment.
        DelegateRegistry delegateRegistry = new DelegateRegistry(16);
        delegateRegistry.register(FeedItem.Header.class, new HeaderDelegate.Factory(new RetryAction(this)));
        delegateRegistry.register(FeedItem.Carousel.class, new CarouselDelegate.Factory(new ItemAction(this)));
        delegateRegistry.register(FeedItem.Toggle.class, new ToggleDelegate.Factory(viewModel().toggle));
        delegateRegistry.register(FeedItem.Spacer.class, new SpacerDelegate.Factory());
        delegateRegistry.register(FeedItem.Divider.class, new DividerDelegate.Factory(new RefreshAction(this)));
        delegateRegistry.register(FeedItem.Loading.class, new LoadingDelegate.Factory());
        delegateRegistry.register(FeedItem.List.class, new ListDelegate.Factory(new ListAction(this)));
        delegateRegistry.register(FeedItem.State.class, new StateDelegate.Factory(new StateSource(viewModel())));
        // The paging factory needs the feed id, so this line forces appComponentLazy; the cast
        // chain throws ClassCastException if settings is not a RubricSettings.
        delegateRegistry.register(FeedItem.Paging.class, new PagingDelegate.Factory(((RubricSettings) (SettingsHolder) ((AppComponent) this.appComponentLazy.getValue()).settings).feedId(), new PageAction(this)));
        delegateRegistry.register(FeedItem.Rubric.class, new RubricDelegate.Factory(new RetryAction(this)));
        delegateRegistry.register(FeedItem.Banner.class, new BannerDelegate.Factory(new ItemAction(this)));
        this.feedAdapter = new FeedAdapter(delegateRegistry);
        feedBinding2.feedList.setAdapter(feedAdapter);
        FeedItemAnimator feedItemAnimator = new FeedItemAnimator();
        RecyclerView recyclerView = feedBinding2.feedList;
        recyclerView.setItemAnimator(feedItemAnimator);
        recyclerView.h(new FeedScrollListener(this));
        FeedViewModel viewModel = viewModel();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Orientation is read once here and handed to the impression tracker.
        Orientation orientation = ContextUtils.orientation(requireContext);
        // The result is discarded; the call only throws if viewModel is null.
        viewModel.getClass();
        FeedSpanLookup feedSpanLookup = new FeedSpanLookup(viewModel);
        FeedImpressions feedImpressions = new FeedImpressions(viewModel, orientation, feedSpanLookup);
        FeedAdapter feedAdapter = this.feedAdapter;
        // feedAdapter was assigned a few lines above, so this check passes here and the throw
        // below is not reached.
        if (feedAdapter != null) {
            // The tracker gets the adapter before it is attached to the list.
            feedImpressions.adapter = feedAdapter;
            this.impressionTracker = feedImpressions;
            recyclerView.h(feedImpressions);
            ViewBinding viewBinding3 = this.binding;
            Intrinsics.checkNotNull(viewBinding3);
            ((FeedBinding) viewBinding3).feedSwipeRefresh.setOnRefreshListener(new RefreshAction(this));
            feedBinding.feedError.retry.setOnClickListener(new ClickHandler(27, this));
            // Tied to the view's lifecycle owner rather than the fragment's, so each recreated
            // view observes with a StateObserver holding its own binding.
            viewModel().state.observe(getViewLifecycleOwner(), new FunctionObserver(4, new StateObserver(feedBinding, this)));
            // Each error event shows a short toast through ErrorToast.
            viewModel().errors.observe(getViewLifecycleOwner(), new ActionObserver(3, new ErrorToast()));
            // Only the linear configuration sets a layout manager in this method.
            if (viewModel().layoutConfig.isLinearLayout()) {
                // The result is unused; the call only throws if the fragment is not attached.
                requireActivity();
                // 1 is LinearLayoutManager.VERTICAL.
                RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(1) {
                    @Override
                    public final boolean g() {
                        return false;
                    }
                };
                feedBinding.feedList.setLayoutManager(layoutManager);
                return;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
        throw null;
    }

    /**
     * The first call builds the model through ViewModelProvider; later calls return the instance
     * the lazy cached.
     */
    public final FeedViewModel viewModel() {
        return (FeedViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Runs after the base class has torn down its view state.
        clearViewCache();
    }

    public static final class Companion {
    }

    public final class ErrorToast extends Lambda<Unit> implements Function1<Unit, Unit> {
        public ErrorToast() {
            super(1);
        }

        @Override
        public final Unit invoke(Unit unit) {
            // 0 is Toast.LENGTH_SHORT; the message is the fixed swipe-refresh error string,
            // whatever the error was.
            Toast.makeText(FeedFragment.this.getContext(), R.string.error_swipe_refresh, 0).show();
            return Unit.INSTANCE;
        }
    }
}
