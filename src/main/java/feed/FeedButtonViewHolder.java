/*
 * Binds a NewsItem.Button2 row whose whole view is one text view. bind writes the item's text and
 * sets a fresh click listener built from this holder and the item. The nested factory inflates the
 * layout and gives every holder it builds the same ButtonClickListener.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.Objects;

import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import app.ads.SuggestionClickListener;
import ui.binding.AppCompatTextBinding;

import ru.pelraro.mailnews.R;

/**
 * Holder for a button row. Its click goes through SuggestionClickListener to the stored listener.
 */
public final class FeedButtonViewHolder extends NewsViewHolder2<NewsItem.Button2> {
    public final ButtonClickListener buttonClickListener;
    public final AppCompatTextBinding binding;

    public FeedButtonViewHolder(
            AppCompatTextBinding binding, ButtonClickListener buttonClickListener) {
        super(binding);
        this.binding = binding;
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Hears the tap on a rubric block's "more news" button.
     */
    public interface ButtonClickListener {
        void onButtonClick(NewsItem.Button2 item);
    }

    @Override
    public void bind(NewsItem.Button2 item) {
        AppCompatTextBinding itemBinding = this.binding;
        // Text and listener are both replaced on every bind, so a reused holder drops the previous
        // item's.
        itemBinding.second.setText(item.text);
        itemBinding.second.setOnClickListener(new SuggestionClickListener(this, item));
    }

    public static final class FeedButtonViewHolderFactory extends ViewHolderFactory<NewsItem.Button2> {
        public final ButtonClickListener buttonClickListener;

        @Override
        public ResultViewHolder<NewsItem.Button2> createViewHolder(ViewGroup parent) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_button, parent, false);
            // Fails with a message naming rootView if inflation gave null, before the cast below.
            Objects.requireNonNull(v, "rootView");
            // The layout root must be an AppCompatTextView or this cast throws.
            AppCompatTextView root = (AppCompatTextView) v;
            // The same text view fills both view arguments of the binding.
            return new FeedButtonViewHolder(new AppCompatTextBinding(root, root, (int) 0), this.buttonClickListener);
        }

        public FeedButtonViewHolderFactory(ButtonClickListener buttonClickListener) {
            this.buttonClickListener = buttonClickListener;
        }

    }

    public static final int TYPE_ID;

    static {
        TYPE_ID = 0;
    }
}
