/*
 * Marks news ids 42 and 7 as read through ReadTracker, then checks through SettingsManager. Both
 * must report as read there, while the neighbouring id 43 stays unread.
 */
package ru.pelraro.contentapps.engine.managers;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.pelraro.mailnews.arch.MailNewsApplicationTest;

/** An opened article's read mark is the one the lists ask SettingsManager for. */
@RunWith(RobolectricTestRunner.class)
@Config(application = MailNewsApplicationTest.App.class)
public class ReadTrackerTest {

    @Test
    public void markedNewsIsReadForTheSettingsOnly() {
        Context context = RuntimeEnvironment.getApplication();
        // SettingsManager is initialised with the application before any mark is made or read.
        SettingsManager.getInstance().init(context);

        // Two separate marks: the first one must still count after the second is made.
        ReadTracker.getInstance().markRead(context, 42L);
        ReadTracker.getInstance().markRead(context, 7L);

        assertTrue(SettingsManager.getInstance().isNewsRead(42L));
        assertTrue(SettingsManager.getInstance().isNewsRead(7L));
        // An id next to a marked one stays unread, so the check is not just "anything near 42".
        assertFalse(SettingsManager.getInstance().isNewsRead(43L));
    }
}
