/*
 * Feeds a home-screen collection view. onDataSetChanged reads the widget's dark-mode and image
 * settings and rebuilds the list from the stored first page of each visible rubric of the widget,
 * in the order getAppWidgetRubrics returns them; getCount, getItemId and getViewAt then read that
 * list. Each row takes one of four layouts and may show a scaled picture. It also gets a fill-in
 * intent carrying an open-news request, with the news packed as an ArticleFace.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.RemoteViews;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.List;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.di.AppComponent;
import ru.pelraro.mailnews.arch.models.AppWidgetType;
import ru.pelraro.mailnews.arch.models.ArticleFace;
import ru.pelraro.mailnews.arch.models.ArticleType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.utils.BitmapUtils;

/**
 * The resizable widget's news list: the stored first page of each rubric the widget shows, in the
 * widget's rubric order. A lead news (main) has the large picture, the others a small one beside
 * the title; dark rows have light text. A row's tap fills the list's TEMPLATE broadcast with the
 * open-news request and the news.
 */
public class WidgetLayouts implements RemoteViewsService.RemoteViewsFactory {
    /**
     * Extras and action value for each row's fill-in intent, which the system merges into the
     * list's pending-intent template on a tap.
     */
    static final String EXTRA_ACTION = "ru.pelraro.mailnews.extras.ACTION";
    static final String EXTRA_ARTICLE_FACE = "ru.pelraro.mailnews.extras.ARTICLE_FACE";
    static final String ACTION_USER_OPEN_NEWS = "ru.pelraro.appwidget.action.USER_OPEN_NEWS";

    private final Context context;
    private final int appWidgetId;
    private final AppWidgetType type;
    /**
     * Replaced whole by onDataSetChanged and emptied by onDestroy; getViewAt and getItemId index
     * into it by position.
     */
    private final List<RubricPageNews> news = new ArrayList<>();
    private boolean dark;
    private boolean images;

    public WidgetLayouts(Context context, int appWidgetId, AppWidgetType type) {
        this.context = context;
        this.appWidgetId = appWidgetId;
        this.type = type;
    }

    /**
     * Lead or plain by main, light or dark by dark: four layouts, matching getViewTypeCount's 4;
     * main true with dark false gives the light lead layout.
     */
    public static int listItemLayoutId(boolean main, boolean dark) {
        if (main) {
            return dark ? R.layout.resizable_appwidget_list_item_main_dark : R.layout.resizable_appwidget_list_item_main;
        }
        return dark ? R.layout.resizable_appwidget_list_item_dark : R.layout.resizable_appwidget_list_item;
    }

    @Override
    public void onCreate() {
    }

    @Override
    public void onDataSetChanged() {
        AppComponent component = ((MailNewsApplication) context.getApplicationContext()).getComponent();
        dark = component.getPreferencesService().isAppWidgetDarkMode(appWidgetId);
        images = component.getPreferencesService().isImagesEnabled();
        DatabaseService database = component.getDatabaseService();
        RubricPageStore pages = new RubricPageStore(database);
        // Loading into a local list first keeps the old rows in place if a lookup throws midway.
        List<RubricPageNews> loaded = new ArrayList<>();
        for (Rubric rubric : database.getAppWidgetRubrics(appWidgetId)) {
            // A visibility of null counts as hidden, like false.
            if (Boolean.TRUE.equals(rubric.getVisibility())) {
                // Only page 1 of each rubric is read; a rubric with no stored page returns null
                // and adds no rows.
                List<RubricPageNews> page = pages.load(NewsEntityKey.create(rubric.getId(), 1));
                if (page != null) {
                    loaded.addAll(page);
                }
            }
        }
        news.clear();
        news.addAll(loaded);
    }

    @Override
    public void onDestroy() {
        news.clear();
    }

    @Override
    public int getCount() {
        return news.size();
    }

    @Override
    public RemoteViews getViewAt(int position) {
        RubricPageNews item = news.get(position);
        // A news is the lead row only when getMain is exactly 1; any other value gets the
        // small-picture layout.
        RemoteViews row = new RemoteViews(context.getPackageName(), listItemLayoutId(item.getMain() == 1, dark));
        row.setTextViewText(R.id.app_widget_list_item_text, item.getTitle());
        row.setTextViewText(R.id.app_widget_list_item_subtext, item.getSource());
        if (images) {
            // Decoded at the row image's pixel size; when images are off or decoding yields null,
            // the layout's own image stays.
            Bitmap image = BitmapUtils.loadBitmap(context, item.getImageFull(),
                    context.getResources().getDimensionPixelSize(R.dimen.appwidget_listitem_image_width),
                    context.getResources().getDimensionPixelSize(R.dimen.appwidget_listitem_image_height));
            if (image != null) {
                row.setImageViewBitmap(R.id.app_widget_list_item_image, image);
            }
        }
        ArticleFace face = ArticleFace.builder().id(item.getId()).date(item.getDate()).title(item.getTitle())
                .image(item.getImageFull()).preview(item.getTextPreview()).rubricName(item.getRubricsTitle())
                .url(item.getUrl()).type(ArticleType.TEXT).priority(item.getPriority())
                .haveAd(false).haveServiceBanner(false).build();
        // Only the title text reacts to taps; the extras name the open-news action and carry the
        // serialized ArticleFace.
        row.setOnClickFillInIntent(R.id.app_widget_list_item_text, new Intent()
                .putExtra(EXTRA_ACTION, ACTION_USER_OPEN_NEWS)
                .putExtra(EXTRA_ARTICLE_FACE, ArticleFace.writeTo(face)));
        return row;
    }

    @Override
    public RemoteViews getLoadingView() {
        return null;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }

    @Override
    public long getItemId(int position) {
        return news.get(position).getId();
    }

    @Override
    public boolean hasStableIds() {
        // True because getItemId returns each news's own id, so ids follow the news rather than
        // its position.
        return true;
    }
}
