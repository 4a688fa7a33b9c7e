/*
 * Shows a large news card in the feed. The factory inflates the card layout, wraps it in a binding
 * and creates a holder that shares the factory's click listener. Each bind sets the card's dimming
 * from the item's viewed flag and fills in the title, date and image. It also installs a click
 * handler that passes the bound item to the listener.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import java.util.Objects;

import feed.NewsViewHolder.NewsClickListener;
import feedbinding.BigNewsBinding;
import bindings.NewsBinding;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

public final class NewsBigViewHolder extends NewsViewHolder2<NewsItem.BigNewsArticle> {

    public final BigNewsBinding binding;
    public final OnNewsBigClickListener listener;

    @Override
    public void bind(NewsItem.BigNewsArticle item) {
        BigNewsBinding binding = this.binding;
        // Dimming is set on every bind from isViewed, whether true or false.
        setDimmed(item.isViewed);
        ((FrameLayout) binding.view).setOnClickListener(new NewsClickListener(this, item));
        // The title, date and image views are reached by binding the same root frame as a
        // NewsBinding, so the big layout uses the small card's set of fields.
        NewsBinding newsBinding = NewsBinding.bind((FrameLayout) this.binding.view);
        ((TextView) newsBinding.titleText).setText(item.title);
        ((TextView) newsBinding.dateText).setText(item.dateLabel);
        // Unlike the small card, this holder passes a null imageUrl to the loader unchanged.
        String imageUrl = item.imageUrl;

        AppCompatImageView newsImageView = (AppCompatImageView) newsBinding.imageView;
        // Mask 4 keeps the third argument at its default value
        NewsViewHolder2.loadImageWithDefaults(this, imageUrl, newsImageView, 0, 4, null);
    }

    public NewsBigViewHolder(BigNewsBinding binding, OnNewsBigClickListener onNewsBigClicked) {
        super(binding);
        this.binding = binding;
        this.listener = onNewsBigClicked;
    }

    public interface OnNewsBigClickListener {
        void onNewsBigClick(NewsItem.BigNewsArticle item);
    }

    public static final int VIEW_TYPE = 0;

    public static final class NewsBigFactory extends ViewHolderFactory<NewsItem.BigNewsArticle> {
        public final OnNewsBigClickListener listener;

        public NewsBigFactory(OnNewsBigClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ResultViewHolder<NewsItem.BigNewsArticle> createViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            int layout = R.layout.item_feed_news_big;
            View rootView = layoutInflater.inflate(layout, parent, false);
            // Objects.requireNonNull throws a NullPointerException with the message "rootView" if
            // inflation gave null.
            FrameLayout frameLayout = (FrameLayout) Objects.requireNonNull(rootView, "rootView");

            BigNewsBinding binding = new BigNewsBinding(frameLayout);
            // Every holder made by one factory gets the same listener.
            return new NewsBigViewHolder(binding, this.listener);
        }
    }
}
