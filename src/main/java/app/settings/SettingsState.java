/*
 * Closed set of account states for the settings screen. Loaded carries the UserInfo, while Empty
 * and Initial are singletons compared by identity; for example, the logout flow tests for Initial
 * and publishes Empty.
 */
package app.settings;

import auth3.UserInfo;

public abstract class SettingsState {

    public static final class Loaded extends SettingsState {
        public final UserInfo data;

        public Loaded(UserInfo userProfile) {
            super(null);
            this.data = userProfile;
        }
    }

    public static final class Empty extends SettingsState {
        public static final Empty INSTANCE;
        static {
            Empty empty = new Empty();
            INSTANCE = empty;
        }
        public Empty() {
            super(null);
        }
    }

    public static final class Initial extends SettingsState {
        public static final Initial INSTANCE;
        static {
            Initial initial = new Initial();
            INSTANCE = initial;
        }
        public Initial() {
            super(null);
        }
    }

    public SettingsState() {
    }

    /**
     * Takes an unused marker and delegates to the no-argument constructor; the nested states reach
     * it through super(null).
     */
    public /* synthetic */ SettingsState(kotlin.jvm.internal.DefaultConstructorMarker defaultConstructorMarker) {
        this();
    }
}
