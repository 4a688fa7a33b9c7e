/*
 * Shows the feed's retry row for the Empty item. The factory inflates the error layout, finds the
 * retry view and creates a holder. The holder's constructor wires that view's clicks to the retry
 * callback passed in from the factory.
 */
package feed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import ui.binding.MultiLayoutBinding;
import handlers.ClickListener;
import k9.z0_2;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

public final class PagingErrorViewHolder extends NewsViewHolder2<NewsItem.Empty> {

    /**
     * The click handler is set once, when the holder is created, because the retry callback does
     * not depend on the bound item.
     */
    public PagingErrorViewHolder(MultiLayoutBinding binding, rs.a_2<kotlin.Unit> onRetry) {
        super(binding);
        ((TextView) binding.second)
                .setOnClickListener(new ClickListener(onRetry, 4));
    }

    public static final int VIEW_TYPE = 0;

    public static final class PagingErrorFactory extends ViewHolderFactory<NewsItem.Empty> {
        /**
         * Every holder this factory creates gets the same retry callback.
         */
        public final rs.a_2<kotlin.Unit> onRetry;

        public PagingErrorFactory(rs.a_2<kotlin.Unit> onRetry) {
            this.onRetry = onRetry;
        }

        @Override
        public ResultViewHolder<NewsItem.Empty> createViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            int layout = R.layout.item_feed_paging_error;
            View rootView = layoutInflater.inflate(layout, parent, false);

            int retryId = R.id.feedErrorRetry;
            View retryView = z0_2.h(rootView, retryId);
            // If the retry view is not found, creation fails with a NullPointerException whose
            // message names that view's resource ID, and no holder is returned.
            if (retryView != null) {
                // This cast requires the layout's root to be a LinearLayout.
                LinearLayout linearLayout = (LinearLayout) rootView;
                MultiLayoutBinding binding = new MultiLayoutBinding(linearLayout, (TextView) retryView);
                rs.a_2<kotlin.Unit> onRetry2 = this.onRetry;
                return new PagingErrorViewHolder(binding, onRetry2);
            } else {
                Resources resources = rootView.getResources();
                String msg = "Missing required view with ID: ".concat(resources.getResourceName(retryId));
                throw new NullPointerException(msg);
            }
        }
    }
}
