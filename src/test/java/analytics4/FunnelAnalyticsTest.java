/*
 * Checks the registration funnel's back stack and the screen attached to analytics events. The
 * stack is the static BaseTrigger.screenStack, shared across tests, so it is emptied first.
 * NavigationAction pushes screens, and SendAgainTapAction logs an event read back from
 * Analytics.tracker. resetFlow then clears the tracker's current state.
 */
package analytics4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import auth.AuthScreen;
import auth.verification.SendAgainTapAction;
import events.AuthEvent;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FunnelAnalyticsTest {

    @Test
    public void navigationKeepsTheBackStackAndEventsCarryTheCurrentScreen() {
        RegistrationFunnelScreenStack stack = BaseTrigger.screenStack;
        // The stack is static and outlives single tests, so leftover screens are popped to start
        // from an empty stack.
        while (!stack.screens.isEmpty()) {
            stack.screens.removeLast();
        }
        new NavigationAction(null, AuthScreen.VERIFICATION_ENTER_NUMBER, null, false).invoke();
        // The true flag marks the captcha as skippable, which is why getPreviousScreen below jumps
        // past it.
        new NavigationAction(null, AuthScreen.CAPTCHA, null, true).invoke();
        new NavigationAction(null, AuthScreen.REGISTRATION_PASSWORD, null, false).invoke();
        // The skippable captcha is passed over on the way back.
        assertEquals(AuthScreen.VERIFICATION_ENTER_NUMBER, stack.getPreviousScreen());

        new SendAgainTapAction(FunnelNavigator.INSTANCE).invoke();
        List<Analytics.Event> events = Analytics.tracker.events;
        // The tap is the last event logged, and it is tagged with the screen on top of the stack,
        // REGISTRATION_PASSWORD.
        Analytics.Event tap = events.get(events.size() - 1);
        assertEquals(AuthEvent.AuthEventType.VERIFY_AGAIN_TAP, tap.type);
        assertEquals(AuthScreen.REGISTRATION_PASSWORD, tap.screen);

        // Opening a screen already on the stack pops back to it.
        new NavigationAction(null, AuthScreen.VERIFICATION_ENTER_NUMBER, null, false).invoke();
        // Reopening the bottom screen pops everything above it, leaving one entry and no previous
        // screen.
        assertEquals(1, stack.screens.size());
        assertNull(stack.getPreviousScreen());

        Analytics.INSTANCE.resetFlow();
        assertNull(Analytics.tracker.current());
    }
}
