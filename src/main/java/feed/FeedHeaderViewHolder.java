/*
 * Shows a NewsItem.Header as a single text row: the nested factory inflates the header layout,
 * checks its root and wraps it in a binding, and bind only copies the item's text.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import ui.binding.AppCompatTextBinding;

import ru.pelraro.mailnews.R;

public final class FeedHeaderViewHolder extends NewsViewHolder2<NewsItem.Header> {
    public final AppCompatTextBinding binding;

    public static final class FeedHeaderViewHolderFactory extends ViewHolderFactory<NewsItem.Header> {

        @Override
        public ResultViewHolder<NewsItem.Header> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_header, parent, false);
            Objects.requireNonNull(v, "rootView");
            // The layout root must be an AppCompatTextView or this cast throws.
            AppCompatTextView root = (AppCompatTextView) v;
            // Built with 1 where the button holder passes 0, and with no listener, so header rows
            // set no click handling.
            return new FeedHeaderViewHolder(new AppCompatTextBinding(root, root, (int) 1));
        }

    }

    public FeedHeaderViewHolder(AppCompatTextBinding binding) {
        super(binding);
        this.binding = binding;
    }


    @Override
    public void bind(NewsItem.Header item) {
        this.binding.second.setText(item.text);
    }
}
