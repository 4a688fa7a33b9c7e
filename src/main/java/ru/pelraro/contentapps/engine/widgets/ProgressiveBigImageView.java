/*
 * Draws one news list row as a single custom View: a full-size image loaded through a Fresco
 * DraweeHolder, a background drawable stretched over it, a wrapped title, a date and source
 * subtitle, an optional photo counter and a centred play icon for video items. Callers set the
 * news id and article type, then call one of the two setData methods. Each one asks the database
 * service for the item's read state and, once the result arrives, fills the text fields, counter
 * and article type and starts the image request. onDraw lays out the title with the nested
 * TextLayout on each pass that has a title, and places the subtitle, counter and play icon
 * relative to the title block's height. The DraweeHolder follows window attach, detach and
 * temporary detach, and detaching also disposes pending read-state lookups.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.view.DraweeHolder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;

import news.app.engine.ui.rows.ContentRowView;
import news.app.engine.core.DimenIds;
import news.app.engine.core.DrawableIds;
import news.app.engine.core.StyleableIds;

import io.reactivex.d_2;
import io.reactivex.functions.Consumer;

import java.util.Locale;

import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.utils.FontProvider;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.contentapps.engine.utils.AppUtils;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

/**
 * Implements ContentRowView, whose overrides setData, setNewsId, setArticleType and resetRow are
 * how a list fills and recycles this row.
 */
@LogTag(logTag = "ProgressiveBigImageView")
public class ProgressiveBigImageView extends View implements ContentRowView {
    private static final Log LOG = Log.getLog(ProgressiveBigImageView.class);
    private Drawable titleBackground;
    private Typeface counterTypeface;
    private float counterTextSize;
    private int counterTextColor;
    /**
     * Only values above zero are drawn; -1 (set in initView and for non-photo sections) and 0 (set
     * for related news) hide it, and when shown its measured width narrows the title.
     */
    private int counter;
    private TextPaint counterPaint;
    private Rect counterBounds;
    private DraweeHolder draweeHolder;

    private boolean read;
    private boolean video;
    private ArticleType articleType;

    private TextPaint titlePaint;
    private TextPaint subtitlePaint;
    private String subtitleText;
    private String titleText;

    private int subtitleColor;
    private float subtitleTextSize;
    private Typeface subtitleTypeface;
    private int readSubtitleColor;
    /**
     * Rebuilt from titleText on each draw, and its textHeight decides where the subtitle and play
     * icon go.
     */
    private TextLayout titleLayout;
    private int bottomPadding;
    private float subtitleMarginBottom;
    private int horizontalPadding;

    /**
     * Both sidePadding and horizontalPadding get the same dimension in initView; the title and
     * counter use horizontalPadding, while the subtitle uses sidePadding.
     */
    private int sidePadding;
    private Rect subtitleBounds;
    private boolean onlyTitle;
    private int titleColor;
    private float titleTextSize;
    private Typeface titleTypeface;
    private int readTitleColor;

    private Drawable playIcon;

    private DatabaseService newsRepository;
    private io.reactivex.disposables.CompositeDisposable disposables;
    /**
     * Static, so every instance shares one filter that is built once when the class loads.
     */
    private static ColorFilter readColorFilter;

    static {
        // Saturation 0.5 halves the colour, then the concatenated scale keeps RGB and multiplies
        // alpha by 0.6, so an opaque pixel ends at alpha 153 of 255.
        ColorMatrix colorMatrx = new ColorMatrix();
        colorMatrx.setSaturation(0.5f);
        ColorMatrix alphaMatrx = new ColorMatrix();
        alphaMatrx.setScale(1f, 1f, 1f, 0.6f);
        colorMatrx.postConcat(alphaMatrx);
        readColorFilter = new ColorMatrixColorFilter(colorMatrx);
    }

    /**
     * Read by both setData methods when they look up the read state, so setNewsId has to run
     * before setData for the lookup to use the right item.
     */
    private long newsId;

    public ProgressiveBigImageView(Context context) {
        super(context);
        initView(null, 0);
    }

    public ProgressiveBigImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(attrs, 0);
    }

    public ProgressiveBigImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView(attrs, defStyle);
    }

    private void initView(AttributeSet attrs, int defStyle) {
        // Assumes the application context is a MailNewsApplication; the cast fails in any other
        // host.
        newsRepository = ((MailNewsApplication) getContext().getApplicationContext()).getComponent().getDatabaseService();
        disposables = new io.reactivex.disposables.CompositeDisposable();
        read = false;

        draweeHolder = DraweeHolder.create(new GenericDraweeHierarchyBuilder(getResources())
                .build(), getContext());
        // Setting this view as callback lets the Drawee drawable request redraws; verifyDrawable
        // accepts it so those requests are honoured.
        draweeHolder.getTopLevelDrawable().setCallback(this);

        final TypedArray a = getContext().obtainStyledAttributes(
                attrs, StyleableIds.ProgressiveBigImageView, defStyle, 0);
        // readAttributes must run before initPaints, because the paints copy the colours, sizes
        // and typefaces it stores.
        if (a != null) {
            readAttributes(a);
            initPaints();
            a.recycle();
        }

        // On API 23 and above the theme-aware getDrawable is used; older releases only have the
        // one-argument form.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.M) {
            titleBackground = getContext().getResources().getDrawable(DrawableIds.big_icon_title_background,  getContext().getTheme());
            playIcon = getResources().getDrawable(DrawableIds.ic_play_big, getContext().getTheme());
        } else {
            titleBackground = getContext().getResources().getDrawable(DrawableIds.big_icon_title_background);
            playIcon = getResources().getDrawable(DrawableIds.ic_play_big);
        }

        subtitleBounds = new Rect();
        counterBounds = new Rect();
        // Starts hidden until updateCounter or a related-news setData sets a value.
        counter = -1;
        sidePadding = Math.round(getResources().getDimension(DimenIds.shared_bigimage_sidepadding));
        horizontalPadding = sidePadding;
        bottomPadding = Math.round(getResources().getDimension(DimenIds.shared_bigimage_bottompadding));
        subtitleMarginBottom = getResources().getDimension(DimenIds.shared_bigimage_subtext_margin_bottom);
    }

    private void drawPlayIcon(Canvas canvas) {
        int saveCount = canvas.save();

        if (isVideo()) {
            // Offset from the bottom that centres the icon in the area above the title block; with
            // height 400, title 100 and icon 60 it is 100 + 150 - 30 = 220, giving bounds 120 to
            // 180, centred at 150, the middle of 0..300.
            final int centermarginbottom = titleLayout.textHeight + (getHeight() - titleLayout.textHeight) / 2 - (playIcon.getIntrinsicHeight() / 2);
            playIcon.setBounds(getWidth() / 2 - playIcon.getIntrinsicWidth() / 2,
                    getHeight() - centermarginbottom - playIcon.getIntrinsicHeight(),
                    getWidth() / 2 + playIcon.getIntrinsicWidth() / 2,
                    getHeight() - centermarginbottom);
            playIcon.draw(canvas);
        }

        canvas.restoreToCount(saveCount);
    }

    private void initPaints() {
        subtitlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        subtitlePaint.setColor(subtitleColor);
        subtitlePaint.setTextSize(subtitleTextSize);
        subtitlePaint.setTypeface(subtitleTypeface);

        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        titlePaint.setColor(titleColor);
        titlePaint.setTextSize(titleTextSize);
        titlePaint.setTypeface(titleTypeface);
        // The layout keeps this same paint object, so text size changes made later in setData
        // reach it; layoutText re-reads the font metrics on each call.
        titleLayout = new TextLayout(titlePaint);

        counterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        counterPaint.setColor(counterTextColor);
        counterPaint.setTextSize(counterTextSize);
        counterPaint.setTypeface(counterTypeface);
    }

    private void setTitleText(String titleText) {
        this.titleText = titleText;
    }

    public ArticleType getArticleType() {
        return articleType;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The Drawee hierarchy only loads and shows images while attached, so attach and detach
        // are forwarded from the window callbacks.
        draweeHolder.onAttach();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        draweeHolder.onDetach();
        // Cancels read-state lookups still queued for this row so their callbacks do not fill it
        // after it leaves the window.
        disposables.dispose();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int saveCount = canvas.save();

        Drawable drawable = draweeHolder.getTopLevelDrawable();
        if (getWidth() > 0 && getHeight() > 0) {
            drawable.setBounds(0, 0, getWidth(), getHeight());
            // The filter is set or cleared on every draw because the same top-level drawable is
            // reused across rows with different read states.
            if (read) {
                drawable.setColorFilter(readColorFilter);
            } else {
                drawable.setColorFilter(null);
            }
            // Draw order is the stacking order: image, title background, then text and counter,
            // then play icon on top.
            drawable.draw(canvas);
            drawTitleBackground(canvas);
            drawOverlayText(canvas);
            drawPlayIcon(canvas);
            canvas.restoreToCount(saveCount);
        }
    }

    @Override
    protected boolean verifyDrawable(@NonNull Drawable drawable) {
        // Without this, invalidateDrawable calls from the Drawee drawable would be ignored and a
        // loaded image would not appear until some other redraw.
        return drawable == draweeHolder.getTopLevelDrawable() || super.verifyDrawable(drawable);
    }

    @Override
    public void onFinishTemporaryDetach() {
        super.onFinishTemporaryDetach();
        // A temporary detach, as in a recycling list, is treated like a full detach and reattach
        // for the Drawee, but leaves the disposables alone.
        draweeHolder.onAttach();
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Takes the spec sizes as they are, whatever the mode, so the parent fully decides the
        // size; a zero size makes onDraw draw nothing.
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(widthSize, heightSize);
    }

    @Override
    public void onStartTemporaryDetach() {
        super.onStartTemporaryDetach();
        draweeHolder.onDetach();
    }

    @Override
    public void setArticleType(ArticleType articleType) {
        this.articleType = articleType;
    }

    @Override
    public void setData(final AbstractRowForListView dataProvider, ContentValues simpleNewsInfo, boolean video) {
        // Clears lookups from an earlier bind so a late result cannot overwrite this row with
        // another item's data.
        disposables.dispose();

        // The row shows as unread until the lookup answers; everything below waits inside that
        // callback.
        setRead(false);
        // Needs articleType already set, since its getType() is read here before the callback
        // runs.
        loadReadState(newsId, articleType.getType(), readState -> {
            LOG.d("set read = " + readState + "news title =" + simpleNewsInfo.getAsString("title"));
            setRead(readState);

            setVideo(video);
            updateArticleType(simpleNewsInfo);
            final String source = simpleNewsInfo.getAsString("source");
            // With a date D and a non-empty source S the subtitle becomes "D, S"; with no source
            // just "D"; with no date it stays empty.
            if (UtilsBase.formatValuesDate(simpleNewsInfo) == null) {
                subtitleText = "";
            } else {
                subtitleText = UtilsBase.formatValuesDate(simpleNewsInfo);
                if (source != null && source.length() > 0)
                    subtitleText += ", " + source;
            }
            final MailNewsApplication application = ((MailNewsApplication) dataProvider.getContext().getApplicationContext());
            final SharedPreferencesService preferenceService = application.getComponent().getPreferencesService();
            // The preference step scales both fonts linearly from their styled sizes, e.g. a 14px
            // title with step 2 becomes 14 + 3.6 = 17.6px.
            subtitlePaint.setTextSize(subtitleTextSize + (preferenceService.getTextSizeStep()) * 1.8f);
            titlePaint.setTextSize(titleTextSize + (preferenceService.getTextSizeStep()) * 1.8f);

            // Sets the counter and its bounds before the title is stored, so the next draw already
            // narrows the title for it.
            updateCounter(simpleNewsInfo);
            // A missing title is laid out as empty text, so no title and no previous one is drawn.
            setTitleText(simpleNewsInfo.getAsString("title") != null ? simpleNewsInfo.getAsString("title") : "");

            // isVideo is read after updateArticleType, which may have changed the video flag from
            // the values, so the URL rule follows the derived type.
            final String url = isVideo() ?UtilsBase.getImageUrlForType(simpleNewsInfo, dataProvider.getType()) : UtilsBase.getImageUrlFromValues(dataProvider.getType(), simpleNewsInfo);
            loadImage(dataProvider, url);
        });
    }

    @Override
    public void setNewsId(long id) {
        newsId = id;
    }

    @Override
    public void setData(AbstractRowForListView dataProvider, RelatedNews relatedNews, boolean video) {
        // Same bind order as the ContentValues overload: cancel old lookups, show unread, then
        // fill the row when the read state arrives.
        disposables.dispose();

        this.setRead(false);
        loadReadState(newsId, articleType.getType(), read -> {
            LOG.d("set read = " + read + "news title =" + relatedNews.getTitle());
            setRead(read);
            setVideo(video);
            updateArticleType(relatedNews);

            // Zero keeps the counter hidden for related news, since drawOverlayText only draws
            // positive counts.
            counter = 0;
            // Infographic entries only swap the image; title and subtitle keep whatever this row
            // held before.
            if (dataProvider != null
                    && dataProvider.getDataEntry() != null
                    && dataProvider.getDataEntry().subtype == ContentListAdapter.ContentSubtype.INFOGRAPHIC) {
                //setup infographics
                if (relatedNews instanceof GenericNewsBean) {
                    GenericNewsBean e = (GenericNewsBean) relatedNews;
                    String infographicUrl = e.getImgAInfographic();
                    // Falls back to the origin infographic URL when the A variant is null or
                    // empty.
                    if (infographicUrl == null || TextUtils.isEmpty(infographicUrl)) {
                        infographicUrl = e.getImgOriginInfographic();
                    }

                    loadImage(dataProvider, infographicUrl);
                }
            } else if (dataProvider != null) {
                // The format always writes the comma, so a date D with no source gives "D, ".
                if (UtilsBase.getRelatedNewsDateText(relatedNews) == null) {
                    subtitleText = "";
                } else {
                    subtitleText = String.format(Locale.ENGLISH,
                            "%s, %s",
                            String.valueOf(UtilsBase.getRelatedNewsDateText(relatedNews)),
                            relatedNews.getSource() != null ? relatedNews.getSource() : "");
                }

                final MailNewsApplication application = (MailNewsApplication) dataProvider.getContext().getApplicationContext();
                final SharedPreferencesService preferenceService = application.getComponent().getPreferencesService();
                subtitlePaint.setTextSize(subtitleTextSize + (preferenceService.getTextSizeStep()) * 1.8f);
                titlePaint.setTextSize(titleTextSize + (preferenceService.getTextSizeStep()) * 1.8f);
                // Unlike the ContentValues path, the title is stored as given, without a fallback
                // to empty text.
                setTitleText(relatedNews.getTitle());
                loadImage(dataProvider, UtilsBase.getRelatedNewsImageUrl(dataProvider.getType(), relatedNews));
            }
        });
    }

    public void setRead(Boolean read) {
        this.read = read;
    }

    public void setVideo(boolean video) {
        this.video = video;
    }

    public boolean isVideo() {
        return video;
    }

    /**
     * Picks the type in this order: the video flag, then "itemtype", then "ctype", then "section".
     * Any argument that is not a ContentValues leaves the type unchanged.
     */
    private void updateArticleType(final Object newsData) {
        if (newsData instanceof ContentValues) {
            final ContentValues item = (ContentValues) newsData;
            final Integer section = item.getAsInteger("section");

            if (isVideo()) {
                setArticleType(ArticleType.VIDEO);
            } else {
                if (item.containsKey("itemtype")) {
                    // itemtype is compared with FavBloc.Type ordinals, so reordering that enum
                    // changes which values mean gallery or video.
                    int type = item.getAsInteger("itemtype");
                    if (type == FavBloc.Type.GALLERY.ordinal()) {
                        setArticleType(ArticleType.PHOTO);
                    } else if (type == FavBloc.Type.VIDEO.ordinal()) {
                        setArticleType(ArticleType.VIDEO);
                    } else {
                        setArticleType(ArticleType.TEXT);
                    }
                } else if (item.containsKey("ctype")) {
                    final String ctype = item.getAsString("ctype");
                    if ("gallery".equalsIgnoreCase(ctype) || "infographics".equalsIgnoreCase(ctype)) {
                        setArticleType(ArticleType.PHOTO);
                    } else if ("video".equalsIgnoreCase(ctype)) {
                        setArticleType(ArticleType.VIDEO);
                    } else {
                        setArticleType(ArticleType.TEXT);
                    }
                } else {
                    if (section == null) {
                        setArticleType(ArticleType.TEXT);
                    } else {
                        // Section 10 maps to video and 5 to photo; every other section is text.
                        setArticleType(section == 10 ? ArticleType.VIDEO : section == 5 ? ArticleType.PHOTO : ArticleType.TEXT);
                    }
                }
                // Keeps the video flag in step with the derived type, so a ctype of "video" turns
                // on the play icon and an itemtype of gallery turns it off.
                setVideo(ArticleType.VIDEO.equals(getArticleType()));
            }
        }
    }

    private void drawOverlayText(Canvas canvas) {
        // The paints are shared across draws, so their colours are reset from the read flag each
        // time instead of once at bind.
        if (read) {
            subtitlePaint.setColor(readSubtitleColor);
            titlePaint.setColor(readTitleColor);
        } else {
            subtitlePaint.setColor(subtitleColor);
            titlePaint.setColor(titleColor);
        }

        int saveCount = canvas.save();

        // Drawn right-aligned on the same baseline used for the bottom of the title block,
        // bottomPadding above the view's bottom edge.
        if ((counter > 0)) {
            final String counterStr = String.valueOf(counter);
            counterPaint.getTextBounds(counterStr, 0, counterStr.length(), counterBounds);
            canvas.drawText(counterStr, getWidth() - horizontalPadding - counterBounds.width(), getHeight() - bottomPadding, counterPaint);
        }

        if (titleText != null) {
            // Title width leaves both paddings and, when a counter shows, its width plus one more
            // padding; width 1080, padding 32 and counter 40 give 1080 - 64 - 72 = 944.
            titleLayout.layoutText(titleText,
                    getWidth() - 2 * horizontalPadding - (counter > 0 ? counterBounds.width() + horizontalPadding : 0),
                    getHeight());
        }
        final int titleSaveCount = canvas.save();
        if (titleLayout != null) {
            // Moves the origin so the title block ends bottomPadding above the bottom; the
            // matching restore keeps this shift away from the subtitle.
            canvas.translate(horizontalPadding, getHeight() - titleLayout.textHeight - bottomPadding);
            titleLayout.drawLines(canvas, 0, 0);
        }
        canvas.restoreToCount(titleSaveCount);

        // onlyTitle comes from the style attributes and turns the subtitle off for this view.
        if (!onlyTitle && !TextUtils.isEmpty(subtitleText)) {
            subtitlePaint.getTextBounds(subtitleText, 0, subtitleText.length(), subtitleBounds);
            // The shortened string is written back into subtitleText, so later draws start from
            // text already cut to width minus four side paddings.
            subtitleText = String.valueOf(TextUtils.ellipsize(subtitleText, subtitlePaint, getWidth() - 4 * sidePadding, TextUtils.TruncateAt.END));
            // Baseline sits subtitleMarginBottom above the title block, so a taller title pushes
            // the subtitle upward.
            final float canvaTransformBottom = getHeight() - subtitleMarginBottom - (titleLayout.textHeight + bottomPadding);
            canvas.drawText(subtitleText, sidePadding, canvaTransformBottom, subtitlePaint);
        }

        canvas.restoreToCount(saveCount);
    }

    private void readAttributes(final TypedArray a) {
        // Each attribute has a colour or dimension fallback used when the style leaves it unset.
        subtitleColor = a.getColor(StyleableIds.ProgressiveBigImageView_mailnews_subtext_color, 0xff999999);
        subtitleTextSize = a.getDimension(StyleableIds.ProgressiveBigImageView_mailnews_subtext_size, getContext().getResources().getDimension(DimenIds.big_list_item_sub_title_text_size));
        readSubtitleColor = a.getColor(StyleableIds.ProgressiveBigImageView_mailnews_read_textcolor, 0XFFcccccc);
        subtitleTypeface = FontProvider.getInstance().getSubtitleTypeface(getContext().getAssets());

        titleColor = a.getColor(StyleableIds.ProgressiveBigImageView_mailnews_title_textColor, 0xff333333);
        titleTextSize = a.getDimension(StyleableIds.ProgressiveBigImageView_mailnews_title_textSize, getContext().getResources().getDimension(DimenIds.big_list_item_title_text_size));
        readTitleColor = a.getColor(StyleableIds.ProgressiveBigImageView_mailnews_read_textcolor, 0XFF999999);
        titleTypeface = FontProvider.getInstance().getTitleTypeface(getContext().getAssets());

        onlyTitle = a.getBoolean(StyleableIds.ProgressiveBigImageView_only_title, false);

        counterTextColor = a.getColor(StyleableIds.ProgressiveBigImageView_mailnews_counter_textColor, Color.WHITE);
        counterTextSize = a.getDimension(StyleableIds.ProgressiveBigImageView_mailnews_counter_textSize, getContext().getResources().getDimension(DimenIds.shared_bigimage_counter_textSize));
        // The counter shares the title typeface rather than having its own.
        counterTypeface = FontProvider.getInstance().getTitleTypeface(getContext().getAssets());
    }

    private void drawTitleBackground(Canvas canvas) {
        int saveCount = canvas.save();

        // The background covers the whole view, not only the text area, and is drawn over the
        // image.
        titleBackground.setBounds(0, 0, getWidth(), getHeight());
        titleBackground.draw(canvas);

        canvas.restoreToCount(saveCount);
    }

    public void loadReadState(long itemId, final int itemType, Consumer<Boolean> onRead) {
        // Asks newsRepository.isRead for the item id and type and hands the Boolean to onRead; a
        // failure is only printed. The subscription joins disposables, so the next setData or a
        // detach cancels it.
        disposables.add(d_2.b(() -> newsRepository.isRead(itemId, itemType))
                .b(io.reactivex.schedulers.Schedulers.io())
                .a(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .a(onRead, (Consumer<Throwable>) Throwable::printStackTrace));
    }

    private void updateCounter(final Object newsData) {
        if (newsData instanceof ContentValues) {
            final ContentValues item = (ContentValues) newsData;
            final Integer section = item.getAsInteger("section");

            // Only section 5 gets a count. It reads "parentid" first, then "photocount", and uses
            // "photo_count" when both are absent or the chosen value is negative; e.g. no parentid
            // and photocount 12 give 12.
            if (section != null && section == 5) {
                Long photoCount = item.getAsLong("parentid");
                if (photoCount == null) {
                    photoCount = item.getAsLong("photocount");
                }
                counter = (photoCount == null || photoCount < 0) ?
                        item.getAsInteger("photo_count").intValue() : photoCount.intValue();

                final String counterStr = String.valueOf(counter);
                // Measured here as well as in drawOverlayText, so counterBounds holds this count's
                // width at bind time.
                counterPaint.getTextBounds(counterStr, 0, counterStr.length(), counterBounds);

            } else {
                counter = -1;
            }
        }
    }

    private void loadImage(final AbstractRowForListView dataProvider, String url) {
        // No request is made while the provider reports a zero or negative image size, and the
        // Drawee keeps its current controller.
        if (dataProvider.getImgWidth() > 0 && dataProvider.getImgHeight() > 0) {
            ImageRequest.RequestLevel requestLevel = ImageRequest.RequestLevel.FULL_FETCH;

            // When images are off and the row is not marked immediate, only cached images on disk
            // may be shown; nothing is fetched from the network.
            if (!dataProvider.isImagesEnabled() && !dataProvider.isImmediatePriority()) {
                requestLevel = ImageRequest.RequestLevel.DISK_CACHE;
            }

            final ImageRequest imageRequest =
                    ImageRequestBuilder.newBuilderWithSource(Uri.parse(url))
                            .setLowestPermittedRequestLevel(requestLevel)
                            .setResizeOptions(new ResizeOptions(dataProvider.getImgWidth(), dataProvider.getImgHeight()))
                            .setProgressiveRenderingEnabled(true)
                            .build();

            final AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setOldController(draweeHolder.getController())
                    .setControllerListener(new BaseControllerListener<ImageInfo>() {

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            super.onFailure(id, throwable);
                            throwable.printStackTrace();
                        }

                        @Override
                        public void onFinalImageSet(final String id, final ImageInfo imageInfo, final Animatable animatable) {
                            super.onFinalImageSet(id, imageInfo, animatable);

                            // Reports the image as shown only when the final image is set, not for
                            // progressive steps.
                            if (dataProvider.getAnalyticsListener() != null) {
                                dataProvider.getAnalyticsListener().onImageShown();
                            }
                        }
                    })
                    .setImageRequest(imageRequest)
                    .build();

            // Replacing the controller swaps the image shown by the shared top-level drawable.
            draweeHolder.setController(controller);
        }
    }

    @Override
    public void resetRow() {
        // Only the id is cleared; text, counter and read state stay until the next setData.
        newsId = 0l;
    }

    /**
     * Word-wraps one string into at most MAX_LINES lines within a width and height, storing each
     * line as start and end indices into the text; drawLines then paints them, with an ellipsis on
     * the last one if the height cut the text.
     */
    public static class TextLayout {
        /**
         * Sets the size of both index arrays below.
         */
        private static int MAX_LINES = 0x100;

        private Paint paint;
        private Paint.FontMetricsInt fontMetrics;
        /**
         * Entry i holds the start and exclusive end of line i in text.
         */
        private int[] lineStarts = new int[MAX_LINES], lineEnds = new int[MAX_LINES];
        private int lineCount = 0;
        private int textHeight = 0;
        private Rect textBounds = new Rect();
        private String text = null;
        private boolean truncated = false;

        TextLayout(Paint p) {
            this.fontMetrics = p.getFontMetricsInt();
            this.paint = p;
        }

        /**
         * Splits the text into lines that fit into maxWidth; stops and marks the
         * layout as truncated once the lines no longer fit into maxHeight.
         */
        void layoutText(String text, int maxWidth, int maxHeight) {
            lineCount = 0;
            textHeight = 0;
            this.text = text;
            truncated = false;
            paint.getTextBounds("i", 0, 1, textBounds);
            paint.getFontMetricsInt(fontMetrics);

            // A first guess of how many characters fit, using the width of "i"; 600px over a 6px
            // "i" gives 100 characters, later shrunk to fit.
            int maxWidthChars = maxWidth / textBounds.width();
            int nextLineCount = maxWidthChars;

            int textLength = text.length();

            if (textLength <= 0) {
                return;
            }

            // Height of one line without leading; the ascent is negative, so it is negated.
            final int lineHeight = -fontMetrics.ascent + fontMetrics.descent;
            // Only the first line uses the character estimate; later lines start from the whole
            // rest of the text.
            int lineStart = 0, lineEnd = nextLineCount > textLength ? textLength : nextLineCount;

            while (true) {
                // skip leading whitespace of the line
                while (lineStart < textLength) {
                    char c0 = text.charAt(lineStart);
                    if (c0 == '\n' || c0 == '\r' || c0 == '\t' || c0 == ' ') {
                        lineStart += 1;
                    } else {
                        break;
                    }
                }

                // shrink the line until it fits and holds no line break; stops once the end no longer moves back
                int previousLineEnd = lineEnd + 1;
                // Each pass either moves lineEnd to a break point or back by one character. The
                // loop stops once the line fits with no newline inside, once lineEnd stops moving
                // back, or once it reaches lineStart.
                while (lineEnd < previousLineEnd && lineEnd > lineStart) {
                    final int newlineIndex = text.indexOf("\n", lineStart);

                    paint.getTextBounds(text, lineStart, lineEnd, textBounds);
                    if (!(newlineIndex >= lineStart && newlineIndex < lineEnd) && textBounds.width() <= maxWidth) {
                        break;
                    }

                    int spaceIndex;
                    // The break is a newline in the line if there is one, else the last space; a
                    // hyphen is preferred when the space lies at or before lineStart or before the
                    // hyphen.
                    if (newlineIndex >= lineStart && newlineIndex <= lineEnd - 1) {
                        spaceIndex = newlineIndex;
                    } else {
                        spaceIndex = text.lastIndexOf(" ", lineEnd - 1);
                        final int hypphenIndex = text.lastIndexOf("-", lineEnd - 2);
                        if (spaceIndex <= lineStart ||
                                (hypphenIndex >= lineStart && spaceIndex <= hypphenIndex)) {
                            spaceIndex = hypphenIndex > lineStart ? hypphenIndex : newlineIndex;
                        }
                    }

                    previousLineEnd = lineEnd;
                    // E.g. "hello world" too wide: space 5, last char 'd', so lineEnd becomes 6,
                    // and "hello " then fits and ends the loop.
                    if (spaceIndex >= lineStart && spaceIndex <= lineEnd - 1) {
                        final char lastChar = text.charAt(lineEnd - 1);
                        lineEnd = spaceIndex + (lastChar != '\n' && lastChar != ' ' ? 1 : 0);
                    } else {
                        lineEnd -= 1;
                    }
                }

                // Nothing fit, so laying out stops and keeps only the lines found so far.
                if (lineStart >= lineEnd) {
                    return;
                }

                // A trailing space or newline is dropped from the stored end, so the "hello " line
                // is stored as 0..5.
                int tail = 0;
                if (lineEnd < textLength) {
                    char lastChar = text.charAt(lineEnd - 1);
                    tail = (lastChar == '\n' || lastChar == ' ') ? 1 : 0;
                }

                // A line is kept only if it still fits in maxHeight; otherwise truncated is set so
                // drawLines ellipsizes the last kept line.
                if (textHeight + lineHeight <= maxHeight) {
                    lineStarts[lineCount] = lineStart;
                    lineEnds[lineCount] = lineEnd - tail;
                    lineCount += 1;

                    if ((lineCount <= MAX_LINES)) {
                        // Leading goes between lines only, so n lines take n times lineHeight plus
                        // n-1 leadings.
                        if (textHeight > 0) textHeight += fontMetrics.leading;
                        textHeight += lineHeight;

                        // Continues at lineEnd with the full remainder as the next candidate;
                        // reaching the text's end finishes the layout.
                        if (lineEnd < textLength) {
                            lineStart = lineEnd;
                            lineEnd = textLength;
                        } else {
                            return;
                        }
                    } else {
                        truncated = true;
                        return;
                    }

                } else {
                    truncated = true;
                    return;
                }
            }
        }

        void drawLines(Canvas canvas, int x, int y) {
            if (textHeight == 0) {
                return;
            }

            // Line pitch is ascent plus descent plus leading, matching what layoutText added to
            // textHeight.
            int ascent = -fontMetrics.ascent;
            int advance = fontMetrics.descent + fontMetrics.leading;
            // Turns the count into the index of the last line for the loop and ellipsis test
            // below.
            lineCount -= 1;

            for (int i = 0; i <= lineCount; i++) {
                int baseline = y + ascent;
                String line;
                // Only a truncated last line longer than three characters has its last three
                // replaced with "...".
                if (truncated && i == lineCount &&
                        lineEnds[i] - lineStarts[i] > 3) {
                    line = text.substring(lineStarts[i], lineEnds[i] - 3).concat("...");
                } else {
                    line = text.substring(lineStarts[i], lineEnds[i]);
                }

                canvas.drawText(line, x, baseline, paint);
                y = baseline + advance;
            }
        }
    }
}
