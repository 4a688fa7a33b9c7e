package app.ui.input;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.task.SwitchRunnable;

import ru.pelraro.mailnews.R;

public abstract class BottomSheetBase extends BottomSheetDialogFragment {

    public FrameLayout bottomSheet;
    public BottomSheetBehavior<FrameLayout> bottomSheetBehavior;

    public final BottomSheetBehavior<FrameLayout> getBottomSheetBehavior() {
        return this.bottomSheetBehavior;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // This is the Material sheet container. BottomSheetBehavior.from throws if that view has
        // no BottomSheetBehavior.
        View findViewById = requireDialog().findViewById(R.id.design_bottom_sheet);
        FrameLayout frameLayout = (FrameLayout) findViewById;
        BottomSheetBehavior from = BottomSheetBehavior.from(frameLayout);
        this.bottomSheetBehavior = from;
        // Transparent sheet container so the content draws its own background
        frameLayout.setBackgroundColor(0);
        // The tint is cleared too, since it would otherwise recolor the transparent background.
        frameLayout.setBackgroundTintList(ColorStateList.valueOf(0));
        // Deferred until the sheet's queued messages have run.
        frameLayout.post(new SwitchRunnable(this, frameLayout));
        this.bottomSheet = (FrameLayout) findViewById;
    }

    /** The view the sheet's dialog shows; set through setContent before the dialog is built. */
    public View contentView;

    /**
     * The sheet's content (CaptchaDialogFragment, ConfirmationBottomSheet): the dialog built next
     * shows this view. The two switches the callers pass are not used by this sheet.
     */
    public final void setContent(View view, boolean first, boolean second) {
        this.contentView = view;
    }

    /** Default-argument bridge of setContent; the mask and marker are not read. */
    public static void setContent$default(BottomSheetBase sheet, View view, boolean first, boolean second, int mask, Object marker) {
        sheet.setContent(view, first, second);
    }

    /** The same bridge under the name the captcha sheet calls. */
    public static void setContent(BottomSheetBase sheet, View view, boolean first, boolean second, int mask, Object marker) {
        sheet.setContent(view, first, second);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        if (this.contentView != null) {
            dialog.setContentView(this.contentView);
        }
        return dialog;
    }

    /** Told when the sheet is dismissed (the subscription sheets set it while building their content). */
    public DialogInterface.OnDismissListener dismissHandler;

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.dismissHandler != null) {
            this.dismissHandler.onDismiss(dialog);
        }
    }

    public final void cancelDialog() {
        // Does nothing when no dialog is held.
        Dialog dialog = getDialog();
        if (dialog != null) {
            dialog.cancel();
        }
    }
}
