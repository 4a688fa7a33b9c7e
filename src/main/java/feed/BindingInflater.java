/*
 * Inflates the feed screen layout and wraps its views in a ShimmerListBinding, failing at once
 * when an expected child is absent. FeedFragment hands the shared INSTANCE to its base class
 * through createBinding.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import k9.z0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.binding.ErrorViewBinding;
import ui.binding.ShimmerListBinding;

import ru.pelraro.mailnews.R;
import ru.pelraro.shimmer.ShimmerFrameLayout;

public final class BindingInflater extends Lambda implements Function1 {
    static {
        BindingInflater instance = new BindingInflater();
        INSTANCE = instance;
    }

    @Override
    public final Object invoke(Object arg) {
        LayoutInflater inflater = (LayoutInflater) arg;
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated without a parent and not attached. The root must be a FrameLayout
        // or the cast below fails.
        View rootView = inflater.inflate(R.layout.fragment_feed, null, false);
        FrameLayout root = (FrameLayout) rootView;

        // id is reassigned before each lookup, so when a lookup returns null it still holds the
        // failing id. For example, a missing feed_list leaves id at R.id.feed_list for the error
        // message.
        int id = R.id.feed_error;
        String resName;

        View errorRoot = z0_2.h(rootView, id);
        if (errorRoot != null) {

            ErrorViewBinding errorView = ErrorViewBinding.bind(errorRoot);

            id = R.id.feed_list;
            RecyclerView feedList = (RecyclerView) z0_2.h(rootView, id);
            if (feedList != null) {
                id = R.id.feed_loading;
                ShimmerFrameLayout feedLoading = (ShimmerFrameLayout) z0_2.h(rootView, id);
                if (feedLoading != null) {
                    id = R.id.feed_swipe_refresh;
                    SwipeRefreshLayout feedRefresh = (SwipeRefreshLayout) z0_2.h(rootView, id);
                    if (feedRefresh != null) {

                        // The root FrameLayout fills two constructor slots.
                        return new ShimmerListBinding(
                                root,
                                root,
                                errorView,
                                feedList,
                                feedLoading,
                                feedRefresh
                        );
                    }
                }
            }
        }
        // Reached only when one of the four lookups returned null; the resource name makes the
        // message identify the missing view.
        resName = rootView.getResources().getResourceName(id);
        throw new NullPointerException(
                "Missing required view with ID: ".concat(
                        resName
                )
        );
    }


    public BindingInflater() {
        super(1);
    }

    /**
     * Built once in the static initializer. The class has no fields, so one instance can be
     * shared.
     */
    public static final BindingInflater INSTANCE;
}
