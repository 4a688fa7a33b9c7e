/*
 * Builds a resizable widget from stored state and checks how it is drawn, what it lists and what
 * it forgets. Per-widget preferences set dark mode, opacity and rates, and the database holds the
 * widget's rubric and two stored news items for it. AppWidgetLoader turns these into widget data
 * with cachedOnly set, AppWidgetUpdater renders that into RemoteViews, and those are applied to a
 * real view tree to inspect the header. The list service's factory is then bound with the widget
 * id to check item count, layouts and ids. Finally onDeleted must clear the widget's rubrics.
 * WorkManager is started before each test and stopped after it.
 */
package ru.pelraro.mailnews.arch.ui.appwidgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RemoteViewsService;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.WorkManagerTestStart;
import ru.pelraro.mailnews.arch.database.DatabaseService;
import ru.pelraro.mailnews.arch.models.AppWidget;
import ru.pelraro.mailnews.arch.models.AppWidgetType;
import ru.pelraro.mailnews.arch.models.NewsEntityKey;
import ru.pelraro.mailnews.arch.models.Rubric;
import ru.pelraro.mailnews.arch.models.ResizableWidget;
import ru.pelraro.mailnews.arch.models.RubricPageNews;
import ru.pelraro.mailnews.arch.repository.AppWidgetLoader;
import ru.pelraro.mailnews.arch.repository.RubricPageStore;
import ru.pelraro.mailnews.arch.settings.SharedPreferencesService;

/** The resizable news widget is drawn from its saved settings, lists its rubrics' stored news and forgets them when deleted. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.pelraro.mailnews.MailApp.class)
public class MailnewsResizableWidgetTest {

    /**
     * The application built from the Config annotation, whose component provides preferences,
     * database and repository.
     */
    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();

    /**
     * A news item for rubric 7 (Наука) with empty image fields. The main argument sets the flag
     * that decides the main layout for the first list row.
     */
    private static RubricPageNews news(long id, int main) {
        return RubricPageNews.builder().id(id).main(main).date(1508340471L).title("news " + id).source("N + 1")
                .imageFull("").imageA("").imageB("").imageC("").imageD("").rubricsTitle("Наука").rubricsId(7)
                .sourceUrl("https://source.example/").url("https://news.example/" + id).textPreview("").priority(0).build();
    }

    @Before
    public void startWorkManager() {
        // a deleted widget's hourly update work is cancelled
        WorkManagerTestStart.start(app);
    }

    @After
    public void stopWorkManager() throws Exception {
        // Stops the test WorkManager that the before-step started, so its work does not carry into
        // the next test.
        WorkManagerTestStart.stop();
    }

    @Test
    public void drawsTheSavedSettingsAndListsTheRubricsNewsUntilDeleted() throws Exception {
        // The widget id that ties together the preferences, the rubrics, the list factory's extra
        // and the delete call.
        int id = 31;
        SharedPreferencesService settings = app.getComponent().getPreferencesService();
        settings.setAppWidgetDarkMode(id, true);
        settings.setAppWidgetOpacity(id, 50f);
        settings.setAppWidgetRatesEnabled(id, false);
        DatabaseService database = app.getComponent().getDatabaseService();
        // Widget 31 follows a single rubric, 7, whose stored news the list shows.
        database.saveAppWidgetRubrics(Collections.singletonList(Rubric.builder().id(7L).parentId(0L).feedEnabled(0)
                .name("Наука").number(7).visibility(true).subscribed(false).subRubrics(new ArrayList<>()).build()), id);
        // Page 1 of rubric 7 holds news 101 with main set and news 102 without it, in that order.
        new RubricPageStore(database).save(NewsEntityKey.create(7L, 1), Arrays.asList(news(101, 1), news(102, 0)), 1);

        // what the provider's update does for the widget (off the main thread there, where the home screen draws it)
        ResizableWidget data = new AppWidgetLoader(app.getComponent().getRepository(), settings, database)
                .load(AppWidget.builder().id(id).type(AppWidgetType.BIG).cachedOnly(true).build());
        // The rendered RemoteViews are applied into a fresh FrameLayout, giving views that can be
        // found by id.
        View widget = new AppWidgetUpdater(app, AppWidgetManager.getInstance(app), app.getPackageName()).render(data)
                .apply(app, new FrameLayout(app));

        // weather without rates, dark, half opaque: the weather header in the dark header colour
        assertEquals(Color.argb(128, 0x22, 0x22, 0x22),
                ((ColorDrawable) widget.findViewById(R.id.resizable_appwidget_header).getBackground()).getColor());
        assertTrue(widget.findViewById(R.id.resizable_app_widget_weather_icon) != null);
        // With rates switched off, the rates text view is not in the tree at all.
        assertNull(widget.findViewById(R.id.resizable_app_widget_rates_text));

        // the home screen binds the list service (BIND_REMOTEVIEWS) with the widget's id
        RemoteViewsService.RemoteViewsFactory list = Robolectric.buildService(WidgetNewsListAdapterService.class).create().get()
                .onGetViewFactory(new Intent().putExtra("ru.pelraro.mailnews.extra.ID", id));
        // The factory loads its data only here, so count and views are read after this call.
        list.onDataSetChanged();
        assertEquals(2, list.getCount());
        // The first item is news 101, marked main, so it uses the dark main layout. The second,
        // news 102, uses the plain dark layout.
        assertEquals(R.layout.resizable_appwidget_list_item_main_dark, list.getViewAt(0).getLayoutId());
        assertEquals(R.layout.resizable_appwidget_list_item_dark, list.getViewAt(1).getLayoutId());
        // The item id is the news id, so row 1 reports 102.
        assertEquals(102L, list.getItemId(1));

        // Deleting the widget must remove the rubrics saved for its id.
        new MailnewsResizableWidget().onDeleted(app, new int[]{id});
        assertTrue(database.getAppWidgetRubrics(id).isEmpty());
    }
}
