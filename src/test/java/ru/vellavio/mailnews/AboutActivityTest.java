/*
 * Starts two about screens under the test application class. The first test checks that
 * AboutActivity is declared in the manifest and that its page's first child shows the app name.
 * The second reads the version text, clicks the user agreement row and inspects the intent it
 * starts, expecting the in-app web view screen with the agreement link passed as an extra.
 */
package ru.vellavio.mailnews;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.activity.SettingsAboutActivity;
import ru.pelraro.contentapps.engine.activity.StandAloneWebViewActivity;
import ru.pelraro.mailnews.R;
import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class AboutActivityTest {

    @Test
    public void opensWithTheAppName() throws Exception {
        Intent intent = new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), AboutActivity.class));
        // declared in the manifest
        RuntimeEnvironment.getApplication().getPackageManager().getActivityInfo(intent.getComponent(), 0);
        // setup runs create, start, post-create, resume and visible, so the layout is attached
        // before its views are read.
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class, intent).setup().get();

        assertFalse(about.isFinishing());
        // The content frame's first child is the inflated page, and that page's first child is
        // expected to be the title text view.
        ViewGroup page = (ViewGroup) ((ViewGroup) about.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(about.getString(R.string.app_name), ((TextView) page.getChildAt(0)).getText().toString());
    }

    @Test
    public void theSettingsAboutScreenShowsTheVersionAndOpensTheUserAgreementInTheAppsBrowser() throws Exception {
        SettingsAboutActivity about = Robolectric.buildActivity(SettingsAboutActivity.class,
                new Intent().setComponent(new ComponentName(RuntimeEnvironment.getApplication(), SettingsAboutActivity.class))).setup().get();
        assertEquals("1", ((TextView) about.findViewById(R.id.about_app_version)).getText().toString()); // the manifest's version

        about.findViewById(R.id.about_user_agreement).performClick();
        Intent page = shadowOf(about).getNextStartedActivity();
        assertEquals(StandAloneWebViewActivity.class.getName(), page.getComponent().getClassName());
        // The page address travels in this string extra; with a different key the lookup returns
        // null and the assertion fails.
        assertEquals(about.getString(R.string.link_about_user_agreement), page.getStringExtra("ru.pelraro.malinews.extra.PARAM"));
    }
}
