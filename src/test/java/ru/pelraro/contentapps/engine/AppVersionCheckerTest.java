/*
 * Checks AppVersionChecker in two parts. First, VersionFetchTask reads a store page, here a temp
 * file reached by a file URI, puts the softwareVersion value into latestVersion and notifies the
 * listener once with the checker itself. Second, compareVersions is checked on its own with a
 * two-number regex.
 */
package ru.pelraro.contentapps.engine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.os.Looper;
import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class AppVersionCheckerTest {

    @Test
    public void fetchReadsTheStoreVersionAndNotifiesTheListener() throws Exception {
        File page = File.createTempFile("store", ".html");
        Files.writeString(page.toPath(), "<dl><dt>Version</dt>\n<dd itemprop=\"softwareVersion\">2.10</dd></dl>");
        List<AppVersionChecker> notified = new ArrayList<>();
        AppVersionChecker checker = new AppVersionChecker(RuntimeEnvironment.getApplication(), notified::add);
        // A file URI lets the fetch read the page without any network.
        checker.storeUrl = page.toURI().toString();

        // Runnable::run runs the task's background part on this thread; idling the main looper
        // then delivers the work posted to it, after which the listener is expected to have been
        // called.
        new VersionFetchTask(checker).executeOnExecutor(Runnable::run);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals("2.10", checker.latestVersion);
        assertEquals(1, notified.size());
        assertSame(checker, notified.get(0));
        // 2.9 comes out below 2.10 because the parts compare as numbers (9 < 10); compared as
        // text, 2.9 would be the larger.
        assertEquals(-1, AppVersionChecker.compareVersions("2.9", checker.latestVersion, checker.versionRegex));
    }

    @Test
    public void versionsCompareByNumberAndUnmatchedOnesAreEqual() {
        String regex = "(\\d+)\\.(\\d+)";
        assertEquals(1, AppVersionChecker.compareVersions("1.10", "1.9", regex));
        assertEquals(0, AppVersionChecker.compareVersions("1.2", "1.2", regex));
        // An empty version and 1.2-beta are both treated as unmatched, and a pair with an
        // unmatched side compares as 0 instead of being ordered.
        assertEquals(0, AppVersionChecker.compareVersions("1.2", "", regex));
        assertEquals(0, AppVersionChecker.compareVersions("1.2-beta", "1.3", regex));
    }
}
