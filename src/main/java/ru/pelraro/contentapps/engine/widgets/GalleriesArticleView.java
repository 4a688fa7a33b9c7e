/*
 * Custom list row view that draws a photo gallery itself: one wide main image above two rows of
 * thumbsCount thumbnails. Fresco loads every image into one MultiDraweeHolder whose entry i
 * matches thumbs[i]. setData posts the image loads, and each finished load marks its slot loaded
 * and triggers a new measure, in which computeHeight adds a row's height only once something in
 * that row has loaded. onLayout places the slots, and onDraw paints each holder's drawable into
 * its slot plus a "+N" overlay when there are more photos than slots. A single tap opens the
 * gallery at the tapped slot's index, and the holders follow the view's attach and detach
 * callbacks.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.annotation.SuppressLint;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.drawee.view.MultiDraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import generated.app.engine.res.rows.DataEntry;
import generated.app.engine.res.DimenIds;
import generated.app.engine.res.DrawableIds;
import generated.app.engine.res.StyleableIds;

import java.util.List;
import java.util.Locale;

import ru.pelraro.contentapps.engine.activity.GalleryBase;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.utils.FontProvider;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(logTag = "GalleriesArticleView")
public class GalleriesArticleView extends View implements DataEntry {

    private static final Log LOG = Log.getLog(GalleriesArticleView.class);
    private TextPaint moreTextPaint;
    private int thumbsCount;
    /**
     * Spacing in pixels around and between every slot; mainHeight is the main image's height and
     * thumbsHeight the height of each thumbnail row.
     */
    private int innerMargin;
    private int mainHeight;
    private int thumbsHeight;
    private MultiDraweeHolder<GenericDraweeHierarchy> imageHolders;
    private GenericNewsBean news;
    /**
     * Slot 0 is the main image, slots 1 to thumbsCount form the top row and the rest the bottom
     * row. A slot's index also selects its holder and its photo.
     */
    private GalleryThumb[] thumbs;
    /**
     * Copy of the row's immediate priority; when true, images load from the network even with
     * image loading turned off.
     */
    private boolean rubricEnabled;
    private Paint overlayPaint;
    private Rect textBounds;
    /**
     * The row hosting this view, used only to show its no-image widget after a failure; resetRow
     * clears it.
     */
    private AbstractRowForListView row;
    private GestureDetector gestureDetector;
    private GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onDown(MotionEvent e) {
            // Returning true on down is what lets the detector see the rest of the gesture and
            // confirm a single tap.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(MotionEvent event) {
            // The first slot whose bounds contain the tap point wins, and its index becomes the
            // gallery's starting photo. A tap outside every slot is not consumed.
            for (int i = 0; i < thumbs.length; i++) {
                GalleryThumb thumb = thumbs[i];
                if (thumb.bounds.contains(Math.round(event.getX()), Math.round(event.getY()))) {
                    GalleryBase.startGallery(getContext(), news.getNewsId(), false, news.getRubricName(), thumb.index);
                    return true;
                }
            }
            return false;
        }
    };
    private Rect contentRect;

    public GalleriesArticleView(Context context) {
        super(context);
        initAttributes(null);
    }

    public GalleriesArticleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributes(attrs);
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().getTheme().obtainStyledAttributes(
                attrs,
                StyleableIds.GalleriesArticleView,
                0, 0);
        imageHolders = new MultiDraweeHolder<GenericDraweeHierarchy>();
        contentRect = new Rect();
        // Attributes missing from the XML fall back to 3 thumbnails per row and zero margin and
        // heights.
        thumbsCount = a.getInteger(StyleableIds.GalleriesArticleView_thumbs_count, 3);
        innerMargin = Math.round(a.getDimension(StyleableIds.GalleriesArticleView_innerMargin, 0f));
        mainHeight = Math.round(a.getDimension(StyleableIds.GalleriesArticleView_mainHeight, 0f));
        thumbsHeight = Math.round(a.getDimension(StyleableIds.GalleriesArticleView_thumbsHeight, 0f));
        // The TypedArray is recycled right after reading, so it must not be touched below this
        // line.
        a.recycle();

        // For example, the default of 3 gives 7 slots: index 0 is the main image, 1 to 3 the top
        // row and 4 to 6 the bottom row. Each slot gets its own holder showing the gallery
        // placeholder.
        thumbs = new GalleryThumb[thumbsCount * 2 + 1];
        for (int i = 0; i < thumbs.length; i++) {
            thumbs[i] = new GalleryThumb(new Rect(), i);
            DraweeHolder<GenericDraweeHierarchy> imageHolder = DraweeHolder.create(GenericDraweeHierarchyBuilder.newInstance(getResources())
                    .setPlaceholderImage(DrawableIds.article_gallery_placeholder).build(), getContext());
            imageHolders.add(i, imageHolder);
        }
        moreTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        moreTextPaint.setColor(Color.WHITE);
        moreTextPaint.setTypeface(FontProvider.getInstance().loadTypeface(getContext().getAssets()));
        moreTextPaint.setTextSize(getContext().getResources().getDimension(DimenIds.article_gallery_more_textsize));

        overlayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Translucent black ARGB fill laid over the last slot behind the "+N" text.
        overlayPaint.setColor(0x4C000000);
        overlayPaint.setStyle(Paint.Style.FILL);

        textBounds = new Rect();

        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public GalleriesArticleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributes(attrs);
    }

    @Override
    @SuppressWarnings("EmptyMethod")
    public void setNewsId(long newsId) {
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The holders must follow attach and detach so Fresco can start and release their images;
        // the temporary-detach callbacks below do the same.
        attachImages();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        detachImages();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.getSaveCount();
        // Slots whose holder has no drawable are skipped; each drawable is stretched to its slot's
        // bounds as set in onLayout.
        for (int i = 0; i < thumbs.length && i < imageHolders.size(); i++) {
            DraweeHolder<GenericDraweeHierarchy> holder = imageHolders.get(i);
            Drawable image = holder.getTopLevelDrawable();
            if (image != null) {
                image.setBounds(thumbs[i].bounds);
                image.draw(canvas);
            }
        }
        drawMoreOverlay(canvas);
        // Returns the canvas to the save count it had on entry, which undoes any save left by the
        // drawing above.
        canvas.restoreToCount(saveCount);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        attachImages();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Bounds are recomputed only when size or position changed, and they are in the view's own
        // coordinates, since only contentRect's width is used.
        if (changed) {
            contentRect.set(left, top, right, bottom);
            // set main rect bounds
            GalleryThumb main = thumbs[0];
            // The main image spans from innerMargin to width minus innerMargin. Example: width
            // 1080 and margin 16 give left 16, right 1064, top 16 and bottom 16 + mainHeight.
            main.setBounds(innerMargin, innerMargin, contentRect.width() - innerMargin * 2 + innerMargin, innerMargin + mainHeight);
            int bottomForTopRow = main.getBottom();

            // set thumbs bounds top row
            int thumbWidth = (contentRect.width() - (innerMargin * 2 + innerMargin * (thumbsCount - 1))) / thumbsCount;
            for (int i = 1; i <= thumbsCount; i++) {
                int thumbLeft = innerMargin + (i - 1) * (innerMargin + thumbWidth);
                thumbs[i].setBounds(thumbLeft, bottomForTopRow + innerMargin,
                        thumbLeft + thumbWidth, bottomForTopRow + innerMargin + thumbsHeight);
            }

            // set thumbs bounds bottom row
            int bottomForBottomRow = bottomForTopRow + innerMargin + thumbsHeight;

            // The bottom row repeats the same columns one innerMargin plus thumbsHeight lower,
            // with j - i giving the column 0, 1 or 2.
            int i = thumbsCount + 1;
            for (int j = i; j <= thumbsCount * 2; j++) {
                int thumbLeft = innerMargin + (j - i) * (innerMargin + thumbWidth);
                thumbs[j].setBounds(thumbLeft, bottomForBottomRow + innerMargin,
                        thumbLeft + thumbWidth, bottomForBottomRow + innerMargin + thumbsHeight);

            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        LOG.d("onMeasure");
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // Width comes from the spec whatever its mode, and the height spec is ignored in favour of
        // computeHeight, which stays 0 until an image has loaded.
        int height = Math.round(computeHeight());
        setMeasuredDimension(width, height);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        detachImages();
    }

    @Override
    @SuppressLint("ClickableViewAccessibility")
    public boolean onTouchEvent(MotionEvent event) {
        // Touches go to the gesture detector first; only events it does not consume reach the
        // default handling.
        return gestureDetector.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    @SuppressWarnings("EmptyMethod")
    public void setArticleType(ArticleType type) {

    }

    @Override
    public void setData(AbstractRowForListView source, RelatedNews relatedNews, boolean isRead) {
        // Only GenericNewsBean items of type PHOTO bind; anything else leaves the view's previous
        // state untouched.
        if (relatedNews instanceof GenericNewsBean) {
            GenericNewsBean item = (GenericNewsBean) relatedNews;
            ArticleType type = ArticleType.valueOf(item.getArticleType());
            if (type.equals(ArticleType.PHOTO)) {
                this.row = source;
                this.news = item;
                this.rubricEnabled = source.isImmediatePriority();
                // The loads are posted so they run in a later message. loadImage sizes each
                // request from thumb.bounds, which stay empty until onLayout has run.
                post(new Runnable() {
                    @Override
                    public void run() {
                        if (!news.getArrayPhotoNews().isEmpty()) {
                            // Each slot up to the smaller of the slot count and photo count gets
                            // its photo's full image; both branches of the ternary read photo i.
                            for (int i = 0; i < thumbs.length && i < news.getArrayPhotoNews().size(); i++) {
                                List<GalleryPhotoBean> photos = news.getArrayPhotoNews();
                                String url = i == 0 ? photos.get(0).getImageFull() : photos.get(i).getImageFull();
                                loadImage(thumbs[i], url, rubricEnabled);
                            }
                            // Slots past the last photo count as loaded and get a null URL, which
                            // loadImage turns into the default_gag resource. Example: 5 photos and
                            // 7 slots load photos into slots 0 to 4 and the gag into 5 and 6. An
                            // empty photo list skips both loops, so nothing loads and the height
                            // stays 0.
                            for (int i = thumbs.length - 1; i >= news.getArrayPhotoNews().size(); i--) {
                                thumbs[i].loaded = true;
                                loadImage(thumbs[i], null, false);
                            }
                        }

                    }
                });
            }
        }
    }

    @Override
    public void setData(AbstractRowForListView row, ContentValues item, boolean isYellow) {

    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        // Holder drawables count as this view's own, so their invalidations, wired by setCallback
        // in loadImage, redraw this view.
        if (imageHolders.verifyDrawable(who)) {
            return true;
        }
        return super.verifyDrawable(who);
    }

    private void attachImages() {
        imageHolders.onAttach();
    }

    /**
     * Height grows only for parts with a loaded slot. The main image adds innerMargin +
     * mainHeight, each thumbnail row with at least one loaded slot adds innerMargin +
     * thumbsHeight, and one final innerMargin closes the bottom. Example: margin 16, mainHeight
     * 400 and thumbsHeight 200, with the main image and one top-row slot loaded, give 416 + 216 +
     * 16 = 648. Nothing loaded gives 0.
     */
    private float computeHeight() {
        float height = 0f;
        for (int i = 0; i < thumbs.length; ) {
            GalleryThumb thumb = thumbs[i];
            if (i == 0) {
                if (thumb.loaded) {
                    // first element
                    height += innerMargin + mainHeight;
                }
                i++;
                continue;
            }

            if (i <= thumbsCount) {
                // looking at first row
                for (int j = i; j <= thumbsCount; j++) {
                    //looking for filled element
                    thumb = thumbs[j];
                    if (thumb.loaded) {
                        // fill element found!
                        height += innerMargin + thumbsHeight;
                        // Setting i to thumbsCount, followed by i++, moves straight on to the
                        // bottom row, so a row is counted at most once. When nothing is found, i
                        // advances by one and the rest of the row is scanned again without adding
                        // height.
                        i = thumbsCount;
                        break;
                    }
                }
                i++;
            } else {
                // looking at second row
                for (int j = i; j <= thumbsCount * 2; j++) {
                    //looking for filled element
                    thumb = thumbs[j];
                    if (thumb.loaded) {
                        // fill element found!
                        height += innerMargin + thumbsHeight;
                        // Setting i to the last index makes the i++ below end the outer loop.
                        i = thumbsCount * 2;
                        break;
                    }
                }
                i++;
            }
        }
        // add margin for top and bottom
        return height + (height > 0f ? innerMargin : 0);
    }

    private void detachImages() {
        imageHolders.onDetach();
    }

    private void drawMoreOverlay(Canvas canvas) {
        int save = canvas.save();

        if (news != null && news.getArrayPhotoNews() != null) {
            // This is the number of photos without a slot. Example: 10 photos and 7 slots draw
            // "+3" on the last slot, while 7 or fewer photos draw nothing.
            int result = news.getArrayPhotoNews().size() - thumbs.length;
            if (result > 0) {
                String more = String.format(Locale.US, "+%d", result);
                moreTextPaint.getTextBounds(more, 0, more.length(), textBounds);
                int lastIndex = thumbs.length - 1;
                canvas.drawRect(thumbs[lastIndex].bounds, overlayPaint);
                // The text is centred using integer halves. Because y is a baseline, subtracting
                // half the height minus half the text height from the bottom puts it half the
                // text's height below the centre. Example: a 338 x 200 slot with 60 x 40 text
                // gives x = left + 139 and y = bottom - 80.
                float x = thumbs[lastIndex].bounds.left + ((float) (thumbs[lastIndex].bounds.width() / 2 - textBounds.width() / 2));
                float y = thumbs[lastIndex].bounds.bottom - ((float) (thumbs[lastIndex].bounds.height() / 2 - textBounds.height() / 2));
                canvas.drawText(more, x, y, moreTextPaint);
            }
        }
        canvas.restoreToCount(save);
    }

    @SuppressWarnings("ConstantConditions")
    private void loadImage(final GalleryThumb thumb, String imageUrl, boolean rubricEnabled) {
        // The holder's drawable reports invalidations to this view, which verifyDrawable accepts.
        imageHolders.get(thumb.index).getTopLevelDrawable().setCallback(this);
        ImageRequest.RequestLevel level = ImageRequest.RequestLevel.FULL_FETCH;
        thumb.setUrl(imageUrl);
        // With image loading turned off in preferences and no immediate priority, the request may
        // only be served from the disk cache, never from the network.
        if (!((MailNewsApplication) getContext().getApplicationContext()).getComponent().getPreferences().isImagesLoadingEnabled() && !rubricEnabled) {
            level = ImageRequest.RequestLevel.DISK_CACHE;
        }
        ImageRequest request = null;

        // An empty or null URL loads the default_gag drawable instead. Either request is resized
        // to the slot's current bounds and never rotated.
        if (TextUtils.isEmpty(imageUrl)) {
            request = ImageRequestBuilder.newBuilderWithResourceId(DrawableIds.default_gag)
                    .setLowestPermittedRequestLevel(level)
                    .setRotationOptions(RotationOptions.forceRotation(0))
                    .setResizeOptions(new ResizeOptions(thumb.bounds.width(), thumb.bounds.height()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        } else {
            request = ImageRequestBuilder.newBuilderWithSource(Uri.parse(imageUrl))
                    .setLowestPermittedRequestLevel(level)
                    .setRotationOptions(RotationOptions.forceRotation(0))
                    .setResizeOptions(new ResizeOptions(thumb.bounds.width(), thumb.bounds.height()))
                    .setProgressiveRenderingEnabled(true)
                    .build();
        }
        DraweeController controller = Fresco.newDraweeControllerBuilder()
                .setImageRequest(request)
                .setOldController(imageHolders.get(thumb.index).getController())
                .setControllerListener(new BaseControllerListener<ImageInfo>() {
                    @Override
                    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
                        super.onFinalImageSet(id, imageInfo, animatable);
                        onImageReady(thumb);
                    }

                    @Override
                    public void onFailure(String id, Throwable throwable) {
                        super.onFailure(id, throwable);
                        onImageFailure(thumb, throwable);
                    }
                }).build();

        imageHolders.get(thumb.index).setController(controller);
    }

    private void onImageReady(final GalleryThumb source) {
        LOG.d("onImageSet");
        // From here on the slot counts for computeHeight. The posted task then measures at the
        // current width and the new height and asks for a new layout.
        source.loaded = true;
        post(new Runnable() {
            @Override
            public void run() {
                float newHeight = computeHeight();
                measure(MeasureSpec.makeMeasureSpec(getMeasuredWidth(), MeasureSpec.EXACTLY),
                        MeasureSpec.makeMeasureSpec(Math.round(newHeight), MeasureSpec.EXACTLY));
                requestLayout();
            }
        });

    }

    private void onImageFailure(GalleryThumb source, Throwable throwable) {
        // A failed slot no longer counts toward the height.
        source.loaded = false;
        LOG.d("onImageFailure  to target = " + source);
        LOG.d("onImageFailure ", throwable);
        if (row != null) {
            // The row's no-image widget is shown, in state 2 with type TEXT, only when image
            // loading is turned off and the widget is not already visible. Without a row, nothing
            // is shown.
            if (!((MailNewsApplication) getContext().getApplicationContext()).getComponent().getPreferences().isImagesLoadingEnabled() &&
                    row.getNoImageWidget().getVisibility() != VISIBLE) {
                row.getNoImageWidget().setState(2, ArticleType.TEXT);
                row.getNoImageWidget().setVisibility(VISIBLE);
            }
        }
    }

    @Override
    public void resetRow() {
        // Once cleared, image failures no longer reach any row's no-image widget.
        row = null;
    }

    /**
     * Per-slot state. The Rect is kept and changed in place by setBounds, and url is kept only for
     * the text of toString.
     */
    private class GalleryThumb {
        final Rect bounds;
        final int index;
        boolean loaded;
        private String url;

        public GalleryThumb(Rect bounds, int index) {
            this.bounds = bounds;
            this.index = index;
            loaded = false;
        }

        public void setBounds(int left, int top, int right, int bottom) {
            bounds.set(left, top, right, bottom);
        }

        @Override
        public String toString() {
            return "TARGET[" + "index=" + index + "; place = " + bounds
                    + "; url = " + url
                    + "]";
        }

        public int getBottom() {
            return bounds.bottom;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
