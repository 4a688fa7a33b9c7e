/*
 * Checks that invoking CredentialSelectionClosed records a SMART_LOCK_USE_CANCELED event and
 * writes one log line carrying the presenter tag.
 */
package fastlogin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import analytics4.Analytics;
import events.AuthEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class CredentialSelectionClosedTest {

    @Test
    public void closingThePickerRecordsTheCancelAndLogsIt() {
        // Clearing the captured logs first means only this call's line can satisfy the search
        // below.
        ShadowLog.clear();
        CredentialSelectionClosed.INSTANCE.invoke();

        List<Analytics.Event> events = Analytics.tracker.events;
        // Only the newest event is checked, so events left from earlier tests do not matter.
        assertEquals(AuthEvent.AuthEventType.SMART_LOCK_USE_CANCELED, events.get(events.size() - 1).type);
        boolean logged = false;
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
            logged |= item.msg.equals("[FastLoginPresenter] Credential selection has been closed");
        }
        assertTrue(logged);
    }
}
