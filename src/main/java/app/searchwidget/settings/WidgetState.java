/*
 * Describes what the settings main button acts on: a homescreen widget, with whether it is added
 * and whether pinning is supported, or the notification, with whether it is added. Both variants
 * are immutable values compared by their flags. SettingsObserver and SettingsClickListener branch
 * on the concrete subclass; the observer throws for any other subclass and the click listener
 * ignores it.
 */
package app.searchwidget.settings;

import androidx.recyclerview.widget.u_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.StringBuilders;

public abstract class WidgetState {

    public static final class Homescreen extends WidgetState {
        public final boolean isAdded;
        public final boolean isRequestPinAppSupported;

        public Homescreen(boolean isAdded, boolean isRequestPinAppSupported) {
            super(null);
            this.isAdded = isAdded;
            this.isRequestPinAppSupported = isRequestPinAppSupported;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Homescreen)) {
                return false;
            }
            Homescreen homescreen = (Homescreen) obj;
            // Both flags must match; e.g. (true, false) differs from (true, true).
            if (this.isAdded != homescreen.isAdded || this.isRequestPinAppSupported != homescreen.isRequestPinAppSupported) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            // isAdded weighs 31 and the pin flag 1, so the four states hash to 0, 1, 31 and 32;
            // e.g. (true, true) gives 32.
            int result = (this.isAdded ? 1 : 0) * 31;
            return result + (this.isRequestPinAppSupported ? 1 : 0);
        }

        public String toString() {
            StringBuilder builder = StringBuilders.start("Homescreen(isAdded=");
            builder.append(this.isAdded);
            builder.append(", isRequestPinAppSupported=");
            return u_2.a(builder, this.isRequestPinAppSupported, ')');
        }
    }

    public static final class Notification extends WidgetState {
        public final boolean isAdded;

        public Notification(boolean isAdded) {
            super(null);
            this.isAdded = isAdded;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Notification) || this.isAdded != ((Notification) obj).isAdded) {
                return false;
            }
            return true;
        }

        public int hashCode() {
            boolean added = this.isAdded;
            // true hashes to 1 and false to 0; the inner branch only reassigns for false.
            int hash = 1;
            if (!added) {
                hash = added ? 1 : 0;
            }
            return hash;
        }

        public String toString() {
            return u_2.a(StringBuilders.start("Notification(isAdded="), this.isAdded, ')');
        }
    }

    public WidgetState() {
    }

    /**
     * The marker parameter is unused; both subclasses call this constructor with null.
     */
    public WidgetState(DefaultConstructorMarker defaultConstructorMarker) {
    }
}
