/*
 * Renders one news item as an image with a photo counter, a wrapped title and a one-line subtext
 * painted over its lower edge. Either setData overload defers binding to the next animation frame.
 * There it scales text by the app's text-size level, decides on a play icon, lays out the title
 * and starts a Glide load. Each load is tagged with its URL's hash in imageKey, and results whose
 * key no longer matches are dropped. Arrived bitmaps get the title background and an optional play
 * icon baked in. onDraw greys out items marked read, and sizes come from viewBounds, which only
 * onLayout fills.
 */
package ru.pelraro.contentapps.engine.widgets;

import android.content.ContentValues;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.bumptech.glide.Priority;
import com.bumptech.glide.f.b.g;
import com.bumptech.glide.g.b;
import com.bumptech.glide.g_2;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ru.pelraro.contentapps.engine.AppResources;
import ru.pelraro.contentapps.engine.adapters.ContentListAdapter;
import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GenericNewsBean;
import ru.pelraro.contentapps.engine.beans.RelatedNews;
import ru.pelraro.contentapps.engine.interfaces.NewsItemView;
import ru.pelraro.contentapps.engine.loaders.ContentTypes;
import ru.pelraro.contentapps.engine.managers.AppStateManager;
import ru.pelraro.contentapps.engine.utils.UtilsBase;

public class MailnewsBigimageView extends ImageView implements NewsItemView {
	/**
	 * Indexed by the font attributes, so their values must lie in 0..3; the defaults pick Medium
	 * for title and subtext and Bold for the counter.
	 */
	private static final String[] fontPaths = {"fonts/Roboto-Light.ttf", "fonts/Roboto-Regular.ttf", "fonts/Roboto-Medium.ttf", "fonts/Roboto-Bold.ttf"};
	/**
	 * Hash of the URL most recently passed to loadImage; bitmaps arriving for any other hash are
	 * ignored.
	 */
	private int imageKey;
	private String subtext;
	private String title;
	private TextPaint subtextPaint;
	private TextPaint titlePaint;
	private TextPaint counterPaint;
	private Drawable backgroundDrawable;
	private Drawable placeholderDrawable;
	private Drawable playIconDrawable;
	private boolean onlyTitle;
	/**
	 * Photo count shown at the bottom right; -1 means none, and only values above zero are drawn.
	 */
	private int counter;
	private boolean showPlayIcon = false;
	private long newsId;
	/**
	 * Filled from onLayout in parent coordinates, so only its width and height are used here; it
	 * stays empty until the first layout.
	 */
	private Rect viewBounds;
	private Rect subtextBounds;
	private Rect counterBounds;
	// Text metrics

	private int subtextColor;
	private int readSubtextColor;
	private float subtextSize;
	private Typeface subtextTypeface;
	private int titleColor;
	private int readTitleColor;
	private float titleSize;
	private Typeface titleTypeface;
	private int counterColor;
	private float counterSize;
	private Typeface counterTypeface;
	private int sidePadding;
	// Temp rectangles
	private Rect tempBounds;
	private int horizontalPadding;
	private int bottomPadding;
	private Layout titleLayout;

	private float subtextMarginBottom;
	/**
	 * Target of the latest load; its captured key lets loadImage skip restarting a load for the
	 * same URL.
	 */
	private BitmapTarget pendingTarget;
	/**
	 * Built once in initView: half saturation followed by alpha scaled to 0.6, so an opaque pixel
	 * drawn for a read item ends up at alpha 153.
	 */
	private ColorMatrix grayMatrix;
	private ColorFilter grayFilter;

	public MailnewsBigimageView(Context context) {
		super(context);
		initView(null, 0);
	}

	public MailnewsBigimageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView(attrs, 0);
	}

	public MailnewsBigimageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initView(attrs, defStyle);
	}

	/**
	 * Records the size only when it changes; later title layouts and image loads read it from
	 * viewBounds.
	 */
	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);

		if (changed) {
			viewBounds.set(left, top, right, bottom);
		}

	}

	/**
	 * Shared by all three constructors; attributes from the MailnewsRow styleable are read and
	 * turned into paints before the drawables and dimensions are loaded.
	 */
	private void initView(AttributeSet attrs, int defStyle) {
		final TypedArray array = getContext().obtainStyledAttributes(attrs, AppResources.styleable.MailnewsRow, defStyle, 0);
		if (array != null) {
			readAttributes(array);
			createPaints();
		}
		array.recycle();

		// The theme-aware getDrawable overload exists only from API 23, hence the version branch.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			backgroundDrawable = getContext().getResources().getDrawable(AppResources.drawable.big_icon_title_background, getContext().getTheme());
			placeholderDrawable = getContext().getResources().getDrawable(AppResources.drawable.big_icon_title_background, getContext().getTheme());
			playIconDrawable = getResources().getDrawable(AppResources.drawable.ic_play_big, getContext().getTheme());

		} else {
			backgroundDrawable = getContext().getResources().getDrawable(AppResources.drawable.big_icon_title_background);
			placeholderDrawable = getContext().getResources().getDrawable(AppResources.drawable.big_icon_title_background);
			playIconDrawable = getResources().getDrawable(AppResources.drawable.ic_play_big);
		}
		viewBounds = new Rect();
		subtextBounds = new Rect();
		counterBounds = new Rect();
		// Starts with no counter until updateCounter sees a photo section.
		counter = -1;

		sidePadding = Math.round(getResources().getDimension(AppResources.dimen.shared_bigimage_sidepadding));
		tempBounds = new Rect();
		// Side and horizontal padding share one value; the title inset and counter use
		// horizontalPadding while the subtext x uses sidePadding.
		horizontalPadding = sidePadding;
		bottomPadding = Math.round(getResources().getDimension(AppResources.dimen.shared_bigimage_bottompadding));
		subtextMarginBottom = getResources().getDimension(AppResources.dimen.shared_bigimage_subtext_margin_bottom);

		grayMatrix = new ColorMatrix();
		grayMatrix.setSaturation(0.5f);
		ColorMatrix alphaMatrix = new ColorMatrix();
		alphaMatrix.setScale(1f, 1f, 1f, 0.6f);
		grayMatrix.postConcat(alphaMatrix);
		grayFilter = new ColorMatrixColorFilter(grayMatrix);

	}

	/**
	 * Read and unread colours are kept apart so onDraw can switch the paints each frame without
	 * re-reading attributes. Both read colours come from the same attribute, defaulting to light
	 * grey for the subtext and 0xFF999999 for the title.
	 */
	private void readAttributes(TypedArray array) {

		subtextColor = array.getColor(AppResources.styleable.MailnewsRow_mailnews_subtext_color, 0xFF999999);
		subtextSize = array.getDimension(AppResources.styleable.MailnewsRow_mailnews_subtext_size, getContext().getResources().getDimension(AppResources.dimen.shared_bigimage_time_text_size));
		readSubtextColor = array.getColor(AppResources.styleable.MailnewsRow_mailnews_read_textcolor, Color.LTGRAY);
		subtextTypeface = Typeface.createFromAsset(getContext().getAssets(), getFontPath(array.getInt(AppResources.styleable.MailnewsRow_mailnews_font, 2)));

		titleColor = array.getColor(AppResources.styleable.MailnewsRow_mailnews_title_textColor, 0xFF333333);
		titleSize = array.getDimension(AppResources.styleable.MailnewsRow_mailnews_title_textSize, getContext().getResources().getDimension(AppResources.dimen.shared_bigimage_title_text_size));
		readTitleColor = array.getColor(AppResources.styleable.MailnewsRow_mailnews_read_textcolor, 0xFF999999);
		titleTypeface = Typeface.createFromAsset(getContext().getAssets(), getFontPath(array.getInt(AppResources.styleable.MailnewsRow_mailnews_title_font, 2)));

		onlyTitle = array.getBoolean(AppResources.styleable.MailnewsRow_only_title, false);

		counterColor = array.getColor(AppResources.styleable.MailnewsRow_mailnews_counter_textColor, Color.WHITE);
		counterSize = array.getDimension(AppResources.styleable.MailnewsRow_mailnews_counter_textSize, getContext().getResources().getDimension(AppResources.dimen.shared_bigimage_counter_textSize));
		counterTypeface = Typeface.createFromAsset(getContext().getAssets(), getFontPath(array.getInt(AppResources.styleable.MailnewsRow_mailnews_photoCount_font, 3)));
	}

	private String getFontPath(int fontId) {
		return fontPaths[fontId];
	}

	private void createPaints() {

		subtextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		subtextPaint.setColor(subtextColor);
		subtextPaint.setTextSize(subtextSize);
		subtextPaint.setTypeface(subtextTypeface);

		titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		titlePaint.setColor(titleColor);
		titlePaint.setTextSize(titleSize);
		titlePaint.setTypeface(titleTypeface);

		counterPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		counterPaint.setColor(counterColor);
		counterPaint.setTextSize(counterSize);
		counterPaint.setTypeface(counterTypeface);

	}

	/**
	 * Takes the spec sizes as given whatever their mode, so the parent alone fixes the size; an
	 * UNSPECIFIED spec can yield zero.
	 */
	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
	}

	/**
	 * Read state is looked up on every draw rather than at bind time, so marking an item read
	 * shows on the next redraw without rebinding.
	 */
	@Override
	protected void onDraw(Canvas canvas) {

		if (AppStateManager.getInstance().isRead(newsId)) {
			setColorFilter(grayFilter);
			subtextPaint.setColor(readSubtextColor);
			titlePaint.setColor(readTitleColor);
		} else {
			setColorFilter(null);
			subtextPaint.setColor(subtextColor);
			titlePaint.setColor(titleColor);
		}
		// The colour filter applies only to the image drawn here, so the overlay text painted
		// afterwards is not filtered.
		super.onDraw(canvas);

		int ss = canvas.save();
		drawOverlay(canvas);
		canvas.clipRect(viewBounds);
		canvas.restoreToCount(ss);
	}

	/**
	 * Positions are relative to the view's own size: the counter's baseline and the title's bottom
	 * both sit bottomPadding above the bottom edge, and the subtext baseline sits
	 * subtextMarginBottom above the title's top.
	 */
	private void drawOverlay(Canvas canvas) {
		int saveCount = canvas.save();
		String s;
		//draw counter
		if (counter > 0) {
			s = String.valueOf(counter);
			counterPaint.getTextBounds(s, 0, s.length(), counterBounds);
			// Right-aligned: with width 720, padding 32 and a text 40 wide, the text starts at x
			// 648.
			canvas.drawText(s, viewBounds.width() - horizontalPadding - counterBounds.width(), viewBounds.height() - bottomPadding, counterPaint);
		}

		// draw title
		if (titleLayout != null) {
			int titleSaveCount = canvas.save();
			// Moves the origin so the layout's last line ends bottomPadding above the view's
			// bottom.
			canvas.translate(horizontalPadding, viewBounds.height() - titleLayout.getHeight() - bottomPadding);
			titleLayout.draw(canvas);
			canvas.restoreToCount(titleSaveCount);
		}

		//draw subtext
		if (!onlyTitle && !TextUtils.isEmpty(subtext)) {
			subtextPaint.getTextBounds(subtext, 0, subtext.length(), subtextBounds);
			// Without a title the subtext drops to where the title would have ended, minus the
			// same margin.
			float y = titleLayout != null ? viewBounds.height() - titleLayout.getHeight() - bottomPadding - subtextMarginBottom : viewBounds.height() - bottomPadding - subtextMarginBottom;
			canvas.drawText(subtext, subtextBounds.left + sidePadding, y, subtextPaint);

		}
		canvas.restoreToCount(saveCount);
	}

	/**
	 * Runs the binding on the next animation frame, so fields change on the UI thread between
	 * draws and values is read at that later time.
	 */
	@Override
	public void setData(ContentListAdapter adapter, AbstractRowForListView rowAdapter, ContentValues values, boolean isRow) {
		ViewCompat.postOnAnimation(this, new Runnable() {
			@Override
			public void run() {
				subtext = UtilsBase.getSubtext(values);
				// Each text-size level adds 1.8 px, so level 2 on a 14 px base gives 17.6 px;
				// sizes are recomputed from the base each bind, never accumulated.
				subtextPaint.setTextSize(subtextSize + (1.8f * AppStateManager.getInstance().getTextSizeLevel()));
				titlePaint.setTextSize(titleSize + (1.8f * AppStateManager.getInstance().getTextSizeLevel()));
				// Order matters: detectVideo must run before bindImage, which picks a video
				// thumbnail URL from showPlayIcon, and updateCounter before layoutTitle, which
				// narrows the title by the counter's width.
				detectVideo(values, isRow);
				updateCounter(values);

				layoutTitle(values.getAsString("title"));
				bindImage(rowAdapter, values);


			}
		});
	}

	/**
	 * Only section 5 carries a count, taken from the parentid column and narrowed to int; for
	 * other sections counter keeps its previous value until resetCounter.
	 */
	private void updateCounter(ContentValues values) {
		if (values != null) {
			Integer section = values.getAsInteger("section");
			if (section != null && section == 5) {
				counter = values.getAsLong("parentid").intValue();
				String s = String.valueOf(counter);
				counterPaint.getTextBounds(s, 0, s.length(), counterBounds);
			}
		}
	}


	/**
	 * Infographic rows only swap the image and leave title, subtext and icon as they were; any
	 * other row needs both rowData and values to be non-null.
	 */
	@Override
	public void setData(ContentListAdapter adapter, AbstractRowForListView rowData, RelatedNews values, boolean isVideo) {

		ViewCompat.postOnAnimation(this, new Runnable() {
			@Override
			public void run() {
				if (rowData != null && rowData.getContentInfo() != null && rowData.getContentInfo().subtype == ContentListAdapter.ContentSubtype.INFOGRAPHIC) {
					// Uses the getImgAInfographic URL and falls back to getImgOriginInfographic
					// when it is null or empty; values must be a GenericNewsBean here.
					loadImage(rowData.getPriority(), ((GenericNewsBean) values)
							.getImgAInfographic() == null || ((GenericNewsBean) values).getImgAInfographic().isEmpty() ? ((GenericNewsBean) values)
							.getImgOriginInfographic() : ((GenericNewsBean) values).getImgAInfographic());
				} else if (values != null && rowData != null) {

					subtext = String.valueOf(UtilsBase.getRelatedSubtext(values));
					subtextPaint.setTextSize(subtextSize + (1.8f * AppStateManager.getInstance().getTextSizeLevel()));
					titlePaint.setTextSize(titleSize + (1.8f * AppStateManager.getInstance().getTextSizeLevel()));
					showPlayIcon = isVideo;

					layoutTitle(values.getTitle());
					bindImage(rowData, values);
				}

			}
		});

	}

	/**
	 * ContentValues rows pick a video or regular image URL by showPlayIcon; any other object is
	 * cast to RelatedNews.
	 */
	private void bindImage(final AbstractRowForListView rowData, Object values) {
		String imageUrl = null;
		if (values instanceof ContentValues) {
			if (showPlayIcon) {
				imageUrl = UtilsBase.getVideoImageUrl((ContentValues) values, rowData.getImageType());
			} else {
				imageUrl = UtilsBase.getImageUrl(rowData.getImageType(), (ContentValues) values);
			}
		} else {
			imageUrl = UtilsBase.getRelatedImageUrl(rowData.getImageType(), (RelatedNews) values);
		}
		loadImage(rowData.getPriority(), imageUrl);
	}

	/**
	 * A new load starts only when no load is pending or the URL's hash differs, so rebinding the
	 * same item keeps its current image instead of showing the placeholder again. Disk caching
	 * uses DiskCacheStrategy.ALL and the target is sized to the current view bounds.
	 */
	private void loadImage(Priority priority, String imageUrl) {
		// Set before the target is built, because the BitmapTarget constructor captures this
		// value.
		imageKey = imageUrl.hashCode();
		if (pendingTarget == null || imageKey != pendingTarget.imageKey) {
			super.setImageDrawable(placeholderDrawable);
			pendingTarget = g_2.b(getContext().getApplicationContext()).a(imageUrl).h().a(DiskCacheStrategy.ALL).a(new b(imageUrl)).a().c().a(priority).a(new BitmapTarget(viewBounds.width(), viewBounds.height()));
		}
	}

	/**
	 * Width left for text is the view width minus three paddings and the counter width: 720 - 3×32
	 * - 40 = 584 px. Null or empty text clears the layout so no title is drawn; either way a
	 * redraw is scheduled.
	 */
	private void layoutTitle(String text) {
		title = text;

		if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(title)) {
			titleLayout = new StaticLayout(title, 0, title.length(), titlePaint, viewBounds.width() - horizontalPadding * 3 - counterBounds.width(), Layout.Alignment.ALIGN_NORMAL, 1f, 1f, false);

		} else {
			titleLayout = null;
		}
		ViewCompat.postInvalidateOnAnimation(this);
	}


	/**
	 * Checks in order: the caller's flag wins, then section 10, then an itemtype equal to the
	 * VIDEO ordinal, then a ctype matching CTYPE_VIDEO ignoring case; with none of these present
	 * the flag stays false.
	 */
	private void detectVideo(ContentValues values, boolean video) {
		Integer section = values.getAsInteger("section");
		showPlayIcon = video;
		if (showPlayIcon) {

		} else if (section != null && (section == 10)) {
			showPlayIcon = true;

		} else if (values.containsKey("itemtype")) {
			int type = values.getAsInteger("itemtype");
			int videoType = FavBloc.Type.VIDEO.ordinal();
			showPlayIcon = (type == videoType);

		} else if (values.containsKey("ctype")) {
			String contentType = values.getAsString("ctype");
			showPlayIcon = (ContentTypes.CTYPE_VIDEO.equalsIgnoreCase(contentType));

		}
	}

	/**
	 * No redraw is requested; the new id takes effect at the next onDraw's read check.
	 */
	@Override
	public void setNewsId(long newsId) {
		this.newsId = newsId;

	}

	@Override
	public void resetCounter() {
		counter = -1;
	}

	/**
	 * Called from BitmapTarget with the key the load was started under; a mismatch means the view
	 * was rebound meanwhile and the bitmap is discarded.
	 */
	public void setImageBitmap(final Bitmap bitmap, final int imageKey) {
		if (this.imageKey == imageKey) {
			Bitmap b = composeBitmap(bitmap);
			applyBitmap(b, getImageKey());
		}
	}

	/**
	 * Paints the source into a same-sized ARGB_8888 copy under the view's transform matrix,
	 * stretches the title background over all of it and, for video, adds the play icon. Any
	 * Throwable, including running out of memory, makes it return null, and that null is what gets
	 * set as the image.
	 */
	private Bitmap composeBitmap(final Bitmap sourceBitmap) {
		Bitmap result = null;
		try {
			result = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_8888);
			Canvas canvas = new Canvas(result);
			Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
			canvas.concat(getMatrix());
			canvas.drawBitmap(sourceBitmap, 0, 0, p);

			getBackgroundDrawable().setBounds(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight());
			getBackgroundDrawable().draw(canvas);
			if (showPlayIcon) {

				// distance from the bitmap bottom to the play icon's centre line
				int bottom;
				if (titleLayout != null) {
					// bottom is the gap from the bitmap's bottom to the icon's bottom edge, which
					// centres the icon half a title height above the middle. With bitmap 600, view
					// 400, title 100, icon 80: 100 + 100 + 150 - 40 = 310, so the icon spans
					// 210..290, centred at 250; without a title it centres at 300.
					bottom = (sourceBitmap.getHeight() - viewBounds.height()) / 2 + titleLayout.getHeight() + (viewBounds.height() - titleLayout.getHeight()) / 2 - playIconDrawable.getIntrinsicHeight() / 2;
				} else bottom = sourceBitmap.getHeight() / 2 - playIconDrawable.getIntrinsicHeight() / 2;
				playIconDrawable.setBounds(sourceBitmap.getWidth() / 2 - playIconDrawable.getIntrinsicWidth() / 2, sourceBitmap.getHeight() - bottom - playIconDrawable.getIntrinsicHeight(), sourceBitmap.getWidth() / 2 + playIconDrawable.getIntrinsicWidth() / 2, sourceBitmap.getHeight() - bottom);
				playIconDrawable.draw(canvas);

			}

		} catch (Throwable t) {
			result = null;
		}

		return result;
	}


	/**
	 * Swaps in the bitmap only while the key still matches, then schedules a redraw for the next
	 * frame.
	 */
	private void applyBitmap(final Bitmap bitmap, final int imageKey) {

		if (this.imageKey == imageKey) {
			super.setImageBitmap(bitmap);

			ViewCompat.postInvalidateOnAnimation(this);
		}
	}

	/**
	 * Load target bound to the view's key at the moment the load started; the inherited
	 * constructor receives the requested width and height.
	 */
	private class BitmapTarget extends g<Bitmap> {
		private int imageKey;

		public BitmapTarget(int width, int height) {
			super(width, height);
			imageKey = getImageKey();
		}

		@Override
		public void a(Exception e, Drawable errorDrawable) {
			super.a(e, errorDrawable);
		}

		@Override
		public void a(Bitmap resource, com.bumptech.glide.f.a.c<? super Bitmap> animation) {
			// Delivers the bitmap only if the view still wants this key; a load that finished for
			// an outdated URL is dropped here.
			if (getImageKey() == imageKey) {

				setImageBitmap(resource, imageKey);
			}
		}
	}

	private Drawable getBackgroundDrawable() {
		return backgroundDrawable;
	}

	private int getImageKey() {
		return imageKey;
	}


}
