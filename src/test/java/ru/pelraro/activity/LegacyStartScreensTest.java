/*
 * Starts the oldest generation's screens under Robolectric after the same setup its Application
 * does, and checks what each shows or which screen it opens. Main is built through
 * ActivityController, either plainly, with a start_from extra choosing its section, or from an
 * Intent that a settings screen or an informer started. Each Main test then runs pause, stop and
 * destroy. Rubrics, currencies and favourites are written to the databases before the screen that
 * reads them opens, and a screen that loads its list in the background is polled until the list
 * reaches the expected count.
 */
package ru.pelraro.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Collections;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import ru.pelraro.contentapps.engine.beans.FavBloc;
import ru.pelraro.contentapps.engine.beans.GalleriesBloc;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.pelraro.ctrl.Informer;
import ru.vellavio.mailnews.AboutActivity;
import ru.vellavio.mailnews.SettingsInformers;
import ru.vellavio.mailnews.SettingsMyFeed;
import ru.vellavio.mailnews.beans.Currency;
import ru.vellavio.mailnews.beans.Rubric;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.fragment.RubricPageFragment;
import ru.vellavio.mailnews.fragments.CurrencyFragment;
import ru.vellavio.mailnews.fragments.WeatherFragment;
import ru.vellavio.mailnews.managers.PrefManager;

/** The oldest generation's main screen and its feed and informer settings, opened as their callers do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class LegacyStartScreensTest {

    /** What the generation's Application (ru.vellavio.mailnews.MailApp) opens at start. */
    @Before
    public void startLikeTheApplication() {
        // All four run before every test, so each screen finds its settings, preferences, database
        // and activity class already in place.
        Application app = RuntimeEnvironment.getApplication();
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        SupportActivityDelegate.setActivityClass(Article.class);
    }

    /**
     * setup() takes the activity through create, start and resume; idling the main looper
     * afterwards runs the work it posted during start-up before the caller inspects it.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), cls));
        T activity = Robolectric.buildActivity(cls, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    @Test
    public void mainFillsItsOwnSideBarListInTheDrawer() {
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class))).setup();
        ShadowLooper.idleMainLooper();
        Main main = controller.get();

        assertFalse(main.isFinishing());
        // The side bar's own ListView has to be filled by Main itself, so a count above zero is
        // enough.
        ListView menu = main.getSideBarView().findViewById(R.id.menu_list);
        assertTrue(menu.getAdapter().getCount() > 0);
        controller.pause().stop().destroy(); // Main.INSTANCE, read by the alarms, is cleared as Android ends it
    }

    @Test
    public void mainOpensTheSectionItIsStartedFor() {
        // start_from 21: the currency section, its rates page first
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, new Intent()
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class)).putExtra("start_from", 21)).setup();
        ShadowLooper.idleMainLooper();

        Main main = controller.get();
        assertEquals(2, main.pagerAdapter.getPagerHelper().getRealSize()); // rates and currency news, not one page a rubric
        // The current page, not only the pager's size, must be the rates fragment.
        assertTrue(main.pagerAdapter.getFragment(main.contentPager.getCurrentItem()) instanceof CurrencyFragment);
        controller.pause().stop().destroy();
    }

    @Test
    public void theOldSettingsAboutItemOpensTheAboutScreenThroughMain() {
        // A Main is set up first and destroyed last, so it stays alive while the settings screen
        // and the second Main run.
        ActivityController<Main> first = Robolectric.buildActivity(Main.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class))).setup();
        ru.vellavio.mailnews.SettingsGeneral settings = open(ru.vellavio.mailnews.SettingsGeneral.class);
        settings.findViewById(R.id.information).performClick(); // Main.run(this, 8): the old pager's INFO page
        // The click only sends an Intent to Main; Robolectric records it instead of starting
        // anything, and it is replayed below to build a second Main.
        Intent toMain = shadowOf(settings).getNextStartedActivity();
        assertEquals(Main.class.getName(), toMain.getComponent().getClassName());

        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, toMain).setup();
        ShadowLooper.idleMainLooper();
        // Given that Intent, the second Main starts AboutActivity, so the about screen is checked
        // through the next Intent Main started.
        Intent about = shadowOf(controller.get()).getNextStartedActivity();
        assertEquals(AboutActivity.class.getName(), about.getComponent().getClassName());
        controller.pause().stop().destroy();
        first.pause().stop().destroy();
    }

    @Test
    public void anInformersWeatherEntryOpensMainsWeatherSection() {
        ActivityController<Main> first = Robolectric.buildActivity(Main.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class))).setup();
        // The informer is built on the first Main's context with a single entry, and makeLayout()
        // creates the child view that is clicked.
        Informer informer = new Informer(first.get());
        informer.addTextAndImage("+5", null, 5); // the weather entry's code, as the informer makes it
        informer.makeLayout();
        informer.getChildAt(0).performClick();
        // This Intent is read from the application's shadow, not an activity's, and replayed to
        // build the Main that must show the weather section.
        Intent toMain = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, toMain).setup();
        ShadowLooper.idleMainLooper();
        Main main = controller.get();
        // Both the adapter's mode and the fragment at the current item are checked, so a weather
        // mode showing another page still fails.
        assertEquals(ru.pelraro.mailnews.adapters.MainPagerAdapter.WEATHER, main.pagerAdapter.getMode());
        assertTrue(main.pagerAdapter.getFragment(main.contentPager.getCurrentItem()) instanceof WeatherFragment);
        controller.pause().stop().destroy();
        first.pause().stop().destroy();
    }

    @Test
    public void mainsFavouritesListWhatItsScreensSaved() throws Exception {
        // the article and gallery screens Main opens save favourites to the engine's database, as MailApp opens it
        DatabaseManagerBase.init(RuntimeEnvironment.getApplication(), ((MailNewsApplicationTest.App) RuntimeEnvironment.getApplication()).getComponent());
        DatabaseManagerBase.getInstance().getFavBlocDao().deleteBuilder().delete(); // ORMLite keeps earlier tests' favourites
        // Two galleries, ids 11 and 12, are saved as favourites through the same manager the
        // screens use.
        for (long id = 11; id <= 12; id++) {
            GalleriesBloc gallery = new GalleriesBloc();
            gallery.setId(id);
            gallery.setTitle("Gallery " + id);
            DatabaseManagerBase.getInstance().addFavBloc(FavBloc.create(gallery));
        }
        // start_from 2 opens Main on its favourites page, whose fragment holds fav_list.
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class, new Intent()
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), Main.class)).putExtra("start_from", 2)).setup();
        ShadowLooper.idleMainLooper();

        Main main = controller.get();
        // The fragment is fetched after the looper has idled, so its view has been created by
        // then.
        RecyclerView list = main.pagerAdapter.getFragment(main.contentPager.getCurrentItem()).getView().findViewById(R.id.fav_list);
        assertEquals(3, list.getAdapter().getItemCount()); // the top spacer, then both favourites
        controller.pause().stop().destroy();
    }

    @Test
    public void myFeedSettingsListTheStoredRubrics() throws Exception {
        Rubric rubric = new Rubric();
        rubric.setId(5);
        rubric.setName("Politics");
        // One rubric in the generation's database and the my-feed flag on, both set before the
        // screen opens.
        DatabaseManager.INSTANCE.addRubric(Collections.singletonList(rubric));
        PrefManager.INSTANCE.setMyFeedChecked(true);

        SettingsMyFeed settings = open(SettingsMyFeed.class);
        // the rubrics are read on a background task
        for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end && ((ListView) settings.findViewById(R.id.list)).getAdapter().getCount() != 6;) {
            // Sleeps, then idles so the task's result posted to the main thread is applied; the
            // loop ends at a count of 6 or after 10 seconds, and the assertion below then reports
            // the real count.
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }

        assertFalse(settings.isFinishing());
        // four fixed rows, the rubrics header and the one rubric
        assertEquals(6, ((ListView) settings.findViewById(R.id.list)).getAdapter().getCount());
    }

    @Test
    public void informerSettingsShowARowPerStoredCurrency() throws Exception {
        Currency usd = new Currency();
        usd.setTitle("USD");
        usd.setCurrencyCode(Currency.CODE_USD);
        // One stored currency with the USD code is expected to make exactly one row in
        // currency_group.
        DatabaseManager.INSTANCE.addCurrency(Collections.singletonList(usd));

        SettingsInformers settings = open(SettingsInformers.class);

        assertFalse(settings.isFinishing());
        assertEquals(1, ((LinearLayout) settings.findViewById(R.id.currency_group)).getChildCount());
    }

    @Test
    public void rubricScreenShowsTheStoredRubricByItsId() throws Exception {
        Rubric rubric = new Rubric();
        rubric.setId(9);
        rubric.setName("Sport");
        DatabaseManager.INSTANCE.addRubric(Collections.singletonList(rubric));

        // extra_id is sent as a long, 9L, the id of the rubric stored above.
        Intent start = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(),
                RubricPageStandAloneActivity.class)).putExtra("extra_id", 9L); // as its start(context, id) sends
        // The screen must find rubric 9 in the database, put its name in the custom action bar's
        // title and hand the id to its RubricPageFragment.
        RubricPageStandAloneActivity screen = Robolectric.buildActivity(RubricPageStandAloneActivity.class, start).setup().get();
        ShadowLooper.idleMainLooper();

        assertFalse(screen.isFinishing());
        assertEquals("Sport", ((TextView) screen.getCustomActionBar().findViewById(R.id.ab_title_text)).getText().toString());
        RubricPageFragment page = (RubricPageFragment) screen.getSupportFragmentManager().findFragmentById(R.id.fragment);
        assertEquals(9L, page.getRubricId());
        assertEquals(null, page.getSubRubricAdapter()); // no sub-rubrics: a plain title
        // its drawer made the process's rubric list, empty here as Main (the app's first screen) didn't run
        ru.pelraro.contentapps.engine.adapter.RubricList.instance = null;
    }
}
