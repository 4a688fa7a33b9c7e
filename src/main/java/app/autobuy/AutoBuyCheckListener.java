/*
 * Reports the user's check-box choice for an auto-buy prompt and closes its sheet. On click it
 * passes the owner dialog's callback the box's checked state through MultiRoleHolder.setChecked,
 * then dismisses the owner's bottom sheet if one is set.
 */
package app.autobuy;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.bottomsheet.BottomSheetBase;
import app.util2.MultiRoleHolder;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyCheckListener implements View.OnClickListener {
    public final AutoBuyDialog.AutoBuyInfo $autoBuy;
    public final AutoBuyDialog owner;
    public final AppCompatCheckBox $checkBox;

    @Override
    public final void onClick(View view) {
        AutoBuyDialog.AutoBuyListener callback;
        Boolean checked;
        AutoBuyDialog.AutoBuyInfo autoBuy = this.$autoBuy;
        AutoBuyDialog this$0 = this.owner;
        CheckBox checkBox = this.$checkBox;
        Intrinsics.checkNotNullParameter(autoBuy, "$autoBuy");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // A hidden box sends null, not false, so the callback can tell "never asked" from
        // "unchecked". Both branches cast the same callback to MultiRoleHolder, so it must be one.
        if (autoBuy.isCheckBoxVisible) {
            callback = this$0.callback;
            checked = Boolean.valueOf(checkBox.isChecked());
        } else {
            callback = this$0.callback;
            checked = null;
        }
        ((MultiRoleHolder) callback).setChecked(checked);
        BottomSheetBase bottomSheetBase = this$0.dialog;
        // dialog is a mutable field that may be null; dismiss runs only when it is set.
        if (bottomSheetBase != null) {
            bottomSheetBase.dismiss();
        }
    }

    public AutoBuyCheckListener(AutoBuyDialog.AutoBuyInfo autoBuy, AutoBuyDialog owner, AppCompatCheckBox checkBox) {
        this.$autoBuy = autoBuy;
        this.owner = owner;
        this.$checkBox = checkBox;
    }
}
