/*
 * Models the four VK Pay states the passport block can show, each carrying its display text.
 * PassportBlockView picks the icon, padding and text color by checking the runtime subtype, so
 * adding a subtype means adding a branch there as well. Each subtype compares equal only to the
 * same subtype with equal text; a BindCard and an Open with the same text are not equal. The hash
 * depends only on the text, so same-text states of different subtypes share a hash, which the
 * equals contract allows.
 */
package passport;

import app.font.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class VkPayState {

    /**
     * Each subtype returns its own stored text; the base class keeps no copy.
     */
    public abstract String getText();

    /**
     * Both arguments are ignored; every subclass stores the text in its own field.
     */
    public VkPayState(String str, DefaultConstructorMarker defaultConstructorMarker) {
    }


    public static final class BindCardState extends VkPayState {
        public final String text;

        @Override
        public String getText() {
            return text;
        }

        public BindCardState(String text) {
            super(text, null);
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Requires the same subtype and text that Intrinsics.areEqual reports as equal.
            if ((obj instanceof BindCardState) && Intrinsics.areEqual(this.text, ((BindCardState) obj).text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Calls hashCode on the text directly, so a state built with null text throws
            // NullPointerException here.
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            // Prints the short state name, not the class name, for example BindCard(text=Add
            // card).
            return "BindCard(text=" + this.text + ")";
        }
    }



    /**
     * The only state for which the passport block adds a leading card icon and switches to the
     * primary text color.
     */
    public static final class HasCardState extends VkPayState {
        public final String text;

        @Override
        public String getText() {
            return text;
        }

        public HasCardState(String text) {
            super(text, null);
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof HasCardState) && Intrinsics.areEqual(this.text, ((HasCardState) obj).text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "HasCard(text=" + this.text + ")";
        }
    }



    /**
     * Styled the same way as BindCardState in the passport block: no icon, no padding and accent
     * text.
     */
    public static final class NoVkPayState extends VkPayState {
        public final String text;

        @Override
        public String getText() {
            return text;
        }

        public NoVkPayState(String text) {
            super(text, null);
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if ((obj instanceof NoVkPayState) && Intrinsics.areEqual(this.text, ((NoVkPayState) obj).text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "NoVkPay(text=" + this.text + ")";
        }
    }


    /**
     * Accent text with no icon; unlike BindCard and NoVkPay, it leaves the compound drawable
     * padding unchanged.
     */
    public static final class OpenState extends VkPayState {
        public final String text;

        @Override
        public String getText() {
            return text;
        }

        public OpenState(String text) {
            super(text, null);
            this.text = text;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                // Same equality rule as the other subtypes: only another OpenState with equal text
                // matches.
                return true;
            }
            if ((obj instanceof OpenState) && Intrinsics.areEqual(this.text, ((OpenState) obj).text)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            return this.text.hashCode();
        }

        @Override
        public String toString() {
            return "Open(text=" + this.text + ")";
        }
    }
}
