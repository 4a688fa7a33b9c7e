/*
 * Carries the state an auto-buy prompt shares with its listeners: the context, a listener, and the
 * sheet they dismiss. AutoBuyCheckListener and ShowOrderBoxAction cast the listener to
 * MultiRoleHolder. AutoBuyInfo is a value pair saying whether the check box is visible and whether
 * it is checked.
 */
package app.autobuy;

import android.content.Context;

import app.bottomsheet.BottomSheetBase;
import kotlin.jvm.internal.Intrinsics;

public final class AutoBuyDialog {
    public BottomSheetBase dialog;
    public final Context context;
    public final AutoBuyListener callback;

    public static final class AutoBuyInfo {
        public final boolean isCheckBoxVisible;
        public final boolean isChecked;

        public AutoBuyInfo(boolean isCheckBoxVisible, boolean isChecked) {
            this.isCheckBoxVisible = isCheckBoxVisible;
            this.isChecked = isChecked;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof AutoBuyInfo)) {
                return false;
            }
            AutoBuyInfo autoBuyInfo = (AutoBuyInfo) obj;
            // Both flags must match for equality, in line with hashCode below.
            if (this.isCheckBoxVisible != autoBuyInfo.isCheckBoxVisible) {
                return false;
            }
            return this.isChecked == autoBuyInfo.isChecked;
        }

        @Override
        public int hashCode() {
            // The four flag combinations hash to 0, 1, 31 and 32. For example, visible and checked
            // gives 1*31+1 = 32, so distinct pairs never collide.
            int result = (this.isCheckBoxVisible ? 1 : 0) * 31;
            return result + (this.isChecked ? 1 : 0);
        }

        @Override
        public String toString() {
            return "AutoBuyInfo(isCheckBoxVisible=" + this.isCheckBoxVisible + ", isChecked=" + this.isChecked + ")";
        }
    }

    public interface AutoBuyListener {
    }

    public AutoBuyDialog(Context context, AutoBuyListener autoBuyListener) {
        Intrinsics.checkNotNullParameter(context, "context");
        this.context = context;
        this.callback = autoBuyListener;
    }
}
