/*
 * Keeps the back stack of auth screens visited in the registration funnel as a deque of entries,
 * each a screen plus a flag saying it is skipped when going back. pushScreen either appends a
 * screen or, if a non-skippable entry for it already exists, pops everything above that entry.
 * getCurrentScreen reads the top, and getPreviousScreen looks below it for the nearest
 * non-skippable entry. The stack is written to and read from a Parcel2 as a list of entries, each
 * entry as its screen ordinal plus the flag.
 */
package analytics4;

import app.font.Intrinsics;

import auth.AuthScreen;

import is.ArrayDeque;
import is.CollectionsKt;

import serialize.Parcel2;
import serialize.Parcel2.Parcelable2;
import serialize.Parcel2.ParcelableCreator;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.io.IOException;
import java.util.ArrayList;
import java.util.ListIterator;

public final class RegistrationFunnelScreenStack extends Parcelable2 {
    /**
     * Ordered bottom to top: index 0 is the oldest screen and the last element is the current one.
     */
    public final ArrayDeque<ScreenEntry> screens;
    public static final ParcelableCreator<RegistrationFunnelScreenStack> CREATOR = new ParcelableCreator() {

        @Override
        public Object[] newArray(int size) {
            return new RegistrationFunnelScreenStack[size];
        }

        @Override
        public Object createFromParcel(Parcel2 source) {
            Intrinsics.checkNotNullParameter(source, "s");
            // Entries are read with ScreenEntry's class loader so readArrayList can rebuild them;
            // a null loader or a null list fails the checks and throws.
            ClassLoader classLoader = ScreenEntry.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            ArrayList objects = source.readArrayList(classLoader);
            Intrinsics.checkNotNull(objects);
            return new RegistrationFunnelScreenStack(new ArrayDeque(objects), null);
        }
    };

    public static final class ScreenEntry extends Parcelable2 {
        public final AuthScreen screen;
        public static final ParcelableCreator<ScreenEntry> CREATOR = new ParcelableCreator() {

            @Override
            public Object[] newArray(int size) {
                return new ScreenEntry[size];
            }

            @Override
            public Object createFromParcel(Parcel2 source) {
                Intrinsics.checkNotNullParameter(source, "s");
                // The screen is stored by ordinal, so reordering AuthScreen constants breaks parcels
                // already written. An out-of-range ordinal throws.
                return new ScreenEntry(AuthScreen.values()[source.readInt()], source.readFlag());
            }
        };
        public final boolean skipWhenReturningBack;

        @Override
        public void writeToParcel(Parcel2 destination) throws IOException {
            Intrinsics.checkNotNullParameter(destination, "s");
            // The write order must match createFromParcel: the ordinal first, then the flag as
            // byte 1 or 0.
            destination.writeInt(this.screen.ordinal());
            destination.writeFlag(this.skipWhenReturningBack ? (byte) 1 : (byte) 0);
        }

        public ScreenEntry(AuthScreen screen, boolean z) {
            Intrinsics.checkNotNullParameter(screen, "screen");
            this.screen = screen;
            this.skipWhenReturningBack = z;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ScreenEntry)) {
                return false;
            }
            ScreenEntry other0 = (ScreenEntry) other;
            if (this.screen != other0.screen) {
                return false;
            }
            return this.skipWhenReturningBack == other0.skipWhenReturningBack;
        }

        @Override
        public int hashCode() {
            int hash = this.screen.hashCode();
            // Combines the screen hash and the flag as 31 * hash + (1 or 0), consistent with
            // equals on both fields.
            int result = (hash * 31) + (this.skipWhenReturningBack ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "RegistrationFunnelScreen(screen=" + this.screen + ", skipWhenReturningBack=" + this.skipWhenReturningBack + ')';
        }
    }

    public RegistrationFunnelScreenStack(ArrayDeque screens, DefaultConstructorMarker defaultConstructorMarker) {
        super();
        this.screens = screens;
    }

    /**
     * Starts empty, so getCurrentScreen returns null and getPreviousScreen returns null until
     * screens are pushed.
     */
    public RegistrationFunnelScreenStack() {
        super();
        ArrayDeque<ScreenEntry> ringBuffer = new ArrayDeque<ScreenEntry>();
        this.screens = ringBuffer;
    }

    public final AuthScreen getPreviousScreen() {
        // With fewer than two entries there is nothing below the current screen.
        if (this.screens.size() < 2) {
            return null;
        }
        // Starts one below the top and walks down, returning the first entry not flagged
        // skippable; for [A, B(skip), C] it returns A, and for [A(skip), C] it returns null.
        for (int i = this.screens.size() - 2; -1 < i; i--) {
            ScreenEntry screenFunnelScreen = CollectionsKt.getOrNull(this.screens, i);
            if (screenFunnelScreen != null && !screenFunnelScreen.skipWhenReturningBack) {
                return screenFunnelScreen.screen;
            }
        }

        return null;
    }

    @Override
    public void writeToParcel(Parcel2 destination) throws IOException {
        Intrinsics.checkNotNullParameter(destination, "s");
        destination.writeList(this.screens);
    }

    public final AuthScreen getCurrentScreen() {
        ArrayDeque<ScreenEntry> deque = this.screens;
        ScreenEntry screenFunnelScreen;
        if (deque.isEmpty()) {
            screenFunnelScreen = null;
        } else {
            // Last element of the ring buffer
            screenFunnelScreen = (ScreenEntry) deque.elementData[deque.positiveMod(app.core2.CollectionsKt.getLastIndex(deque) + deque.head)];
        }

        AuthScreen screen = screenFunnelScreen != null ? screenFunnelScreen.screen : null;
        return screen;
    }

    public final void pushScreen(AuthScreen screen, boolean zIgnoreVisualUpdate) {
        // A null screen or a repeat of the current top leaves the stack unchanged, so pushing C
        // onto [A, B, C] does nothing.
        if (screen == null || getCurrentScreen() == screen) {
            return;
        }
        ListIterator<ScreenEntry> screensIteratorReversed = this.screens.listIterator(this.screens.size());
        int nonSkippableScreenIndex = -1;
        while (true) {
            if (!screensIteratorReversed.hasPrevious()) {
                break;
            }
            ScreenEntry screenFunnelScreen = screensIteratorReversed.previous();
            // Skippable entries are passed over in the search, so a screen already marked
            // skippable is pushed again as a new entry: pushing A onto [A(skip), B] gives
            // [A(skip), B, A].
            if ((screenFunnelScreen.screen == screen && !screenFunnelScreen.skipWhenReturningBack)) {
                nonSkippableScreenIndex = screensIteratorReversed.nextIndex();
                break;
            }
        }

        if (nonSkippableScreenIndex == -1) {
            // The new entry's skip flag comes from zIgnoreVisualUpdate.
            this.screens.addLast(new ScreenEntry(screen, zIgnoreVisualUpdate));
            return;
        }
        // Size is read once, so the loop removes exactly size - index - 1 entries and leaves the
        // found entry on top; pushing A onto [A, B, C] pops C and B to give [A].
        int size = this.screens.size();

        for (int i2 = nonSkippableScreenIndex + 1; i2 < size; i2++) {
            this.screens.removeLast();
        }
    }
}
