/*
 * Starts Main after setting up the settings, preference and database singletons it uses, with the
 * installed version name forced to 1.0. A real store can't be queried, so it hands a
 * VersionCheckListener an AppVersionChecker whose latestVersion is 1.2. It then expects a
 * CheckUpdatesDialogFragment under the check_updates tag.
 */
package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import ru.pelraro.activity.Main;
import ru.pelraro.contentapps.engine.fragment.CheckUpdatesDialogFragment;
import ru.pelraro.contentapps.engine.AppVersionChecker;
import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.SupportActivityDelegate;
import ru.vellavio.mailnews.db.DatabaseManager;
import ru.vellavio.mailnews.managers.PrefManager;

/** The main screen's update check: a newer version than the installed one shows the update banner. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class UpdateBannerTest {

    @Test
    public void aNewerStoreVersionShowsTheUpdateBanner() {
        Application app = RuntimeEnvironment.getApplication();
        // These three are initialised before Main is built, so its setup finds them ready.
        SettingsManager.getInstance().init(app);
        PrefManager.INSTANCE.initData(app);
        DatabaseManager.getInstanceDatabaseManager().init(app);
        SupportActivityDelegate.setActivityClass(Article.class);
        // Sets the version name on the shadow package manager; 1.0 against the store's 1.2 makes
        // this the newer-version case.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionName = "1.0";
        ActivityController<Main> controller = Robolectric.buildActivity(Main.class,
                new Intent().setComponent(new ComponentName(app, Main.class))).setup();
        Main main = controller.get();
        // the store's answer, as the main screen's check hands it on (the store itself can't be reached here)
        AppVersionChecker checker = new AppVersionChecker(main, null);
        checker.latestVersion = "1.2";
        new VersionCheckListener(main).onVersionChecked(checker);
        // Idling commits the dialog's fragment transaction before the lookup.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("check_updates") instanceof CheckUpdatesDialogFragment);
        // Takes Main through the rest of its lifecycle once the check is done.
        controller.pause().stop().destroy();
    }
}
