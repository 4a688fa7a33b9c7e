/*
 * Describes a bottom sheet for a web app. It holds a title, an optional icon resource, a subtitle,
 * an enabled flag, two text blocks, three button slots and a dismiss callback. Each button pairs a
 * title with a click listener. The nested callback interfaces let callers react to clicks, to
 * dismissal, and to primary or secondary actions. The sheet only stores what it is given and
 * defines no equality of its own; button info compares by value.
 */
package app.model3;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WebAppBottomSheet {
    public final String title;
    /**
     * Boxed, so the absence of an icon resource can be expressed as null.
     */
    public final Integer iconRes;
    public final String subtitle;
    /**
     * A boxed Boolean has three states: true, false or null.
     */
    public final Boolean isEnabled;
    public final CharSequence primaryText;
    public final CharSequence secondaryText;
    public final WebAppBottomSheetButtonInfo primaryButton;
    public final WebAppBottomSheetButtonInfo secondaryButton;
    public final WebAppBottomSheetButtonInfo tertiaryButton;
    public final DismissCallback dismissCallback;

    public WebAppBottomSheet(final String title, final Drawable icon, final Integer iconRes, final String subtitle, final Boolean isEnabled, final CharSequence primaryText, final CharSequence secondaryText, final WebAppBottomSheetButtonInfo primaryButton, final WebAppBottomSheetButtonInfo secondaryButton, final WebAppBottomSheetButtonInfo tertiaryButton, final DismissCallback dismissCallback, final DefaultConstructorMarker defaultConstructorMarker) {

        this.title = title;
        this.iconRes = iconRes;
        this.subtitle = subtitle;
        this.isEnabled = isEnabled;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.tertiaryButton = tertiaryButton;
        this.dismissCallback = dismissCallback;
    }

    /**
     * Describes one button. Equality and hashing cover both the title and the listener, so two
     * buttons with the same text but different listener objects differ, unless the listener class
     * overrides equals.
     */
    public static final class WebAppBottomSheetButtonInfo {
        public final CharSequence title;
        public final ButtonClickListener clickListener;

        public WebAppBottomSheetButtonInfo(final CharSequence title, final ButtonClickListener clickListener) {

            this.title = title;
            this.clickListener = clickListener;
        }

        @Override
        public boolean equals(final Object other) {
            if (this == other) {
                return true;
            }

            if (!(other instanceof WebAppBottomSheetButtonInfo)) {
                return false;
            }
            final WebAppBottomSheetButtonInfo that = (WebAppBottomSheetButtonInfo) other;
            if (!Intrinsics.areEqual(this.title, that.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.clickListener, that.clickListener)) {
                return false;
            }

            return true;
        }

        @Override
        public int hashCode() {
            // Combines title, then listener, with multiplier 31. The listener's own hashCode
            // decides the second term, so lambdas and anonymous listeners hash by identity.
            return this.title.hashCode() * 31 + this.clickListener.hashCode();
        }

        @Override
        public String toString() {
            return "WebAppBottomSheetButtonInfo(title=" + this.title + ", clickListener=" + this.clickListener + ")";
        }
    }

    public interface ButtonClickListener {
        void onClick();
    }

    public interface DismissCallback {
        void onDismiss();
    }

    /**
     * Bundles the dismiss, primary and secondary actions into one callback, unlike the
     * single-method listener and dismiss interfaces.
     */
    public interface SheetActionCallback {
        void onDismiss();

        void onPrimary();

        void onSecondary();
    }

}
