/*
 * Smoke-tests the legacy screens by opening each from the intent its caller sends, then checking
 * what it starts, shows or stores. Setup repeats the generation's start-up: settings, preferences,
 * database, image cache and the activity class for the support delegate. open checks the manifest
 * entry before building through setup, and shows asserts that the screen stayed open with content
 * attached. Some tests seed the database or a static field first; the one that sets Main.INSTANCE
 * clears it again in a finally block.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.activity.MainBase;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.beans.GalleryPhotoBean;
import ru.pelraro.contentapps.engine.ctrl.SettingsItem;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.deprecated.AppPrefs;
import ru.pelraro.mailnews.arch.deprecated.DisplaySettings;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.vellavio.mailnews.NewsTagPage;
import ru.vellavio.mailnews.StoryMainPage;
import ru.vellavio.mailnews.VerifyNotification;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.fragments.NewsTagPageFragment;
import ru.vellavio.mailnews.fragments.StoryMainPageFragment;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.ImageCacheFactory;
import ru.vellavio.mailnews.managers.PrefManager;

/** The legacy screens, each opened from the intent its caller sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyScreensTest {

    /** What the generation's Application (ru.vellavio.mailnews.MailApp) opens at start. */
    @Before
    public void startLikeTheApplication() {
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        // The image cache is rooted in the app's cache directory, with a trailing separator
        // appended to the path.
        ImageCacheFactory.instance.init(app, app.getCacheDir() + "/", () -> false);
        // The support delegate uses Article as its activity class.
        SupportActivityDelegate.setActivityClass(Article.class);
    }

    /**
     * getActivityInfo throws for an undeclared component, so a missing manifest entry fails the
     * test here.
     */
    private static <T extends Activity> T open(Class<T> cls, Intent intent) throws Exception {
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    /** Open, not finished, with its layout in place. */
    private static void shows(Activity a) {
        assertFalse(a.getClass().getName(), a.isFinishing());
        ViewGroup content = a.findViewById(android.R.id.content);
        // No child under the content view would mean no layout was set.
        assertTrue(a.getClass().getName(), content.getChildCount() > 0);
    }

    @Test
    public void splashAsksForTheLocationFirst() throws Exception {
        Activity splash = open(ru.vellavio.mailnews.SplashScreen.class, new Intent(Intent.ACTION_MAIN));
        Intent ask = shadowOf(splash).getNextStartedActivity();
        // Robolectric records a permission request as a started intent whose extra lists the
        // requested names; coarse location must be among them.
        assertTrue(Arrays.asList(ask.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES"))
                .contains(Manifest.permission.ACCESS_COARSE_LOCATION));
    }

    @Test
    public void pushOpensItsArticle() throws Exception {
        // Builds the intent a push for article 42 carries.
        Intent push = MainBase.createPushIntent(RuntimeEnvironment.getApplication(), 42L);
        Activity page = open(ru.vellavio.mailnews.NotificationNewsPage.class, push);
        Intent article = shadowOf(page).getNextStartedActivity();
        assertEquals(Article.class.getName(), article.getComponent().getClassName());
    }

    /** Stores gallery {@code id} ("Осень", one photo) as opened before, so the screen reads it from the database. */
    private static void storeGallery(long id, String description) throws Exception {
        GalleriesBloc autumn = new GalleriesBloc();
        autumn.setId(id);
        autumn.setTitle("Осень");
        // With a null description the bean keeps its own default.
        if (description != null) autumn.setDescription(description);
        autumn.setUrl("http://localhost/" + id);
        DatabaseManager.INSTANCE.addGalleriesBloc(new ArrayList<>(Arrays.asList(autumn)));
        GalleryPhotoBean photo = new GalleryPhotoBean();
        photo.setGalleryId(id);
        DatabaseManager.INSTANCE.addGalleryPhotos(new ArrayList<>(Arrays.asList(photo)));
        // Marking the gallery as loaded comes after its row and photo are stored.
        SettingsManager.getInstance().setGalleryLoaded(id);
    }

    @Test
    public void galleryOpensOnItsItemWithTheStoredGallerysTitle() throws Exception {
        storeGallery(1L, null);

        Gallery gallery = open(Gallery.class, new Intent().putExtra("id", 1L).putExtra("type", 2));
        shows(gallery);
        // title is filled by a background load; polls up to 400 times 25 ms without idling the
        // looper.
        for (int i = 0; i < 400 && gallery.title == null; i++) Thread.sleep(25);
        assertEquals("Осень", gallery.title);
        assertFalse(gallery.findViewById(R.id.myToolBar).isShown()); // one bar: its own (action_bar), not the layout's toolbar as well
    }

    @Test
    public void galleryOpenedForItsFullDescriptionShowsItUnderItsName() throws Exception {
        storeGallery(2L, "Листья падают");

        Gallery gallery = open(Gallery.class, new Intent().putExtra("id", 2L).putExtra("type", 2).putExtra("full_description", true));
        // Up to 400 rounds of 25 ms; the pager gets its adapter only when the load's callback runs
        // on the main looper.
        for (int i = 0; i < 400 && gallery.getViewPager().getAdapter() == null; i++) {
            Thread.sleep(25);
            shadowOf(android.os.Looper.getMainLooper()).idle(); // the load's callback sets up the pages
        }
        TextView name = gallery.findViewById(R.id.galleries_name), full = gallery.findViewById(R.id.text_full);
        assertEquals(View.VISIBLE, name.getVisibility());
        assertEquals("Осень", name.getText().toString());
        assertEquals(View.VISIBLE, full.getVisibility());
        assertEquals("Листья падают", full.getText().toString());
    }

    @Test
    public void settingsScreensOpen() throws Exception {
        // Each settings screen opens from an empty intent and must stay open with a layout.
        shows(open(LoginPage.class, new Intent()));
        shows(open(MailNewsSettingsGeneral.class, new Intent()));
        shows(open(ru.vellavio.mailnews.SettingsGeneral.class, new Intent()));
        shows(open(SettingsMyFeed.class, new Intent()));
        shows(open(SettingsAboutActivity.class, new Intent()));
        shows(open(SortRubricActivity.class, new Intent()));
    }

    @Test
    public void notificationTapOpensTheSplashUnlessMainRuns() throws Exception {
        Activity tap = open(VerifyNotification.class, new Intent());
        Intent next = shadowOf(tap).getNextStartedActivity();
        assertEquals(ru.vellavio.mailnews.SplashScreen.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("verifyKey", false));
        assertTrue(tap.isFinishing());

        // An activity that is built but not set up is enough for VerifyNotification to take the
        // main screen as running.
        Main.INSTANCE = Robolectric.buildActivity(Main.class).get();
        try {
            next = shadowOf(open(VerifyNotification.class, new Intent())).getNextStartedActivity();
            assertEquals(ru.vellavio.mailnews.NotificationNewsPage.class.getName(), next.getComponent().getClassName());
        } finally {
            // The field is static, so it is cleared even when an assertion fails.
            Main.INSTANCE = null;
        }
    }

    @Test
    public void tagPageShowsItsTagsNewsAndLeavesWithoutATag() throws Exception {
        NewsTagPage page = open(NewsTagPage.class, new Intent().putExtra(NewsTagPage.TAG_ID, 7L).putExtra(NewsTagPage.TAG_NAME, "Sport"));
        shows(page);
        assertTrue(page.getSupportFragmentManager().findFragmentById(R.id.fragment) instanceof NewsTagPageFragment);

        // Without TAG_ID the tag page finishes at once.
        assertTrue(open(NewsTagPage.class, new Intent()).isFinishing());
    }

    @Test
    public void aTurnedTagPageShowsItsNewsOnce() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsTagPage.class).putExtra(NewsTagPage.TAG_ID, 7L);
        // recreate destroys and rebuilds the activity as a configuration change does; a second
        // fragment would show if the page added one on each create.
        NewsTagPage page = Robolectric.buildActivity(NewsTagPage.class, intent).setup().recreate().get();
        assertEquals(1, page.getSupportFragmentManager().getFragments().size());
    }

    @Test
    public void storyPageKeepsOneStoryListWhenRecreated() throws Exception {
        ActivityController<StoryMainPage> story = Robolectric.buildActivity(StoryMainPage.class,
                new Intent(RuntimeEnvironment.getApplication(), StoryMainPage.class).putExtra(StoryMainPage.STORY_ID, 77L)).setup();
        story.recreate(); // as a rotation does
        // Counts only story fragments, so any other fragment the page holds does not affect the
        // check.
        assertEquals(1, story.get().getSupportFragmentManager().getFragments().stream().filter(f -> f instanceof StoryMainPageFragment).count());
    }

    @Test
    public void bannerSwitchesShowAndStoreThePlacements() throws Exception {
        ActivityController<SettingsAlphaBanners> controller = Robolectric.buildActivity(SettingsAlphaBanners.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SettingsAlphaBanners.class))).setup();
        SettingsItem sideBarTop = controller.get().findViewById(R.id.settings_banners_sidebarTop);
        assertTrue(sideBarTop.isChecked()); // every placement is on until switched off

        sideBarTop.setChecked(false);
        // The switches are stored when the screen pauses, so the settings are read after this
        // call.
        controller.pause();

        assertFalse(DisplaySettings.getInstance().getBannerSettings().isSideBarTop());
        // A placement that was not touched keeps its on state.
        assertTrue(DisplaySettings.getInstance().getBannerSettings().isArticleAfterHeader());
    }

    private static ActivityController<SettingsInformers> informersWithOneCurrency() throws Exception {
        // Initialises the engine's database manager with the test application's component so the
        // currency DAO below exists.
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(),
                ((MailNewsApplicationTest.App) RuntimeEnvironment.getApplication()).getComponent());
        Currency usd = new Currency();
        usd.setTitle("USD");
        usd.setCurrencyCode(Currency.CODE_USD);
        // Stores a single USD row; the screen builds one row per stored currency.
        DatabaseManagerBase.getInstance().getInnerDatabaseHelper().getDaoFor(Currency.class).create(usd);
        return Robolectric.buildActivity(SettingsInformers.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SettingsInformers.class))).setup();
    }

    @Test
    public void engineInformerSettingsShowARowPerStoredCurrencyAndStoreTheChoice() throws Exception {
        ActivityController<SettingsInformers> controller = informersWithOneCurrency();
        SettingsInformers settings = controller.get();
        assertFalse(settings.isFinishing());
        LinearLayout currencies = settings.findViewById(R.id.currency_group);
        assertEquals(1, currencies.getChildCount());
        SettingsItem usd = currencies.getChildAt(0).findViewById(R.id.currency);
        assertTrue(usd.isChecked()); // every currency counts as picked until a choice is stored

        usd.setChecked(false);
        // The choice is stored on pause, so AppPrefs is read only after it.
        controller.pause();

        assertFalse(AppPrefs.getInstance().isCurrencySelected(Currency.CODE_USD));
    }

    @Test
    public void theCashSwitchFollowsAndSetsTheCurrencies() throws Exception {
        SettingsInformers settings = informersWithOneCurrency().get();
        SettingsItem cash = settings.findViewById(R.id.cashItem);
        SettingsItem usd = ((LinearLayout) settings.findViewById(R.id.currency_group)).getChildAt(0).findViewById(R.id.currency);
        // With every currency counted as picked, the cash switch starts on.
        assertTrue(cash.isChecked());

        usd.setChecked(false);
        assertFalse(cash.isChecked()); // not every currency is picked

        cash.setChecked(true);
        assertTrue(usd.isChecked()); // the cash switch picks them all
    }
}
