/*
 * Wraps one nullable error popup event and implements TypeClick.ClickItemContract, with equality,
 * hashing and a text form built only from that field.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;

public final class TypeCallsItem implements TypeClick.ClickItemContract {
    @yb.b_2("error_popup_event")
    private final ErrorPopupEvent errorPopupEvent = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof TypeCallsItem)) {
            return false;
        }

        TypeCallsItem other = (TypeCallsItem) o;

        // Uses a null-aware check that calls the event's own equals, so two null events count as
        // equal.
        if (!Intrinsics.areEqual(errorPopupEvent, other.errorPopupEvent)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        ErrorPopupEvent errorPopupEvent = this.errorPopupEvent;

        // A null event hashes to 0, matching equals.
        return errorPopupEvent == null ? 0 : errorPopupEvent.hashCode();
    }

    @Override
    public String toString() {
        return "TypeCallsItem(errorPopupEvent=" + errorPopupEvent + ")";
    }
}
