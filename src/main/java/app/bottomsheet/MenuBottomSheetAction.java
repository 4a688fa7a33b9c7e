/*
 * Immutable value describing one bottom sheet menu entry. Its constructor applies Kotlin-style
 * defaults, and equality covers all nine fields. MenuItemViewBinder reads it to pick the text,
 * colors and icon, and to decide whether to run the onboarding callback.
 */
package app.bottomsheet;

import java.util.Objects;

public final class MenuBottomSheetAction {
    public final int id;
    public final int iconResId;
    public final int nameResId;
    /**
     * The only constructor sets this to null, so the binder falls back to nameResId.
     */
    public final String name;
    public final int ordinal;
    public final boolean highlighted;
    public final int iconColor;
    public final int textColor;
    public final boolean showOnboarding;

    public MenuBottomSheetAction(final int id, final int iconResId, final int nameResId, final int ordinal, final boolean highlighted, final int iconColor, final int textColor, final boolean showOnboarding, final int defaultsMask) {
        // A set bit in defaultsMask replaces the matching argument with its default value.
        this.id = id;
        // Bits 0x2, 0x4, 0x10, 0x20, 0x40 and 0x80 are honoured, and id and ordinal are taken as
        // given. For example, mask 0x12 with iconResId 5 and highlighted true stores iconResId 0
        // and highlighted false.
        this.iconResId = (defaultsMask & 2) != 0 ? 0 : iconResId;
        this.nameResId = (defaultsMask & 4) != 0 ? 0 : nameResId;
        this.name = null;
        this.ordinal = ordinal;
        this.highlighted = (defaultsMask & 0x10) != 0 ? false : highlighted;
        this.iconColor = (defaultsMask & 0x20) != 0 ? 0 : iconColor;
        this.textColor = (defaultsMask & 0x40) != 0 ? 0 : textColor;
        this.showOnboarding = (defaultsMask & 0x80) != 0 ? false : showOnboarding;
    }



    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MenuBottomSheetAction)) {
            return false;
        }
        final MenuBottomSheetAction menuBottomSheetAction = (MenuBottomSheetAction)other;
        // name is compared with Objects.equals, so two null names match; the other fields are
        // primitive comparisons.
        return this.id == menuBottomSheetAction.id && this.iconResId == menuBottomSheetAction.iconResId && this.nameResId == menuBottomSheetAction.nameResId && Objects.equals(this.name, menuBottomSheetAction.name) && this.ordinal == menuBottomSheetAction.ordinal && this.highlighted == menuBottomSheetAction.highlighted && this.iconColor == menuBottomSheetAction.iconColor && this.textColor == menuBottomSheetAction.textColor && this.showOnboarding == menuBottomSheetAction.showOnboarding;
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order as equals, with multiplier 31. For example, id 1 with
        // all else zero gives 31, then 961 and 29791 after the two resource ids; later steps wrap
        // around the int range.
        int result = this.id * 31;
        result = (this.iconResId + result) * 31;
        result = (this.nameResId + result) * 31;
        final String name = this.name;
        result = (result + (name == null ? 0 : name.hashCode())) * 31;
        result = (this.ordinal + result) * 31;
        result = (result + (this.highlighted ? 1 : 0)) * 31;
        result = (this.iconColor + result) * 31;
        result = (this.textColor + result) * 31;
        return result + (this.showOnboarding ? 1 : 0);
    }

    @Override
    public String toString() {
        // Labels use property-style names such as isHighlighted and isShowOnboarding, not the
        // field names.
        final StringBuilder sb = new StringBuilder("MenuBottomSheetAction(id=");
        sb.append(this.id);
        sb.append(", iconResId=");
        sb.append(this.iconResId);
        sb.append(", nameResId=");
        sb.append(this.nameResId);
        sb.append(", name=");
        sb.append(this.name);
        sb.append(", ordinal=");
        sb.append(this.ordinal);
        sb.append(", isHighlighted=");
        sb.append(this.highlighted);
        sb.append(", iconColor=");
        sb.append(this.iconColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", isShowOnboarding=");
        sb.append(this.showOnboarding);
        sb.append(")");
        return sb.toString();
    }
}
