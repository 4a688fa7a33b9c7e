/*
 * Base for onboarding steps shown from a bottom-sheet menu; subclasses implement show, and
 * onFinish is an empty hook.
 */
package app.bottomsheet;

import android.content.Context;

import popup.ItemAdapter;

public abstract class Onboarding {
    public BottomSheetBase host;
    public ItemAdapter<MenuBottomSheetAction> pager;
    /**
     * Fixed at null, since neither constructor assigns it.
     */
    public final BottomSheetDialog.DismissListener parentCallback = null;

    public Onboarding() {}

    public Onboarding(BottomSheetDialog.DismissListener dismissListener, int flags) {}

    public abstract void show(Context context, MenuBottomSheetAction menuBottomSheetAction);

    public void onFinish() {}
}
