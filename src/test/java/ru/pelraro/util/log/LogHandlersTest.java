/*
 * Shows that a Log obtained for a class takes its tag from @LogTag or @LogConfig. A
 * MessageReceiver list given to Log.setHandlers filters messages by level. A null list lets
 * messages reach android.util.Log, which Robolectric's ShadowLog records per tag.
 */
package ru.pelraro.util.log;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;

/** The log switches the Application sets at start (MailApp.initDependencies). */
@RunWith(RobolectricTestRunner.class)
public class LogHandlersTest {

    @LogTag(logTag = "HandlersTag")
    static class Tagged {
    }

    @LogConfig(level = Level.W, tag = "ConfigTag")
    static class Configured {
    }

    @After
    public void reset() {
        // Handlers are set through a static method and outlive a single Log, so each test ends by
        // restoring null.
        Log.setHandlers(null);
    }

    @Test
    public void messagesGoThroughTheReceiversSetAtStart() {
        Log log = Log.getLog(Tagged.class);
        // Handlers set after getLog still apply to that log, so a Log picks them up when it
        // writes, not when it is created.
        Log.setHandlers(Collections.singletonList(MessageReceiver.create(Level.W)));
        log.d("dropped below W");
        log.w("kept");
        assertEquals(1, ShadowLog.getLogsForTag("HandlersTag").size());
        assertEquals("kept", ShadowLog.getLogsForTag("HandlersTag").get(0).msg);

        Log.setHandlers(null);
        log.d("straight to the android log");
        // With no handlers the d message is no longer held back by W, so the tag now has two
        // entries.
        assertEquals(2, ShadowLog.getLogsForTag("HandlersTag").size());
    }

    @Test
    public void aClassesLogConfigSetsItsTagAndLevel() {
        Log log = Log.getLog(Configured.class);
        // Level W from the annotation alone drops the d message, with no handlers installed.
        log.d("dropped below W");
        log.w("kept");
        assertEquals(1, ShadowLog.getLogsForTag("ConfigTag").size());
    }
}
