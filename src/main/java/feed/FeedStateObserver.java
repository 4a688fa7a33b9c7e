/*
 * Renders one FeedUpdate onto the feed binding. It sets list, error, shimmer and refresher
 * visibility from the update's type, and for a Result it pushes the items into the fragment's
 * adapter. FeedFragment registers it on the view model's state LiveData.
 */
package feed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.ShimmerListBinding;

public final class FeedStateObserver extends Lambda implements Function1 {
    public final ShimmerListBinding binding;


    @Override
    public Object invoke(Object p1) {
        FeedUpdate update = (FeedUpdate) p1;
        boolean isResult = update instanceof FeedUpdate.Result;
        View feedList = binding.list;

        Intrinsics.checkNotNullExpressionValue(
                feedList, "feedList");
        boolean isUpdate = update instanceof FeedUpdate.Update;
        // 0 is View.VISIBLE and 8 is View.GONE. The list shows for Result and Update, so a Loading
        // update hides it.
        int visibility = (isResult || isUpdate) ? 0 : 8;
        feedList.setVisibility(visibility);
        View errorRoot = (LinearLayout) binding.header.first;

        Intrinsics.checkNotNullExpressionValue(
                errorRoot, "feedError.root");
        // The error view shows only in the Idle state.
        visibility = update instanceof FeedUpdate.Idle ? 0 : 8;
        errorRoot.setVisibility(visibility);
        View loadingView = binding.shimmer;

        Intrinsics.checkNotNullExpressionValue(
                loadingView, "feedLoading");
        boolean isLoading = update instanceof FeedUpdate.Loading;
        visibility = !isLoading ? 8 : 0;
        loadingView.setVisibility(visibility);
        SwipeRefreshLayout refreshLayout = binding.refresher;
        // The spinner runs only during Update, and swiping is disabled while the Loading shimmer
        // is shown.
        refreshLayout.setRefreshing(isUpdate);
        binding.refresher.setEnabled(!isLoading);

        if (isResult) {
            // feedAdapter is set in onViewCreated before this observer is registered, so it is
            // non-null when a Result arrives.
            FeedAdapter adapter = fragment.feedAdapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("feedAdapter");
                throw null;
            }
            adapter.c.b(
                    ((FeedUpdate.Result) update).items,
                    null
            );
        } else if (!isUpdate && !Intrinsics.areEqual(
                update,
                FeedUpdate.Idle.INSTANCE
        )) {
            Intrinsics.areEqual(
                    update,
                    FeedUpdate.Loading.INSTANCE);
        }
        return Unit.INSTANCE;
    }

    public FeedStateObserver(ShimmerListBinding binding1, FeedFragment feedFragment) {
        super(1);
        binding = binding1;
        fragment = feedFragment;
    }
    public final FeedFragment fragment;
}
