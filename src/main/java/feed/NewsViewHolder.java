/*
 * Shows a regular news row in the feed. The factory inflates the row layout, looks up its date,
 * image and title views, and creates a holder tied to the factory's click listener. Binding sets
 * the row's dimming, loads the image, sets the title and date, and installs a NewsClickListener.
 * The big card holder uses NewsClickListener too: each constructor stores a Runnable that calls
 * its own holder's listener with the item when the card is tapped.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import k9.z0_2;
import bindings.NewsBinding;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;

import ru.pelraro.mailnews.R;

public final class NewsViewHolder extends NewsViewHolder2<NewsItem.NewsArticle> {

    public final NewsBinding binding;
    public final OnNewsClickListener listener;

    @Override
    public void bind(NewsItem.NewsArticle item) {
        NewsBinding newsBinding = this.binding;
        setDimmed(item.isViewed);
        // The handler is replaced on each bind, so a tap reports the article bound at that moment.
        newsBinding.asConstraintLayout().setOnClickListener(new NewsClickListener(this, item));

        String imageUrl = item.imageUrl;
        // A null imageUrl is replaced before loading, so the loader always gets a non-null string
        // from this holder.
        if (imageUrl == null) {
            imageUrl = "";
        }

        AppCompatImageView newsImage = (AppCompatImageView) newsBinding.imageView;
        // Mask 4 keeps the third argument at its default value
        NewsViewHolder2.loadImageWithDefaults(this, imageUrl, newsImage, 0, 4, null);

        ((TextView) newsBinding.titleText).setText(item.title);
        ((TextView) newsBinding.dateText).setText(item.dateLabel);
    }

    public NewsViewHolder(NewsBinding binding, OnNewsClickListener onNewsClicked) {
        super(binding);
        this.binding = binding;
        this.listener = onNewsClicked;
    }

    public interface OnNewsClickListener {
        void onNewsClick(NewsItem.NewsArticle item);
    }

    /** A row's click: the article opens through the holder's listener (a big card's through its own). */
    public static final class NewsClickListener implements View.OnClickListener {
        private final Runnable action;

        public NewsClickListener(NewsViewHolder holder, NewsItem.NewsArticle item) {
            // The lambda captures the holder, so the listener is read from the holder at tap time.
            this.action = () -> holder.listener.onNewsClick(item);
        }

        public NewsClickListener(NewsBigViewHolder holder, NewsItem.BigNewsArticle item) {
            this.action = () -> holder.listener.onNewsBigClick(item);
        }

        @Override
        public void onClick(View view) {
            action.run();
        }
    }

    public static final int VIEW_TYPE = 0;

    public static final class NewsFactory extends ViewHolderFactory<NewsItem.NewsArticle> {
        public final OnNewsClickListener listener;

        public NewsFactory(OnNewsClickListener listener) {
            this.listener = listener;
        }

        @Override
        public ResultViewHolder<NewsItem.NewsArticle> createViewHolder(ViewGroup parent) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
            int layout = R.layout.item_feed_news;
            View rootView = layoutInflater.inflate(layout, parent, false);

            // Id of the view currently looked up, reported if it is missing
            int missingId = R.id.newsDate;
            // Each lookup through z0_2.h is null-checked, and each success moves missingId on to
            // the next ID. On failure, missingId therefore names the first view not found: if
            // newsDate and newsImage are found but newsText is not, missingId ends as newsText.
            TextView dateView = (TextView) z0_2.h(rootView, R.id.newsDate);
            if (dateView != null) {
                missingId = R.id.newsImage;
                AppCompatImageView imageView = (AppCompatImageView) z0_2.h(rootView, R.id.newsImage);
                if (imageView != null) {
                    missingId = R.id.newsText;
                    TextView textView = (TextView) z0_2.h(rootView, R.id.newsText);
                    if (textView != null) {
                        // This cast requires the layout's root to be a ConstraintLayout.
                        ConstraintLayout constraintLayout = (ConstraintLayout) rootView;
                        NewsBinding binding = new NewsBinding(constraintLayout, dateView, imageView, textView);
                        return new NewsViewHolder(binding, this.listener);
                    }
                }
            }
            // Reached only when a lookup returned null; getResourceName turns the ID into its
            // resource name for the message.
            String msg = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId));
            throw new NullPointerException(msg);
        }
    }
}
