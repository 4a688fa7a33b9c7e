/*
 * Supplies the rows of a home-screen list widget of hot news, built as RemoteViews from an
 * Appwidget object loaded from storage. onGetViewFactory reads the image size and the night tint
 * into fields, then creates HotNewsFactory. Its loadData runs on construction and on each
 * onDataSetChanged: it refreshes the alpha, layout and night-mode preferences and replaces the
 * shared appwidget only when loading succeeds, sorting it by priority first. getViewAt turns each
 * news item into a row with a tinted background, text colored by read state and, in the big
 * layout, a color-filtered image, and it adds one trailing footer row. Row clicks carry fill-in
 * intents that open MainBlocksActivity.
 */
package ru.pelraro.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;

import ru.pelraro.contentapps.engine.R;
import ru.pelraro.contentapps.engine.ThemeColors;
import ru.pelraro.contentapps.engine.activity.MainBlocksActivity;
import ru.pelraro.contentapps.engine.beans.appwidget.Appwidget;
import ru.pelraro.contentapps.engine.beans.appwidget.News;
import ru.pelraro.contentapps.engine.utils.ColorFilters;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.arch.deprecated.AppPrefs;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.mailnews.arch.models.ArticleFaceParcelable;
import ru.pelraro.mailnews.arch.models.ArticleTypeParcelable;
import ru.pelraro.util.log.Level;
import ru.pelraro.util.log.Log;
import ru.pelraro.util.log.LogTag;

@LogTag(tag = "Appwidget4x2RemoteViewService", level = Level.D)
public class Appwidget4x2RemoteViewService extends RemoteViewsService {

    private static final Log log = Log.getLog(Appwidget4x2RemoteViewService.class);
    /**
     * Stays null until a load succeeds; while it is null, getCount reports no rows, so getViewAt
     * is not asked for any.
     */
    private Appwidget appwidget;
    private float imageWidth;
    private boolean nightTheme;
    private float imageHeight;
    /**
     * A percentage that is turned into an alpha byte as round(alphaPercent * 255 / 100).
     */
    private int alphaPercent;
    private int nightTint;
    private boolean bigLayout;

    @Override
    public RemoteViewsFactory onGetViewFactory(Intent intent) {
        log.d("onGetViewFactory");
        imageWidth = getResources().getDimension(R.dimen.appwidget_listitem_image_width);
        imageHeight = getResources().getDimension(R.dimen.appwidget_listitem_image_height);
        // Hex "1a" parses to 26, so night backgrounds use rgb(26, 26, 26), while day backgrounds
        // use 255 for each channel.
        nightTint = Integer.parseInt("1a", 16);
        return new HotNewsFactory();
    }

    private class HotNewsFactory implements RemoteViewsFactory {

        public HotNewsFactory() {
            loadData();
        }

        public void onCreate() {
            log.d("onCreate");
        }

        private void loadData() {
            log.d("updateData");
            alphaPercent = AppPrefs.getInstance().getWidgetAlpha();
            bigLayout = AppPrefs.getInstance().isWidgetBigLayout();
            nightTheme = AppPrefs.getInstance().isWidgetNightMode();
            // A null result keeps the previous appwidget and its order, so a failed refresh leaves
            // the last list on screen.
            final Appwidget appwidget = UtilsBase.loadAppwidget(Appwidget4x2RemoteViewService.this, mapper);
            if (appwidget != null) {
                // Sorts the loaded list in place before it is published to the field, so getViewAt
                // always indexes the priority order.
                Collections.sort(appwidget.getHotNews(), newsComparator);
                Appwidget4x2RemoteViewService.this.appwidget = appwidget;
                log.d("updateData  = " + appwidget.hashCode());
            }
        }

        public void onDataSetChanged() {
            log.d("onDataSetChanged");
            loadData();
        }

        @Override
        public void onDestroy() {

        }

        @Override
        public int getCount() {
            // The extra row is the footer. For example, 5 news items give 6 rows: positions 0 to 4
            // are news and position 5 is the footer.
            return appwidget == null ? 0 : appwidget.getHotNews().size() + 1;
        }

        @Override
        public RemoteViews getViewAt(int position) {
            final RemoteViews remoteViews;
            log.d("changeParentId view for position = " + position);
            if (position >= appwidget.getHotNews().size()) {
                remoteViews =
                        new RemoteViews(getPackageName(),
                                R.layout.appwidget_item_footer);
                // Same alpha rule as the rows; for example, 50 percent gives 127.5, which rounds
                // to 128.
                remoteViews.setInt(R.id.appwidget_footer,
                        "setBackgroundColor",
                        Color.argb(Math.round(alphaPercent * 255.f / 100.f),
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255)
                );
                Intent fillInIntent = buildAllNewsIntent();
                remoteViews.setOnClickFillInIntent(R.id.appwidget_footer,
                        fillInIntent);
            } else {
                // Chooses one of four item layouts from two flags: big or small, and night or day.
                remoteViews =
                        new RemoteViews(getPackageName(),
                                bigLayout ?
                                        nightTheme ? R.layout.appwidget4x2_normal_item_night : R.layout.appwidget4x2_normal_item
                                        : nightTheme ? R.layout.appwidget4x2_small_item_night : R.layout.appwidget4x2_small_item);
                remoteViews.setInt(R.id.appwidget_item,
                        "setBackgroundColor",
                        Color.argb(Math.round(alphaPercent * 255.f / 100.f),
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255)
                );
                // In the big layout the inner background is fully transparent, so only the outer
                // item background shows. In the small layout it gets the same translucent color.
                remoteViews.setInt(R.id.appwidget_inner_item,
                        "setBackgroundColor",
                        Color.argb(bigLayout ? 0 :
                                Math.round(alphaPercent * 255.f / 100.f),
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255,
                                nightTheme ? nightTint : 255)
                );
                // The divider is opaque black at night and light gray by day. The big layout
                // colors its own divider and hides the small one; INVISIBLE still keeps the small
                // divider's space.
                if (bigLayout) {
                    remoteViews.setInt(R.id.appwidget_item_divider_big,
                            "setBackgroundColor",
                            nightTheme ? Color.parseColor("#ff000000") : Color.parseColor("#fff0f0f0"));
                    remoteViews.setViewVisibility(R.id.appwidget_item_divider_small, View.INVISIBLE);
                } else {
                    remoteViews.setInt(R.id.appwidget_item_divider_small,
                            "setBackgroundColor",
                            nightTheme ? Color.parseColor("#ff000000") : Color.parseColor("#fff0f0f0"));
                }
                Intent fillInIntent = buildArticleIntent(Appwidget4x2RemoteViewService.this, appwidget.getHotNews()
                        .get(position));
                // The click target depends on the layout because each layout has its own container
                // id.
                remoteViews.setOnClickFillInIntent(bigLayout ? R.id.appwidget_item_container_big : R.id.appwidget_item_container_small, fillInIntent);
                remoteViews.setTextViewText(R.id.appwidget_listitem_text,
                        appwidget.getHotNews().get(position).getTitle());
                // The stored date is multiplied by 1000 before formatting, so it is treated as
                // seconds and turned into milliseconds. The subtext reads "date, source".
                remoteViews.setTextViewText(
                        R.id.appwidget_listitem_subtext,
                        String.format(Locale.ENGLISH, "%s, %s",
                                UtilsBase
                                        .formatDate(appwidget
                                                .getHotNews().get(position).getDate() * 1000L),
                                appwidget.getHotNews()
                                        .get(position)
                                        .getSourceName())
                );
                // Title and subtitle colors both depend on whether the article is marked read and
                // on night mode.
                remoteViews.setTextColor(R.id.appwidget_listitem_text,
                        ThemeColors.getTitleColor(AppPrefs.getInstance().isArticleRead(
                                        appwidget.getHotNews().get(position).getId()),
                                nightTheme)
                );
                remoteViews.setTextColor(R.id.appwidget_listitem_subtext,
                        ThemeColors.getSubtitleColor(AppPrefs.getInstance().isArticleRead(
                                        appwidget.getHotNews().get(position).getId()),
                                nightTheme)
                );
                String imageUrl = appwidget.getHotNews().get(position).getImageC();
                // Images appear only in the big layout and only when the item has an image URL;
                // otherwise the image view is removed from the layout.
                if (!bigLayout || TextUtils.isEmpty(imageUrl)) {
                    remoteViews.setViewVisibility(R.id.appwidget_listitem_image, View.GONE);
                } else {
                    try {
                        final Bitmap bitmap = UtilsBase.loadBitmap(imageUrl, (BitmapFactory.Options) null);
                        if (bitmap != null) {
                            // Redraws the loaded bitmap onto a new ARGB_8888 copy through a color
                            // filter chosen by read state, so read and unread images look
                            // different.
                            final Bitmap changedBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
                            final Canvas canvas = new Canvas(changedBitmap);
                            final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                            paint.setColorFilter(AppPrefs.getInstance().isArticleRead(appwidget.getHotNews().get(position).getId())
                                    ? ColorFilters.getInstance().getReadFilter() : ColorFilters.getInstance().getUnreadFilter());
                            canvas.drawBitmap(bitmap, 0, 0, paint);
                            remoteViews.setImageViewBitmap(R.id.appwidget_listitem_image, changedBitmap);
                            remoteViews.setViewVisibility(R.id.appwidget_listitem_image, View.VISIBLE);
                        } else {
                            remoteViews.setViewVisibility(R.id.appwidget_listitem_image, View.GONE);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        remoteViews.setViewVisibility(R.id.appwidget_listitem_image, View.GONE);
                    }
                }
            }
            return remoteViews;
        }

        /**
         * Builds the article intent, encodes it into its own data Uri, and then copies that Uri
         * onto an intent for MainBlocksActivity with the run-article action, a start time and the
         * widget type. FILL_IN_DATA makes fillIn copy the data.
         */
        private Intent buildArticleIntent(Context context, News data) {
            ArticleFaceParcelable parcelable = ArticleFaceParcelable.builder()
                    .id(data.getId())
                    .title(data.getTitle())
                    .preview(data.getTextPreview())
                    .date(data.getDate())
                    .image(data.getImageFull())
                    .url(data.getUrl())
                    .rubricName(data.getRubricTitle())
                    .type(ArticleTypeParcelable.TEXT)
                    .haveAd(true)
                    .haveServiceBanner(false)
                    .build();
            Intent intent = new SupportActivityDelegate.ArticleIntentBuilder(context, parcelable)
                    .setFromPush(false)
                    .setThrought(SupportActivityDelegate.Through.WIDGET)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    .setBackToMain(true)
                    .build();
            // Storing the intent's full URI as its data gives each article a distinct data Uri,
            // and that Uri is what fillIn carries over.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            Intent tmpIntent = new Intent(context, MainBlocksActivity.class);
            tmpIntent.setAction("ru.pelraro.widget.ACTION_RUN_ARTICLE");
            tmpIntent.putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", System.currentTimeMillis());
            tmpIntent.putExtra("ru.pelraro.mailnews.extras.WIDGET_TYPE", "4_2");
            tmpIntent.fillIn(intent, Intent.FILL_IN_DATA);
            return tmpIntent;
        }

        private Intent buildAllNewsIntent() {
            Intent intent = new Intent(Appwidget4x2RemoteViewService.this, MainBlocksActivity.class);
            intent.setAction("ru.pelraro.mailnews.actions.RUN_ALLHOTNEWS");
            // The same self-URI data is applied to the footer's intent.
            intent.setData(Uri.parse(intent.toUri(Intent.URI_INTENT_SCHEME)));
            return intent;
        }

        @Override
        public RemoteViews getLoadingView() {
            // Reads the preferences directly instead of using the fields, and builds the same
            // background color rule for the progress placeholder.
            final RemoteViews remoteViews =
                    new RemoteViews(getPackageName(),
                            R.layout.widget_empty_progress);
            final int alphaPercent = AppPrefs.getInstance().getWidgetAlpha();
            final boolean nightTheme = AppPrefs.getInstance().isWidgetNightMode();
            final int nightTint = Integer.parseInt("1a", 16);
            remoteViews.setInt(R.id.widget_empty_background,
                    "setBackgroundColor",
                    Color.argb(Math.round(alphaPercent * 255.f / 100.f),
                            nightTheme ? nightTint : 255,
                            nightTheme ? nightTint : 255,
                            nightTheme ? nightTint : 255)
            );

            return remoteViews;
        }

        @Override
        public int getViewTypeCount() {
            // Has to cover every layout getViewAt can return: the footer plus the four item
            // layouts.
            return 6;
        }

        @Override
        public long getItemId(int position) {
            // Ids are row positions, which hasStableIds declares stable.
            return position;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

    }

    /**
     * Orders by ascending priority; for example, priorities 3 and 1 give 3 - 1 = 2, which is
     * positive, so the item with priority 1 comes first.
     */
    private static final Comparator<? super News> newsComparator = new Comparator<News>() {
        @Override
        public int compare(News left, News right) {
            return comparePriority(left, right);
        }

        public int comparePriority(News left, News right) {
            return left.getPriority() - right.getPriority();
        }
    };

    /**
     * Shared by every factory and passed to UtilsBase.loadAppwidget for each load.
     */
    private static final ObjectMapper mapper = new ObjectMapper();
}
