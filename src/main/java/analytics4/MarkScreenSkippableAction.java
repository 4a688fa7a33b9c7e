/*
 * A callback that marks the newest entry for a given screen in the shared registration screen
 * stack as skippable when going back. It scans the stack from top to bottom, swaps the found entry
 * for a new one with the flag set, and logs instead when the screen is null or absent.
 */
package analytics4;

import logging.Logger2;
import logging.AuthWarning;

import auth.AuthScreen;

import kotlin.Unit;

import is.ArrayDeque;

import app.auth.session.ErrorLogger;

import rs.Function0;

import ss.Lambda;

import java.util.ListIterator;

public final class MarkScreenSkippableAction extends Lambda implements Function0 {
    public final AuthScreen screen;

    @Override
    public final Object invoke() {
        RegistrationFunnelScreenStack screenStack = BaseTrigger.screenStack;
        final AuthScreen value = this.screen;
        // A null screen only logs a warning with the current stack; nothing changes.
        if (value == null) {
            String str = "[RegistrationFunnelScreenStack] markScreenSkippable: trying to update a null screen " + screenStack.screens;
            Logger2.log(new AuthWarning(str));
        } else {

            ArrayDeque<RegistrationFunnelScreenStack.ScreenEntry> ringBuffer = screenStack.screens;
            // The iterator starts past the last entry, so the first match is the most recent; in
            // [A, B, A], marking A finds index 2, not 0.
            ListIterator<RegistrationFunnelScreenStack.ScreenEntry> screensIteratorReversed = ringBuffer.listIterator(ringBuffer.size());
            int index = -1;
            while (true) {
                if (!screensIteratorReversed.hasPrevious()) {
                    break;
                }
                if ((screensIteratorReversed.previous().screen == value ? 1 : 0) != 0) {
                    // After previous(), nextIndex() is the index of the element just returned.
                    index = screensIteratorReversed.nextIndex();
                    break;
                }
            }

            ArrayDeque<RegistrationFunnelScreenStack.ScreenEntry> ringBuffer2 = screenStack.screens;
            // A missing screen (index -1) is never flagged, and an
            // error is logged instead.
            if (index >= 0) {
                RegistrationFunnelScreenStack.ScreenEntry screenFunnelScreen = ringBuffer2.get(index);
                AuthScreen screen = screenFunnelScreen.screen;
                // Entries are immutable, so a new entry with the same screen and the flag set
                // replaces the old one at the same position.
                ringBuffer2.set(index, new RegistrationFunnelScreenStack.ScreenEntry(screen, true));
            } else {
                ErrorLogger.logError("[RegistrationFunnelScreenStack] markScreenSkippable: trying to update unknown screen " + value + " in stack " + ringBuffer2);
            }

        }
        return Unit.INSTANCE;
    }

    public MarkScreenSkippableAction(AuthScreen screenValue) {
        super(0);
        this.screen = screenValue;
    }
}
