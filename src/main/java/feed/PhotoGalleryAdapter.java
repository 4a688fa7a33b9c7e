/*
 * Shows a NewsItem.PhotoGallery row. The factory inflates the gallery layout, checks that the
 * counter view exists and builds a holder with a click listener. bind fills the title, date,
 * counter and image and routes taps on the row to that listener. In FeedFragment the listener is a
 * PhotoGalleryClickHandler over the feed view model.
 */
package feed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.search.ui2.ResultItem;
import app.search.ui2.ResultViewHolder;
import app.search.ui2.ViewHolderFactory;
import k9.z0_2;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding.NewsLargeItemBinding;
import ui.binding.MultiLayoutBinding;

import ru.pelraro.mailnews.R;

public final class PhotoGalleryAdapter extends NewsViewHolder2 {


    /**
     * Receives the bound item when its row is tapped.
     */
    public interface OnGalleryClickListener {

        void onGalleryClicked(NewsItem.PhotoGallery item);
    }

    @Override
    public void bind(ResultItem feedItem) {
        NewsItem.PhotoGallery item = (NewsItem.PhotoGallery) feedItem;
        Intrinsics.checkNotNullParameter(item, "item");
        MultiLayoutBinding itemBinding = binding;
        // Dims rows according to the item's isViewed flag.
        setDimmed(item.isViewed);

        FrameLayout root = (FrameLayout) this.binding.first;
        // A new listener capturing this item is set on each bind, so a recycled holder reports the
        // item it currently shows.
        root.setOnClickListener(view -> onGalleryClicked.onGalleryClicked(item));

        // Binds the same root a second time to reach the title, date and image views inside it.
        NewsLargeItemBinding imageLayout = NewsLargeItemBinding.bind((FrameLayout) this.binding.first);
        TextView titleText = (TextView) imageLayout.titleText;
        titleText.setText(item.title);

        titleText = (TextView) imageLayout.dateText;
        titleText.setText(item.dateLabel);

        AppCompatTextView counterText = (AppCompatTextView) itemBinding.second;
        counterText.setText(item.photosCount);
        String url = item.imageUrl;
        AppCompatImageView itemImageView = (AppCompatImageView) imageLayout.imageView;
        Intrinsics.checkNotNullExpressionValue(itemImageView, "imageLayout.newsImageLarge");
        loadImage(
                url, itemImageView, R.drawable.ic_image_placeholder
        );
    }


    public static final class PhotoGalleryFactory extends ViewHolderFactory<NewsItem.PhotoGallery> {
        public final OnGalleryClickListener onGalleryClicked;

        @Override
        public ResultViewHolder<NewsItem.PhotoGallery> createViewHolder(ViewGroup parent) {
            Intrinsics.checkNotNullParameter(parent, "parent");
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_feed_photo_gallery, parent, false);
            // Only the counter is looked up. If it is absent, the NullPointerException names its
            // resource.
            int id = R.id.galleryCounter;

            View counterView = z0_2.h(rootView, id);
            if (counterView == null) {
                String resName = rootView.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resName));
            }

            AppCompatTextView counterText = (AppCompatTextView) counterView;

            // The root must be a FrameLayout. It becomes binding.first and the counter becomes
            // binding.second, which bind relies on.
            MultiLayoutBinding binding = new MultiLayoutBinding((FrameLayout) rootView, counterText);
            return new PhotoGalleryAdapter(binding, onGalleryClicked);
        }

        public PhotoGalleryFactory(OnGalleryClickListener onGalleryClicked) {
            this.onGalleryClicked = onGalleryClicked;
        }

    }

    public final MultiLayoutBinding binding;
    public final OnGalleryClickListener onGalleryClicked;


    public PhotoGalleryAdapter(MultiLayoutBinding binding, OnGalleryClickListener onGalleryClicked) {
        super(binding);
        // A null listener is rejected at construction rather than on the first tap.
        Intrinsics.checkNotNullParameter(onGalleryClicked, "onGalleryClicked");
        this.binding = binding;
        this.onGalleryClicked = onGalleryClicked;
    }
}
