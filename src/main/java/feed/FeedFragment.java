/*
 * Hosts the news feed list. It builds a RecyclerView adapter from per-item-type view holder
 * factories, wires pull-to-refresh, load-more and visibility logging, and renders the
 * FeedViewModel state LiveData through FeedStateObserver. The feed view model, a MainViewModel,
 * analytics and the feature controller are each created lazily on first access. feedAdapter and
 * pagingController are assigned only in onViewCreated, and FeedStateObserver, onPause and onResume
 * depend on that. The rubric id and name come from the fragment arguments, which must be set
 * before the view model is first read.
 */
package feed;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;

import analytics2.GalleryCloseAnalytics;
import analytics2.Orientation;
import app.ads.ViewClickHandler;
import app.collect.OrientationResolver;
import app.remoteconfig.RemoteConfig;
import app.ui.animation.FadeItemAnimator;
import basefragment.BaseBindingFragment;
import app.config.RemoteConfigItem;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import observe.FunctionObserver;
import core.FeatureController;
import ui.binding.ShimmerListBinding;
import fastlogin.MultiTaskHandler;
import analytics7.VisibleItemsListener;

import ru.pelraro.mailnews.R;

public final class FeedFragment extends BaseBindingFragment<ShimmerListBinding> {

    public static final Companion Companion = new Companion(null);

    public final Lazy feedViewModel;
    /**
     * Null until onViewCreated. FeedStateObserver throws UninitializedPropertyAccessException if
     * it reads this while it is null.
     */
    public FeedAdapter feedAdapter;
    /**
     * Null until onViewCreated, which is why onPause and onResume check it.
     */
    public VisibleItemsListener<NewsItem> pagingController;
    public Map<Integer, View> viewCache;
    public final Function1<LayoutInflater, ShimmerListBinding> bindingInflater = BindingInflater.INSTANCE;

    @Override
    public void onPause() {
        super.onPause();
        ((ShimmerListBinding) binding).refresher.setRefreshing(false);
        final VisibleItemsListener<NewsItem> localPagingController = pagingController;
        if (localPagingController != null) {
            localPagingController.seenIds.clear();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ((ShimmerListBinding) binding).refresher.requestLayout();
        ((ShimmerListBinding) binding).refresher.setRefreshing(getFeedViewModel().state.getValue() instanceof FeedUpdate.Update);
        final VisibleItemsListener<NewsItem> localPagingController = pagingController;
        if (localPagingController != null) {
            // Zero deltas run the listener's scroll handling against the list's current position
            // without any real scroll.
            localPagingController.onScrolled(((ShimmerListBinding) binding).list, 0, 0);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ShimmerListBinding viewBinding = (ShimmerListBinding) binding;
        super.onViewCreated(view, savedInstanceState);
        ShimmerListBinding listBinding = (ShimmerListBinding) binding;

        // Maps each NewsItem subclass to the factory that builds its view holder; the registry is
        // then handed to FeedAdapter.
        MultiTaskHandler registry = new MultiTaskHandler(13);
        registry.register(
                NewsItem.NewsArticle.class,
                new NewsViewHolder.NewsFactory(new FeedListener(this, 1)));
        registry.register(
                NewsItem.BigNewsArticle.class,
                new NewsBigViewHolder.NewsBigFactory(new FeedListener(this, 2))
        );
        registry.register(
                NewsItem.Informers.class,
                new InformersViewHolder.InformersViewHolderFactory(getFeedViewModel().itemClickListener)
        );
        registry.register(
                NewsItem.Header.class,
                new FeedHeaderViewHolder.FeedHeaderViewHolderFactory()
        );
        registry.register(
                NewsItem.Button2.class,
                new FeedButtonViewHolder.FeedButtonViewHolderFactory(new FeedListener(this, 3))
        );
        registry.register(
                NewsItem.Loading.class,
                new PagingLoadingAdapter.PagingLoadingFactory()
        );
        registry.register(
                NewsItem.Empty.class,
                new PagingErrorViewHolder.PagingErrorFactory(new RetryAction(this))
        );
        registry.register(
                NewsItem.PhotoGallery.class,
                new PhotoGalleryAdapter.PhotoGalleryFactory(
                        new PhotoGalleryClickHandler(getFeedViewModel())
                )
        );
        // Reading featureController here triggers its lazy resolution. The cast requires its
        // remote config to be an AdsConfig, which supplies the banner's ad id.
        registry.register(
                NewsItem.AdsBanner.class,
                new NativeAdViewHolder.NativeAdViewHolderFactory(
                        ((app.remoteconfig.AdsConfig) (RemoteConfigItem) ((FeatureController) featureController.getValue()).remoteConfig).getAdId(),
                        new FeedClickListener(this))
        );

        // Set before the visibility listener reads it and before state observation starts, so
        // FeedStateObserver finds it set.
        feedAdapter = new FeedAdapter(registry);
        listBinding.list.setAdapter(feedAdapter);
        listBinding.list.setItemAnimator(new FadeItemAnimator());
        // The load-more listener is added before the visibility listener, so on each scroll they
        // are called in that order.
        listBinding.list.addOnScrollListener(new NewsLoadMoreListener(this));

        FeedViewModel viewModel = getFeedViewModel();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        Orientation orientation = OrientationResolver.resolve(requireActivity());
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(orientation, "orientation");

        FeedItemIdReference shownCallback = new FeedItemIdReference(viewModel);
        VisibleItemsListener<NewsItem> listener = new FeedItemClickLogger(viewModel, orientation, shownCallback);
        FeedAdapter adapter = feedAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
            throw null;
        }
        listener.adapter = adapter;
        pagingController = listener;
        listBinding.list.addOnScrollListener(listener);

        ((ShimmerListBinding) binding).refresher.setOnRefreshListener(new FeedListener(this, 0));
        ((TextView) viewBinding.header.second).setOnClickListener(new ViewClickHandler(this));

        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // the observer no longer touches an old binding.
        getFeedViewModel().state.observe(getViewLifecycleOwner(),
                new FunctionObserver(new FeedStateObserver(viewBinding, this), 9));
        // Every event shows the same swipe-refresh error toast; the event value itself is ignored.
        getFeedViewModel().events.observe(getViewLifecycleOwner(), new FunctionObserver(new Function1() {

            @Override
            public Object invoke(Object o) {

                Toast.makeText(getContext(), R.string.error_swipe_refresh, Toast.LENGTH_SHORT).show();
                return Unit.INSTANCE;
            }
        }, 10));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        viewCache.clear();
    }

    public FeedFragment() {
        super();

        viewCache = new LinkedHashMap<>();

        // Invoked only when the view model is first built. It throws IllegalStateException if the
        // fragment has no arguments; otherwise it passes the rubric id and name to bs.c_2.o. A
        // missing id key reads as 0 and a missing name as null.
        Function0 argProvider = new Function0() {

            @Override
            public Object invoke() {
                Bundle bundle = FeedFragment.this.getArguments();
                if (bundle == null) {
                    throw new IllegalStateException("Args are null. Create fragment via factory method.");
                } else {
                    long rubricId = bundle.getLong("arg_rubric_id");
                    String rubricName = bundle.getString("arg_rubric_name");
                    return bs.c_2.o(rubricId, rubricName);
                }
            }
        };

        // LazyThreadSafetyMode.NONE does no locking, so first access must come from one thread.
        // FragmentProvider makes the fragment itself the store owner, which scopes FeedViewModel
        // to this fragment.
        this.feedViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
                new FeedViewModelProvider(
                        this,
                        null,
                        new FragmentProvider(this),
                        null,
                        argProvider
                )
        );
    }

    /**
     * Forces the analytics Lazy; RetryAction logs through this.
     */
    public final GalleryCloseAnalytics getAnalytics() {
        return (GalleryCloseAnalytics) analytics.getValue();
    }

    /**
     * The first call resolves and caches the view model, and later calls return the same instance.
     */
    public final FeedViewModel getFeedViewModel() {
        return (FeedViewModel) feedViewModel.getValue();
    }

    /**
     * ActivityProvider makes the host activity the store owner, so this MainViewModel is shared
     * with other fragments of the same activity.
     */
    public final Lazy pageViewModel = LazyKt.lazy(LazyThreadSafetyMode.NONE,
            new PhotoViewModelProvider(
                    this,
                    null,
                    new ActivityProvider(this),
                    null,
                    null));

    public final Lazy analytics = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new AnalyticsProvider(this, null, null)
    );
    public final Lazy featureController = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new FeatureControllerProvider(this, null, null));

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void clearViewCache() {
        viewCache.clear();
    }

    /**
     * Returns the shared BindingInflater.INSTANCE, which has no per-fragment state.
     */
    @Override
    public Function1<LayoutInflater, ShimmerListBinding> createBinding() {
        return bindingInflater;
    }

}
