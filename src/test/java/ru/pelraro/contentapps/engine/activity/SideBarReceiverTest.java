package ru.pelraro.contentapps.engine.activity;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.facebook.drawee.backends.pipeline.Fresco;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.contentapps.engine.managers.SettingsManager;
import ru.pelraro.contentapps.engine.managers.db.DatabaseManagerBase;
import ru.pelraro.contentapps.engine.utils.UtilsBase;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplication;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;
import ru.pelraro.mailnews.arch.deprecated.AppPreferences;

/** The sidebar screens' in-process receiver: the end of the news dump load is told on the screen. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class SideBarReceiverTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void startAsMailAppDoes() {
        SettingsManager.getInstance().init(app);
        UtilsBase.initDates(app);
        if (!Fresco.hasBeenInitialized()) {
            Fresco.initialize(app);
        }
        AppPreferences.getInstance().init(app);
        DatabaseManagerBase.init(app, ((MailNewsApplication) app).getComponent());
    }

    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view.isShown();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void failedDumpLoadIsReportedOnTheOpenScreen() {
        FavoritesActivity screen = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        LocalBroadcastManager.getInstance(app).sendBroadcast(new Intent("ru.pelraro.mailnews.actions.LOAD_DUMP_FINISH_ERROR"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shows(screen.getWindow().getDecorView(), app.getString(R.string.load_all_error)));
    }
}
