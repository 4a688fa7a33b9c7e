/*
 * Base view holder for feed rows. It uses the root of a view binding as its item view, loads row
 * images with Glide, and can dim the whole row.
 */
package feed;

import android.widget.ImageView;

import app.search.ui2.ResultViewHolder;
import kotlin.jvm.internal.Intrinsics;
import ru.pelraro.mailnews.R;
import androidx.viewbinding.ViewBinding;

public abstract class NewsViewHolder2<T extends NewsItem> extends ResultViewHolder<T> {
    public boolean dimmed;

    public NewsViewHolder2(ViewBinding viewBinding) {
        super(viewBinding.getRoot());
        Intrinsics.checkNotNullExpressionValue(this.itemView, "itemView.root");
    }

    /**
     * Default-argument helper. When bit 4 of i2 is set the placeholder becomes the news
     * placeholder drawable, otherwise i is used, and obj is not read.
     */
    public static void loadImageWithDefaults(NewsViewHolder2 newsViewHolder2, String str, ImageView imageView, int i, int i2, Object obj) {
        if ((i2 & 4) != 0) {
            i = R.drawable.ic_news_item_placeholder;
        }
        newsViewHolder2.loadImage(str, imageView, i);
    }

    public final void loadImage(String str, ImageView imageView, int i) {
        Intrinsics.checkNotNullParameter(str, "imageUrl");
        Intrinsics.checkNotNullParameter(imageView, "into");
        // Center-crops first and then rounds the corners by the list_item_image_corner_radius
        // dimension, so the rounding applies to the cropped image. Drawable i shows until the load
        // finishes.
        com.bumptech.glide.Glide.with(this.itemView).load(str)
                .transform(new com.bumptech.glide.load.resource.bitmap.CenterCrop(),
                new com.bumptech.glide.load.resource.bitmap.RoundedCorners(this.itemView.getContext().getResources().getDimensionPixelSize(R.dimen.list_item_image_corner_radius)))
                .placeholder(i).into(imageView);
    }

    public final void setDimmed(boolean z) {
        this.dimmed = z;
        // Dimmed rows draw at 40% opacity, and all other rows draw fully opaque.
        this.itemView.setAlpha(z ? 0.4f : 1.0f);
    }
}
