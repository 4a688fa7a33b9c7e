/*
 * Robolectric tests that open each engine activity with the intent, or through the static start
 * helper, that its callers use, then check the fragment, view or result it ends with. The @Before
 * step prepares, in order, settings, dates, networking, offline images, the image library, the
 * legacy preferences and the database with the application's component, because the screens read
 * these singletons when they are created. Several tests poll the main looper for up to ten
 * seconds, because rubric, push and comment loading finish off the main thread. Screens started
 * through helpers are rebuilt from the intent the caller's shadow captured.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;

import java.util.ArrayList;
import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowDialog;

import ru.pelraro.contentapps.engine.ViewIds;
import ru.pelraro.contentapps.engine.dialogs.SharingDialogFragment;
import ru.pelraro.contentapps.engine.fragment.CommentFragment;
import ru.pelraro.contentapps.engine.fragment.HotNewsFragment;
import ru.pelraro.contentapps.engine.fragment.MainBlocksFragment;
import ru.pelraro.contentapps.engine.fragment.SearchBlockFragment;
import ru.pelraro.contentapps.engine.fragment.StoryMainPageFragment;
import ru.pelraro.contentapps.engine.fragment.TagRubricFragment;
import ru.pelraro.contentapps.engine.sidebar.SideBarActionBar;
import ru.pelraro.contentapps.engine.fragment.WebViewFragment;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.network.NetworkProcessor;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.vellavio.mailnews.managers.OfflineImages;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;
import ru.pelraro.mailnews.arch.deprecated.beans.NotificationNews;
import ru.pelraro.mailnews.arch.models.Rubric;

/** The engine's single screens, each opened with the intent its callers send. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class EngineScreensTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        NetworkProcessor.init(app);
        OfflineImages.start(app, false);
        // The check keeps repeat runs of this setup in the same process from initialising the
        // image library a second time.
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        AppPreferences.getInstance().init(app);
        // The database manager takes the application's component, so this cast needs the test
        // application to be a MailNewsApplication.
        DatabaseManagerBase.init(app, ((MailNewsApplication) app).getComponent());
    }

    @Test
    public void videoByUrlLoadsTheUrlInItsWebView() {
        // extra_url is the key the video screen reads its address from; the shadow web view
        // records the last URL passed to loadUrl.
        VideoActivity screen = Robolectric.buildActivity(VideoActivity.class,
                new Intent(app, VideoActivity.class).putExtra("extra_url", "https://video.news.example/embed/7")).setup().get();
        WebView web = screen.findViewById(ViewIds.webview);
        assertEquals("https://video.news.example/embed/7", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void commentsScreenHandsTheArticleIdToItsFragmentAndClosesWithoutOne() throws Exception {
        CommentsActivity screen = Robolectric.buildActivity(CommentsActivity.class,
                new Intent(app, CommentsActivity.class).putExtra("_id", 55L)).setup().get();
        // articleId is not reachable from the test, so reflection reads it to confirm that the
        // long extra under _id reached the fragment.
        java.lang.reflect.Field id = CommentFragment.class.getDeclaredField("articleId");
        id.setAccessible(true);
        assertEquals(55L, id.getLong(screen.commentFragment));
        // Without the _id extra the screen finishes itself at once.
        assertTrue(Robolectric.buildActivity(CommentsActivity.class).setup().get().isFinishing());
        // its page load ends here, or its request (and the load's busy mark) reach the next tests
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end
                && ru.pelraro.contentapps.engine.managers.StateNotifier.ARTICLE.isSet(CommentFragment.commentsTopicId);) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void twitterLoginLoadsTheAuthPageAndReturnsTheTypedPin() {
        TwitterLogin screen = Robolectric.buildActivity(TwitterLogin.class,
                new Intent(app, TwitterLogin.class).putExtra("url", "http://localhost:8080/oauth/authorize")).setup().get();
        assertEquals("http://localhost:8080/oauth/authorize",
                shadowOf((WebView) screen.findViewById(ViewIds.tw_webview)).getLastLoadedUrl());
        ((EditText) screen.findViewById(ViewIds.tw_pin)).setText(" 1234567 ");
        screen.findViewById(ViewIds.ok_btn).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        // The caller reads the trimmed PIN from the result intent under oauth_verifier.
        assertEquals("1234567", shadowOf(screen).getResultIntent().getStringExtra("oauth_verifier"));
    }

    @Test
    public void promoListShowsTheEmptyLabelWithoutBanners() {
        AllAppsPromoActivity screen = Robolectric.buildActivity(AllAppsPromoActivity.class).setup().get();
        // A fresh test run has no banners, so the adapter is empty and the ListView shows its
        // android.R.id.empty view.
        assertEquals(0, ((ListView) screen.findViewById(android.R.id.list)).getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(android.R.id.empty).getVisibility());
    }

    @Test
    public void settingsDebugItemOffersEveryAdPlacement() {
        MailNewsSettingsGeneral screen = Robolectric.buildActivity(MailNewsSettingsGeneral.class).setup().get();
        screen.findViewById(ViewIds.settings_ad_fb_placement).performClick();
        AlertDialog placements = (AlertDialog) ShadowDialog.getLatestDialog();
        // The dialog must offer one row per AdPlacements constant, so the expected count follows
        // the enum as it grows.
        assertEquals(ru.pelraro.util.AdPlacements.values().length, placements.getListView().getAdapter().getCount());
    }

    @Test
    public void shareSheetListsTheBuiltInsThenTheAppsThatTakeText() throws Exception {
        // Text/plain SEND with the default category is the filter a text-sharing target declares,
        // so the share sheet's query finds the fake external activity registered below.
        IntentFilter send = new IntentFilter(Intent.ACTION_SEND);
        send.addDataType("text/plain");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        ComponentName mailer = new ComponentName("org.example.mailer", "org.example.mailer.Send");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(mailer);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(mailer, send);

        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        SharingDialogFragment.newInstance(0, "Политика", "https://news.example/1/", "T", "D", null, 1L)
                .show(host.getSupportFragmentManager(), "share");
        // Commits show() at once, so the fragment and its view exist before the lookup.
        host.getSupportFragmentManager().executePendingTransactions();
        SharingDialogFragment sheet = (SharingDialogFragment) host.getSupportFragmentManager().findFragmentByTag("share");
        ListView list = sheet.getView().findViewById(R.id.sh_list);
        // copy link, e-mail, comment, then the SEND apps: the mailer and the app's own sharing screen
        assertEquals(5, list.getAdapter().getCount());
    }

    @Test
    public void mainScreenOpensWithItsRubricBlocks() throws Exception {
        MainBlocksActivity screen = Robolectric.buildActivity(MainBlocksActivity.class,
                new Intent(app, MainBlocksActivity.class).putExtra("ru.pelraro.mailnews.extra.FROM", "SPLASH")).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.content_frame) instanceof MainBlocksFragment);
        // the side bar lists its rows once the rubrics are loaded off the main thread; each row binds
        RecyclerView sideBar = screen.findViewById(R.id.drawer_content);
        // Waits up to ten seconds for the side bar to hold at least two rows.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && sideBar.getAdapter().getItemCount() < 2;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        RecyclerView.Adapter rows = sideBar.getAdapter();
        assertTrue(rows.getItemCount() > 8);
        // Every position is created and bound by hand, so the binding of each row type runs,
        // including rows off screen; a binding that throws fails the test.
        for (int p = 0; p < rows.getItemCount(); p++) {
            rows.bindViewHolder(rows.createViewHolder(sideBar, rows.getItemViewType(p)), p);
        }
    }

    @Test
    public void hotNewsScreenHostsTheHotNewsList() {
        HotNewsActivity screen = Robolectric.buildActivity(HotNewsActivity.class, new Intent(app, HotNewsActivity.class)
                .putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", 1L)).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.hot_fragment) instanceof HotNewsFragment);
    }

    @Test
    public void searchScreenPutsTheQueryInItsSearchField() {
        SearchActivity screen = Robolectric.buildActivity(SearchActivity.class, new Intent(Intent.ACTION_SEARCH)
                .setClass(app, SearchActivity.class).putExtra(SearchManager.QUERY, "выборы")).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.search_container) instanceof SearchBlockFragment);
        assertEquals("выборы", screen.getQuery());
    }

    @Test
    public void rubricScreenShowsTheRubricOfTheId() throws Exception {
        ((MailNewsApplication) app).getComponent().getDatabaseService().saveRubrics(Collections.singletonList(
                Rubric.builder().id(4L).parentId(0L).feedEnabled(0).name("Политика").number(4).visibility(true)
                        .subscribed(true).subRubrics(new ArrayList<>()).build()));
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start builds and sends the intent; the caller's shadow keeps it, and the screen is built
        // from that same intent.
        RubricPageStandAloneActivity.start(caller, 4L);
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // the rubric is read from the database off the main thread
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getSupportFragmentManager().findFragmentById(R.id.fragment) == null;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment) != null);
    }

    @Test
    public void holidayTagOpensTheTagPage() throws Exception {
        // the holiday icon of the action bar opens it with a tag id, which no stored rubric has
        HotNewsActivity caller = Robolectric.buildActivity(HotNewsActivity.class, new Intent(app, HotNewsActivity.class)
                .putExtra("ru.pelraro.mailnews.analytics.EXTRA_START_TIME", 1L)).setup().get();
        RoboMenu menu = new RoboMenu(caller);
        // showHoliday adds the holiday item to the menu from this JSON, with tag 5 and an icon
        // address; the next line clicks that item's action view.
        new SideBarActionBar(caller).setMenu(menu).showHoliday("{\"tag_id\":5,\"icon_ldpi\":\"http://localhost:8080/h.png\"}");
        menu.findItem(112).getActionView().performClick();
        // the click's analytics event names the tag it opens
        assertTrue(org.robolectric.shadows.ShadowLog.getLogsForTag("FlurryAgent").stream()
                .anyMatch(l -> l.msg.equals("Ad_Icon_Click {Category=5}")));
        Intent opened = shadowOf(caller).getNextStartedActivity();
        // Intents started before the rubric page's intent are skipped until that one is found.
        while (opened != null && !RubricPageStandAloneActivity.class.getName().equals(opened.getComponent().getClassName())) {
            opened = shadowOf(caller).getNextStartedActivity();
        }
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class, opened).setup().get();
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && screen.getSupportFragmentManager().findFragmentById(R.id.fragment) == null;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The tag id makes the screen host a TagRubricFragment rather than the rubric fragment of
        // the test above.
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof TagRubricFragment);
    }

    @Test
    public void storyScreenShowsTheStoryOfTheId() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        StoryMainPage.start(caller, 77L);
        StoryMainPage screen = Robolectric.buildActivity(StoryMainPage.class, shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof StoryMainPageFragment);
    }

    @Test
    public void storedPushesScreenListsTheRecentPushesOnly() throws Exception {
        ArrayList<NotificationNews> stored = new ArrayList<>();
        // One push is a minute old and one is two days old, since 86,400,000 ms is a day; only the
        // first should be listed.
        for (long age : new long[]{60_000L, 2 * 86_400_000L}) {
            NotificationNews push = new NotificationNews();
            // The age doubles as the news id, which keeps the two ids distinct.
            push.setNewsId(age);
            push.setTitle("news " + age);
            push.setDate(System.currentTimeMillis() - age);
            stored.add(push);
        }
        AppPreferences.getInstance().saveNews(stored);
        SummarizedPushActivity screen = Robolectric.buildActivity(SummarizedPushActivity.class,
                new Intent(app, SummarizedPushActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)).setup().get();
        RecyclerView list = screen.findViewById(R.id.recycler_list);
        // Polls while more than one push is stored, so the old push must be dropped from
        // preferences within ten seconds.
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && AppPreferences.getInstance().getNotificationNews().size() > 1;) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals(2, list.getAdapter().getItemViewType(0));
    }

    @Test
    public void webPageScreenHostsTheWebPageOfTheUrl() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start packs the URL and the other arguments into the intent the screen is then built
        // from.
        StandAloneWebViewActivity.start(caller, "https://weather.portal.example/", 3L, 2, false);
        StandAloneWebViewActivity screen = Robolectric.buildActivity(StandAloneWebViewActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        assertTrue(screen.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof WebViewFragment);
    }
}
