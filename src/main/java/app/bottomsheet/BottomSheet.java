package app.bottomsheet;

import android.content.Context;

/**
 * The modal bottom sheet whose pending states ActionTask (kind 6) applies: a sheet that should
 * hide is hidden at once unless already dismissed, then its top state and its bottom state are
 * applied in that order, so the bottom state is the one it keeps.
 */
public class BottomSheet extends BottomSheetBase {
    /** Set once the sheet was dismissed. */
    public boolean isDismissed;
    /** Set when the sheet is to be hidden before its states are applied. */
    public boolean shouldHide;
    public int topState;
    public int bottomState;
    /** The state applied last. */
    public int state;

    public BottomSheet(Context context, int theme) {
        super(context, theme);
    }

    @Override
    public void dismiss() {
        this.isDismissed = true;
        super.dismiss();
    }

    public static void hideNow(BottomSheet sheet) {
        sheet.hideImmediately();
    }

    public static void applyState(BottomSheet sheet, int state) {
        sheet.state = state;
    }
}
