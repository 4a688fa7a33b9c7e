/*
 * Checks how a code-screen state builds its successor and how states compare.
 */
package auth.verification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CodeStateTest {

    /** The code screen offers "send again" when a state's successor is of the same kind as its predecessor. */
    @Test
    public void statesAreEqualByKindAloneAndAnSmsCodeIsFollowedByAResend() {
        CodeState.SmsCodeState sms = new CodeState.SmsCodeState(1000L, 60000L, 1, 6);
        CodeState next = sms.nextState();

        assertTrue(next instanceof CodeState.ResendCodeState);
        // nextState links the new state back to the very object it came from.
        assertSame(sms, next.previous);
        // Equal despite different arguments: equality looks only at the state's kind, as the next
        // line also shows for two SMS states with no shared values.
        assertEquals(new CodeState.ResendCodeState(3, 5000L), next);
        assertEquals(new CodeState.SmsCodeState(0L, 1L, 9, 4), sms);
        assertNotEquals(sms, next);
        assertNotEquals(sms, null);
    }
}
