/*
 * Shows a gallery bloc as one big image above up to two rows of thumbnails, loaded through a Glide
 * request chain. setData stores the bloc, empties both rows and posts a task that loads the big
 * image and starts a thumbnail chain, in which each finished or failed thumbnail load requests the
 * next photo, so thumbnails arrive one by one in list order. A bind generation, raised by each
 * bind and by reset, lets every callback from an earlier binding drop its result. A click on any
 * image puts that photo in the big image and opens the gallery at its index.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.f.b.g;
import com.bumptech.glide.g.b;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.interfaces.NewsItemView;

public class MailnewsArticleGalleryRow extends RelativeLayout implements NewsItemView {
    ContentListAdapter adapter;
    /**
     * Row area inset by previewsSidePadding on both sides, set in onLayout; its width sizes the
     * big image and every thumbnail.
     */
    private Rect bounds;
    private int bigImageHeight;
    /**
     * Thumbnails per row; two rows cap a bloc at thumbsCount * 2 thumbnails.
     */
    private int thumbsCount;
    private AbstractRowForListView listRow;
    private View.OnClickListener photoClickListener = new View.OnClickListener() {
        @Override // android.view.View.OnClickListener
        public void onClick(View view) {
            // The index comes from the key_tag_number tag on the clicked view; any exception, such
            // as from a missing tag, is printed and the click does nothing more.
            try {
                final int intValue = ((Integer) view.getTag(AppResources.IdRes.key_tag_number)).intValue();
                if (MailnewsArticleGalleryRow.this.newsImage != null && MailnewsArticleGalleryRow.this.galleries != null && MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews() != null && MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().size() >= intValue) {
                    final String imageFull = ((GalleryPhotoBean) MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().get(intValue)).getImageFull();
                    // A click on the big image only opens the gallery; a thumbnail click also
                    // shows that photo there and retags the big image, so a later click on it
                    // opens at the same index.
                    if (view != MailnewsArticleGalleryRow.this.newsImage) {
                        MailnewsArticleGalleryRow.this.newsImage.setTag(AppResources.IdRes.key_tag_number, Integer.valueOf(intValue));
                        // Posted to newsImage's queue, so its measured width and height are read
                        // when the task runs, not at click time.
                        MailnewsArticleGalleryRow.this.newsImage.post(new Runnable() {
                            @Override // java.lang.Runnable
                            public void run() {
                                MailnewsArticleGalleryRow.this.loadImage(imageFull, MailnewsArticleGalleryRow.this.newsImage, (AbstractRowForListView) MailnewsArticleGalleryRow.this.getParent(), intValue, MailnewsArticleGalleryRow.this.newsImage.getMeasuredWidth(), MailnewsArticleGalleryRow.this.newsImage.getMeasuredHeight());
                            }
                        });
                    }
                    GalleryBase.openGallery(MailnewsArticleGalleryRow.this.getContext(), MailnewsArticleGalleryRow.this.galleries.getNewsId(), false, MailnewsArticleGalleryRow.this.galleries.getRubricName(), intValue);
                }
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
    };
    private GalleriesBloc galleries;
    /**
     * Index of the next photo to request in the thumbnail chain; it counts requests made, not
     * thumbnails shown.
     */
    private int loadedPhotoCount = 0;
    /**
     * Targets copy this at creation and compare it on completion, so any change makes older
     * pending loads stale.
     */
    private int bindGeneration = 0;
    private ImageView newsImage;
    private LinearLayout topImageContainer;
    private LinearLayout bottomImageContainer;
    private float smallImagesHeight;
    private float previewsSidePadding;
    private float smallItemsSideMargin;

    public MailnewsArticleGalleryRow(Context context) {
        super(context);
        initViews(null, 0);
    }

    public MailnewsArticleGalleryRow(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews(attributeSet, 0);
    }

    public MailnewsArticleGalleryRow(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        initViews(attributeSet, defStyleAttr);
    }

    private void initViews(AttributeSet attributeSet, int defStyleAttr) {
        this.bounds = new Rect();
        LayoutInflater.from(getContext()).inflate(AppResources.LayoutRes.article_gallery_row, this, true);
        this.newsImage = (ImageView) findViewById(AppResources.IdRes.newsbloc_img);
        this.topImageContainer = (LinearLayout) findViewById(AppResources.IdRes.top_img_container);
        this.bottomImageContainer = (LinearLayout) findViewById(AppResources.IdRes.bottom_img_container);
        // getDimension gives pixels as a float; the big height is rounded once here, the small
        // height on each use by getSmallImageHeight.
        this.bigImageHeight = Math.round(getContext().getResources().getDimension(AppResources.DimenRes.article_gallery_big_image_height));
        this.thumbsCount = getResources().getInteger(AppResources.IntegerRes.thumbs_count);
        this.smallImagesHeight = getResources().getDimension(AppResources.DimenRes.article_gallery_small_images_height);
        this.previewsSidePadding = getResources().getDimension(AppResources.DimenRes.article_gallery_previews_side_padding);
        this.smallItemsSideMargin = getResources().getDimension(AppResources.DimenRes.article_gallery_small_items_side_margin);
    }

    @Override // android.widget.RelativeLayout, android.view.ViewGroup, android.view.View
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (changed) {
            // Only a changed layout updates bounds; for example, left 0, right 1080 and padding
            // 16.4 give 16 to 1064, a width of 1048.
            this.bounds.set(Math.round(left + this.previewsSidePadding), top, Math.round(right - this.previewsSidePadding), bottom);
        }
    }

    @Override // ru.pelraro.contentapps.engine.interfaces.NewsItemView
    public void setData(ContentListAdapter contentListAdapter, AbstractRowForListView abstractRowForListView, ContentValues contentValues, boolean flag) {
    }

    @Override // ru.pelraro.contentapps.engine.interfaces.NewsItemView
    public void setData(ContentListAdapter contentListAdapter, final AbstractRowForListView abstractRowForListView, final RelatedNews relatedNews, boolean flag) {
        // Only a GalleriesBloc is bound; any other RelatedNews leaves the row untouched.
        if (relatedNews instanceof GalleriesBloc) {
            this.listRow = abstractRowForListView;
            this.adapter = contentListAdapter;
            this.topImageContainer.removeAllViews();
            this.bottomImageContainer.removeAllViews();
            // Raised before new loads start, so targets from the previous bind ignore their
            // results.
            this.bindGeneration++;
            this.galleries = (GalleriesBloc) relatedNews;
            // Tag 0 makes a click on the big image open the gallery at the first photo.
            this.newsImage.setTag(AppResources.IdRes.key_tag_number, 0);
            this.newsImage.setOnClickListener(this.photoClickListener);
            // Sizes come from bounds and the chain state is reset when this task runs, not during
            // the bind itself.
            post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    // Integer.MAX_VALUE marks the big image load, which the failure callback
                    // reports to listRow instead of treating it as a thumbnail.
                    MailnewsArticleGalleryRow.this.loadImage(relatedNews.getImageFull(), MailnewsArticleGalleryRow.this.newsImage, MailnewsArticleGalleryRow.this.listRow, Integer.MAX_VALUE, MailnewsArticleGalleryRow.this.bounds.width(), MailnewsArticleGalleryRow.this.bigImageHeight);
                    MailnewsArticleGalleryRow.this.loadedPhotoCount = 0;
                    // Starts the thumbnail chain at index 0. The post-increment passes 0 and
                    // leaves loadedPhotoCount at the next index. An empty list starts no chain.
                    if (MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().size() > 0) {
                        MailnewsArticleGalleryRow.this.loadImage(((GalleryPhotoBean) MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().get(MailnewsArticleGalleryRow.this.loadedPhotoCount)).getImageFull(), null, MailnewsArticleGalleryRow.this.listRow, MailnewsArticleGalleryRow.this.loadedPhotoCount++, MailnewsArticleGalleryRow.this.getThumbWidth(), MailnewsArticleGalleryRow.this.getSmallImageHeight());
                    }
                }
            });
        }
    }

    private int getSmallImageHeight() {
        return Math.round(this.smallImagesHeight);
    }

    private int getThumbWidth() {
        // Subtracts both side margins of every thumbnail, trims the remainder so the division is
        // exact, then splits evenly; for example, width 1048, margin 8 and 3 thumbs give 1048 - 48
        // = 1000, minus 1000 % 3 = 1, so 999 / 3 = 333.
        return Math.round(((this.bounds.width() - ((this.smallItemsSideMargin * 2.0f) * this.thumbsCount)) - ((this.bounds.width() - ((this.smallItemsSideMargin * 2.0f) * this.thumbsCount)) % this.thumbsCount)) / this.thumbsCount);
    }

    @Override // ru.pelraro.contentapps.engine.interfaces.NewsItemView
    public void setNewsId(long newsId) {
    }

    @Override // ru.pelraro.contentapps.engine.interfaces.NewsItemView
    public void reset() {
        // Clears the row and adapter and raises the generation so pending loads from the last bind
        // are ignored; thumbnails already added stay until the next setData empties the rows.
        this.listRow = null;
        this.adapter = null;
        this.bindGeneration++;
    }

    /**
     * Builds a request for url with DiskCacheStrategy.ALL, the fade_in animation and row's image
     * load listener, then hands it a new target of width by height; row must not be null, since
     * its listener is read here.
     */
    private GalleryBitmapTarget loadImage(String url, ImageView imageView, AbstractRowForListView row, int position, int width, int height) {
        return (GalleryBitmapTarget) g_2.b(getContext().getApplicationContext()).a(url).h().a(DiskCacheStrategy.ALL).a(new b(url)).a().a(android.R.anim.fade_in).c().a(row.getImageLoadListener()).a(new GalleryBitmapTarget(imageView, position, width, height));
    }

    /**
     * Target for one load: a non-null imageView is filled directly, while a null one means a
     * thumbnail view is created on success.
     */
    private class GalleryBitmapTarget extends g<Bitmap> {
        final ImageView imageView;
        final int position;
        final int generation;

        public GalleryBitmapTarget(ImageView imageView, int position, int width, int height) {
            super(width, height);
            this.imageView = imageView;
            this.position = position;
            this.generation = MailnewsArticleGalleryRow.this.bindGeneration;
        }

        @Override
        public void a(Exception e, Drawable drawable) {
            super.a(e, drawable);
            // Results from an earlier bind or after reset are dropped, so they never touch the
            // current bloc's views.
            if (this.generation != MailnewsArticleGalleryRow.this.bindGeneration) {
                return;
            }
            if (this.position == Integer.MAX_VALUE && MailnewsArticleGalleryRow.this.listRow != null) {
                MailnewsArticleGalleryRow.this.listRow.onImageLoadFailed(e, drawable);
            } else if (MailnewsArticleGalleryRow.this.loadedPhotoCount >= MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().size() || MailnewsArticleGalleryRow.this.loadedPhotoCount >= MailnewsArticleGalleryRow.this.thumbsCount * 2) {
                if (MailnewsArticleGalleryRow.this.topImageContainer.getChildCount() == 0) {
                    // 8 is View.GONE, so a row that received no thumbnail collapses.
                    MailnewsArticleGalleryRow.this.topImageContainer.setVisibility(8);
                }
                if (MailnewsArticleGalleryRow.this.bottomImageContainer.getChildCount() == 0) {
                    MailnewsArticleGalleryRow.this.bottomImageContainer.setVisibility(8);
                }
            } else {
                MailnewsArticleGalleryRow.this.loadImage(((GalleryPhotoBean) MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().get(MailnewsArticleGalleryRow.this.loadedPhotoCount)).getImageFull(), null, MailnewsArticleGalleryRow.this.listRow, MailnewsArticleGalleryRow.this.loadedPhotoCount++, MailnewsArticleGalleryRow.this.getThumbWidth(), MailnewsArticleGalleryRow.this.getSmallImageHeight());
            }
        }

        @Override
        public void a(Bitmap bitmap, com.bumptech.glide.f.a.c<? super Bitmap> animation) {
            if (this.generation != MailnewsArticleGalleryRow.this.bindGeneration) {
                return;
            }
            // A target with a view (the big image) shows the bitmap, making the view visible again
            // (0 is View.VISIBLE) if it was gone, and does not advance the chain.
            if (this.imageView != null) {
                if (this.imageView.getVisibility() == 8) {
                    this.imageView.setVisibility(0);
                }
                this.imageView.setImageBitmap(bitmap);
                return;
            }
            TextedImageVIew textedImageVIew = new TextedImageVIew(MailnewsArticleGalleryRow.this.getContext());
            textedImageVIew.setOnClickListener(MailnewsArticleGalleryRow.this.photoClickListener);
            // loadedPhotoCount - 1 is the index last requested by the chain, which the click
            // listener later reads back.
            textedImageVIew.setTag(AppResources.IdRes.key_tag_number, Integer.valueOf(MailnewsArticleGalleryRow.this.loadedPhotoCount - 1));
            textedImageVIew.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // The same side margins that getThumbWidth subtracts are applied here, so with the
            // 333-pixel example three thumbs take 3 * (333 + 16) = 1047 of 1048 pixels.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(MailnewsArticleGalleryRow.this.getThumbWidth(), MailnewsArticleGalleryRow.this.getSmallImageHeight());
            layoutParams.leftMargin = (int) MailnewsArticleGalleryRow.this.smallItemsSideMargin;
            layoutParams.rightMargin = (int) MailnewsArticleGalleryRow.this.smallItemsSideMargin;
            boolean added = true;
            // Fills the top row up to thumbsCount children, then the bottom row; when both are
            // full the thumbnail is dropped and added stays false.
            if (MailnewsArticleGalleryRow.this.topImageContainer.getChildCount() < MailnewsArticleGalleryRow.this.thumbsCount) {
                if (MailnewsArticleGalleryRow.this.topImageContainer.getVisibility() == 8) {
                    MailnewsArticleGalleryRow.this.topImageContainer.setVisibility(0);
                }
                MailnewsArticleGalleryRow.this.topImageContainer.addView(textedImageVIew, layoutParams);
                textedImageVIew.setImageBitmap(bitmap);
            } else if (MailnewsArticleGalleryRow.this.bottomImageContainer.getChildCount() < MailnewsArticleGalleryRow.this.thumbsCount) {
                if (MailnewsArticleGalleryRow.this.bottomImageContainer.getVisibility() == 8) {
                    MailnewsArticleGalleryRow.this.bottomImageContainer.setVisibility(0);
                }
                MailnewsArticleGalleryRow.this.bottomImageContainer.addView(textedImageVIew, layoutParams);
                textedImageVIew.setImageBitmap(bitmap);
            } else {
                added = false;
            }
            // The chain continues while fewer than two rows' worth have been requested, photos
            // remain and this one was placed; otherwise the last placed thumbnail, bottom row
            // first, is given the bloc's photo count, e.g. the sixth of twenty.
            if (MailnewsArticleGalleryRow.this.loadedPhotoCount < MailnewsArticleGalleryRow.this.thumbsCount * 2 && MailnewsArticleGalleryRow.this.loadedPhotoCount < MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().size() && added) {
                MailnewsArticleGalleryRow.this.loadImage(((GalleryPhotoBean) MailnewsArticleGalleryRow.this.galleries.getArrayPhotoNews().get(MailnewsArticleGalleryRow.this.loadedPhotoCount)).getImageFull(), null, MailnewsArticleGalleryRow.this.listRow, MailnewsArticleGalleryRow.this.loadedPhotoCount++, MailnewsArticleGalleryRow.this.getThumbWidth(), MailnewsArticleGalleryRow.this.getSmallImageHeight());
            } else if (MailnewsArticleGalleryRow.this.bottomImageContainer.getChildCount() > 0) {
                ((TextedImageVIew) MailnewsArticleGalleryRow.this.bottomImageContainer.getChildAt(MailnewsArticleGalleryRow.this.bottomImageContainer.getChildCount() - 1)).setPhotoCount(MailnewsArticleGalleryRow.this.galleries.getPhotoCount());
            } else if (MailnewsArticleGalleryRow.this.topImageContainer.getChildCount() > 0) {
                ((TextedImageVIew) MailnewsArticleGalleryRow.this.topImageContainer.getChildAt(MailnewsArticleGalleryRow.this.topImageContainer.getChildCount() - 1)).setPhotoCount(MailnewsArticleGalleryRow.this.galleries.getPhotoCount());
            }
        }
    }
}
