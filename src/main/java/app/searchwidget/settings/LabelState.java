/*
 * Models the city selection text in three forms, Data, Error and Loading, each carrying a label
 * string. SettingsObserver picks the spinner and icon from the concrete subclass and shows
 * getLabel() as the text. Each subclass keeps its own label field beside the base one and
 * overrides getLabel to return it. Equality, hashing and toString work on that label plus the
 * concrete subclass. Data rejects a null label in its constructor, while Error and Loading store
 * whatever they receive.
 */
package app.searchwidget.settings;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import strings.ToStringHelper;

import text.StringBuilders;

public abstract class LabelState {
    /**
     * Base copy of the label; every subclass overrides getLabel, so callers going through getLabel
     * read the subclass field.
     */
    public final String label;

    /**
     * Result state; SettingsObserver pairs it with the geo icon.
     */
    public static final class Data extends LabelState {
        public final String label;

        public Data(String label) {
            super(label, null);
            Intrinsics.checkNotNullParameter(label, "label");
            this.label = label;
        }

        /**
         * Equality needs the same concrete subclass, so Data("Kazan") and Error("Kazan") are not
         * equal even though their labels match.
         */
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Data)) {
                return false;
            }
            // areEqual also treats two null labels as equal.
            return Intrinsics.areEqual(getLabel(), ((Data) obj).getLabel());
        }

        @Override // app.searchwidget.settings.LabelState
        public String getLabel() {
            return this.label;
        }

        public int hashCode() {
            // Equal Data objects share a label and therefore share this hash.
            return getLabel().hashCode();
        }

        public String toString() {
            // Produces text such as Data(label=Kazan).
            return ToStringHelper.finish(StringBuilders.start("Data(label="), getLabel(), ')');
        }
    }

    /**
     * Failure state; SettingsObserver shows it with the attention icon.
     */
    public static final class Error extends LabelState {
        public final String label;

        public Error(String label) {
            super(label, null);
            this.label = label;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Error)) {
                return false;
            }
            // Same label comparison as Data, limited to Error instances.
            return Intrinsics.areEqual(getLabel(), ((Error) obj).getLabel());
        }

        @Override // app.searchwidget.settings.LabelState
        public String getLabel() {
            return this.label;
        }

        public int hashCode() {
            return getLabel().hashCode();
        }

        public String toString() {
            return ToStringHelper.finish(StringBuilders.start("Error(label="), getLabel(), ')');
        }
    }

    /**
     * In-progress state; SettingsObserver shows the spinner and no icon for it.
     */
    public static final class Loading extends LabelState {
        public final String label;

        public Loading(String label) {
            super(label, null);
            this.label = label;
        }

        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Loading)) {
                return false;
            }
            return Intrinsics.areEqual(getLabel(), ((Loading) obj).getLabel());
        }

        @Override // app.searchwidget.settings.LabelState
        public String getLabel() {
            return this.label;
        }

        public int hashCode() {
            return getLabel().hashCode();
        }

        public String toString() {
            return ToStringHelper.finish(StringBuilders.start("Loading(label="), getLabel(), ')');
        }
    }

    /**
     * The marker argument is not used; it only tells this constructor apart, and every subclass
     * passes null.
     */
    public LabelState(String label, DefaultConstructorMarker defaultConstructorMarker) {
        this.label = label;
    }

    public String getLabel() {
        return this.label;
    }
}
