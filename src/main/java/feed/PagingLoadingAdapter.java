/*
 * Provides the view holder for NewsItem.Loading rows. The factory inflates a fixed layout and
 * wraps its root in a SingleViewBinding; the holder adds nothing beyond its base class.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import ui.binding.SingleViewBinding;

public final class PagingLoadingAdapter extends NewsViewHolder2<NewsItem.Loading> {


    public PagingLoadingAdapter(SingleViewBinding binding) {
        super(binding);
    }

    public static final class PagingLoadingFactory extends ViewHolderFactory<NewsItem.Loading> {
        @Override
        public ResultViewHolder<NewsItem.Loading> createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            // attachToRoot is false, so parent only supplies layout params. The root must be a
            // LinearLayout or the cast below throws.
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_paging_loading, parent, false);
            Objects.requireNonNull(rootView, "rootView");

            LinearLayout view = (LinearLayout) rootView;

            SingleViewBinding binding = new SingleViewBinding(view);
            return new PagingLoadingAdapter(binding);
        }

        public PagingLoadingFactory() {
        }
    }
}
