/*
 * Drives the two news widget settings screens the way the home screen does, with a configure
 * intent carrying a new widget id. Before each test, two site rubrics and the video rubric are
 * stored and a test WorkManager is started. After each test, that WorkManager is stopped, the
 * default proxy selector is restored and the picture server is shut down. Each test changes
 * controls and checks the live preview, presses setup, and polls until the screen finishes. It
 * then reads back the result intent, the preference keys suffixed with the widget id, the rubrics
 * saved for that widget and the update broadcast. The small widget's test also checks the unique
 * hourly work.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.ProxySelector;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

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
import ru.pelraro.mailnews.arch.models.Rubric;

/** The news widgets' settings screens, opened by the home screen for a new widget id. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class AppWidgetSettingsScreensTest {

    /**
     * Captured once at class load, so every test can put the system default back after
     * servePicture replaces it.
     */
    private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

    private final MailNewsApplication app = (MailNewsApplication) RuntimeEnvironment.getApplication();
    /**
     * Started only by servePicture, and only the small widget's test calls that.
     */
    private final MockWebServer pictures = new MockWebServer();

    /**
     * Builds a top-level rubric (parent 0) that is neither visible nor subscribed; for example,
     * rubric(2) gets name "rubric 2" and number 2.
     */
    private static Rubric rubric(long id) {
        return Rubric.builder().id(id).parentId(0L).feedEnabled(0).name("rubric " + id).number((int) Math.abs(id))
                .visibility(false).subscribed(false).subRubrics(new ArrayList<>()).build();
    }

    /**
     * Runs before each test, so every screen finds the same parent rubrics and a running
     * WorkManager.
     */
    @Before
    public void storeParentRubrics() {
        // two rubrics of the site and the video rubric, which widgets never show by default
        app.getComponent().getDatabaseService().saveRubrics(Arrays.asList(rubric(1), rubric(2), Rubric.VIDEO));
        // the widget's hourly update is a work
        WorkManagerTestStart.start(app);
    }

    @After
    public void stopWorkManager() throws Exception {
        WorkManagerTestStart.stop();
        // Restores the default proxy, so later network calls in this JVM do not go to a server
        // that is about to stop.
        ProxySelector.setDefault(SYSTEM_PROXIES);
        pictures.shutdown();
    }

    /** The preview's sample picture (a fixed outside address) comes from a local server standing in as the proxy. */
    private void servePicture() throws IOException {
        // Encodes a 4x4 transparent bitmap as PNG bytes for the single queued response.
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // Only one response is queued, so only the first picture request gets an image.
        pictures.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        // The server must be started before its host and port can be read for the proxy.
        pictures.start();
        // Every HTTP request now goes through the local server as a proxy, so whatever absolute
        // picture address the preview asks for is answered by it.
        ProxySelector.setDefault(ProxySelector.of(new InetSocketAddress(pictures.getHostName(), pictures.getPort())));
    }

    private static Intent configure(int appWidgetId) {
        // The action and extra a launcher sends when it asks for a new widget to be configured.
        return new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
    }

    /**
     * Polls for up to 10 seconds, sleeping 50 ms and then idling the main looper each round, so
     * results posted from background work get delivered.
     */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // On timeout the loop simply ends; the asserts that follow then fail, not this helper.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && !done.getAsBoolean();) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    private SharedPreferences settings() {
        // The preferences file the screens save into, with keys such as appwidget_opacity_17.
        return app.getSharedPreferences("ru.pelraro.mailnews.settings", Context.MODE_PRIVATE);
    }

    /**
     * Three rubrics were stored, but only rubrics 1 and 2 are expected, in that order and both
     * visible, because the video rubric is left out by default.
     */
    private void assertDefaultRubricsSaved(int appWidgetId) {
        List<Rubric> saved = app.getComponent().getDatabaseService().getAppWidgetRubrics(appWidgetId);
        assertEquals(2, saved.size());
        assertEquals(Long.valueOf(1), saved.get(0).getId());
        assertEquals(Long.valueOf(2), saved.get(1).getId());
        assertTrue(saved.get(0).getVisibility() && saved.get(1).getVisibility());
    }

    /**
     * The screen must finish with RESULT_OK and echo the widget id; the default of -1 makes a
     * missing extra fail.
     */
    private static void assertOkWithId(Activity screen, int appWidgetId) {
        assertTrue(screen.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        assertEquals(appWidgetId, shadowOf(screen).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }

    /**
     * The 4x1 widget: its opacity changes the preview, and setup saves settings and rubrics,
     * broadcasts an update and queues hourly work.
     */
    @Test
    public void smallWidgetSetupSavesItsSettingsAndRubricsAndAsksItsProviderToUpdate() throws Exception {
        servePicture();
        AppWidgetSettingsActivity screen = Robolectric.buildActivity(AppWidgetSettingsActivity.class, configure(17)).setup().get();
        ViewGroup preview = screen.findViewById(R.id.app_widget_preview_container);
        // Exactly one preview layout is inflated into the container.
        assertEquals(1, preview.getChildCount());
        // the sample news row shows its picture (the screen loads it on the main thread)
        assertNotNull(((BitmapDrawable) ((ImageView) preview.findViewById(R.id.news_icon)).getDrawable()).getBitmap());
        ((SeekBar) screen.findViewById(R.id.resizable_app_widget_opacity)).setProgress(40);
        // the preview follows the opacity: 40% of 255 = 102
        assertEquals(Color.argb(102, 255, 255, 255),
                ((ColorDrawable) preview.findViewById(R.id.button_block).getBackground()).getColor());

        // The setup button saves everything and finishes the screen; finishing may come later,
        // hence the wait.
        screen.findViewById(R.id.resizable_app_widget_setup_btn).performClick();
        waitFor(screen::isFinishing);

        assertOkWithId(screen, 17);
        // The slider's value is stored as given (40), not as the alpha of 102 that the preview
        // uses.
        assertEquals(40f, settings().getFloat("appwidget_opacity_17", -1f), 0f);
        // Each read passes a default opposite to the expected value, so a key that was never
        // written fails the assert.
        assertFalse(settings().getBoolean("appwidget_dark_17", true));
        assertTrue(settings().getBoolean("appwidget_weather_17", false));
        // The auto-switch value was never touched here, so 5 is the value setup stores when none
        // was chosen.
        assertEquals(5, settings().getInt("appwidget_auto_switch_17", -1));
        assertDefaultRubricsSaved(17);
        // the 4x1 provider gets the update broadcast for this widget, and an hourly update work stands for it
        Intent update = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals("ru.pelraro.appwidgets.action.UPDATE_BY_ID", update.getAction());
        assertEquals(ru.pelraro.widget.NewsAppWidgetProvider.class.getName(), update.getComponent().getClassName());
        assertEquals(17, update.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
        // The unique work is named after the widget id; get() blocks on the future, and the first
        // info must be ENQUEUED.
        assertEquals(WorkInfo.State.ENQUEUED, WorkManager.getInstance(app).getWorkInfosForUniqueWork("appwidget_update_17").get().get(0).getState());
    }

    /**
     * The resizable widget: the weather, rates and dark flags reshape the preview and are saved
     * per widget.
     */
    @Test
    public void resizableWidgetSetupSavesTheChosenFlagsAndThePreviewFollowsThem() throws Exception {
        // No picture is served in this test; only the preview's structure and colours are checked.
        ResizableAppWidgetSettingsActivity screen = Robolectric.buildActivity(ResizableAppWidgetSettingsActivity.class, configure(23)).setup().get();
        ViewGroup preview = screen.findViewById(R.id.app_widget_preview_container);
        // Weather is on by default, so the header shows its icon.
        assertNotNull(preview.findViewById(R.id.resizable_app_widget_weather_icon));

        ((CheckBox) screen.findViewById(R.id.resizable_app_widget_weather)).setChecked(false);
        // rates alone: a header without the weather icon
        assertNull(preview.findViewById(R.id.resizable_app_widget_weather_icon));
        View header = preview.findViewById(R.id.resizable_appwidget_header);
        // With rates still on, the header stays without the weather icon.
        assertNotNull(header);
        ((CheckBox) screen.findViewById(R.id.resizable_app_widget_dark_mode)).setChecked(true);
        ((SeekBar) screen.findViewById(R.id.resizable_app_widget_opacity)).setProgress(50);
        // In dark mode the header background is 0x222222; 50% of 255 is 127.5, and it comes out as
        // 128, so the alpha is rounded, not truncated.
        assertEquals(Color.argb(128, 0x22, 0x22, 0x22),
                ((ColorDrawable) preview.findViewById(R.id.resizable_appwidget_header).getBackground()).getColor());
        ((CheckBox) screen.findViewById(R.id.resizable_app_widget_rates)).setChecked(false);
        // neither weather nor rates: the news list alone
        assertNull(preview.findViewById(R.id.resizable_appwidget_header));
        // Without both header parts only the list remains in the preview.
        assertNotNull(preview.findViewById(R.id.resizable_app_widget_list));

        screen.findViewById(R.id.resizable_app_widget_setup_btn).performClick();
        waitFor(screen::isFinishing);

        assertOkWithId(screen, 23);
        assertEquals(50f, settings().getFloat("appwidget_opacity_23", -1f), 0f);
        assertTrue(settings().getBoolean("appwidget_dark_23", false));
        // Defaults opposite to the expected values again make unwritten keys fail.
        assertFalse(settings().getBoolean("appwidget_weather_23", true));
        assertFalse(settings().getBoolean("appwidget_rates_23", true));
        assertDefaultRubricsSaved(23);
        Intent update = shadowOf(app).getBroadcastIntents().get(0);
        // The update broadcast goes to the resizable provider, not to the 4x1 one.
        assertEquals(ru.pelraro.mailnews.arch.ui.appwidgets.MailnewsResizableWidget.class.getName(), update.getComponent().getClassName());
    }
}
