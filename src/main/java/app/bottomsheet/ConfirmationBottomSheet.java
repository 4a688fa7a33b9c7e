/*
 * Builds a confirmation bottom sheet. A subclass supplies the body view and the positive label,
 * and this class inflates a frame holding that content, a positive button and an optional negative
 * button. It wires both buttons to a ConfirmationButtonListener and hands the layout to
 * BottomSheetBase before the dialog is created. Button clicks and cancellation are reported
 * through the shared listener field, which is null-checked each time, so leaving it unset is
 * allowed.
 */
package app.bottomsheet;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.autobuy.CreateSubscriptionSheet;
import kotlin.jvm.internal.Intrinsics;
import app.theme.ThemeUtils;
import app.ui.input.BottomSheetBase;

public abstract class ConfirmationBottomSheet extends BottomSheetBase {
    public static final int NO_ID = 0;
    /**
     * Receives onPositive, onNegative or onCancelled; it may stay null, in which case a button
     * click only dismisses the sheet.
     */
    public Listener listener;
    public TextView positiveButton;
    public TextView negativeButton;

    public interface Listener {
        void onCancelled();

        void onNegative();

        void onPositive();
    }

    /**
     * Called once per onCreateDialog with the inflater and the content frame as parent; the
     * returned view is added to that frame, so it must not already have a parent.
     */
    public abstract View createContent(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract String getPositiveText();

    @Override
    public Dialog onCreateDialog(Bundle bundle) {
        LayoutInflater from = LayoutInflater.from(getContext());
        // useVerticalButtons returns false here, so the horizontal layout is used unless a
        // subclass overrides it.
        View inflate = from.inflate(useVerticalButtons() ? ru.pelraro.mailnews.R.layout.vk_bottom_sheet_confirmation_vertical_buttons : ru.pelraro.mailnews.R.layout.vk_bottom_sheet_confirmation, null, false);
        FrameLayout frameLayout = (FrameLayout) inflate.findViewById(ru.pelraro.mailnews.R.id.content);
        this.positiveButton = (TextView) inflate.findViewById(ru.pelraro.mailnews.R.id.positive_button);
        this.negativeButton = (TextView) inflate.findViewById(ru.pelraro.mailnews.R.id.negative_button);
        ViewGroup viewGroup2 = (ViewGroup) inflate.findViewById(ru.pelraro.mailnews.R.id.buttons_container);
        // Both button fields are assigned before createContent runs, so a subclass may read them
        // there.
        View createContent = createContent(from, frameLayout);
        frameLayout.addView(createContent);
        TextView positiveText = this.positiveButton;
        if (positiveText != null) {
            positiveText.setText(getPositiveText());
        }
        // By default only CreateSubscriptionSheet shows the negative button; other sheets hide the
        // button and the buttons divider.
        if (showNegativeButton()) {
            TextView textView = this.negativeButton;
            if (textView != null) {
                textView.setText(getNegativeText());
            }
            TextView textView2 = this.negativeButton;
            if (textView2 != null) {
                Context context = inflate.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                textView2.setTextColor(ThemeUtils.resolveColor(context, ru.pelraro.mailnews.R.attr.vk_button_secondary_foreground));
            }
            View view = this.negativeButton;
            if (view != null) {
                view.setOnClickListener(new ConfirmationButtonListener(this, 0));
            }
        } else {
            TextView textView3 = this.negativeButton;
            if (textView3 != null) {
                // 8 is View.GONE, so the hidden button takes no layout space.
                textView3.setVisibility(8);
            }
            inflate.findViewById(ru.pelraro.mailnews.R.id.buttons_divider).setVisibility(8);
        }
        View positiveView = this.positiveButton;
        if (positiveView != null) {
            // Variant 1 selects the positive branch in ConfirmationButtonListener; the 0 above
            // selects the negative one.
            positiveView.setOnClickListener(new ConfirmationButtonListener(this, 1));
        }
        // Passes the inflated root to BottomSheetBase through its default-argument helper with
        // mask 2, before calling super.onCreateDialog, whose dialog is returned.
        BottomSheetBase.setContent$default(this, inflate, false, false, 2, null);
        return super.onCreateDialog(bundle);
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(dialogInterface, "dialog");
        // Base handling runs first, then the listener is told of the cancel; a button press
        // reports through ConfirmationButtonListener instead and dismisses rather than cancels.
        super.onCancel(dialogInterface);
        Listener listener2 = this.listener;
        if (listener2 != null) {
            listener2.onCancelled();
        }
    }

    /**
     * Default label from a string resource, used only when showNegativeButton returns true.
     */
    public String getNegativeText() {
        String string = getString(ru.pelraro.mailnews.R.string.vk_bottomsheet_confirmation_cancel);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_bo…heet_confirmation_cancel)");
        return string;
    }

    /**
     * Unless overridden, this is true only for CreateSubscriptionSheet instances.
     */
    public boolean showNegativeButton() {
        return this instanceof CreateSubscriptionSheet;
    }

    public boolean useVerticalButtons() {
        return false;
    }
}
