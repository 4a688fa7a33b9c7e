/*
 * Exposes the owning sheet's cancelability to accessibility services. A cancelable sheet
 * advertises the dismiss action and is marked dismissable, and performing that action cancels the
 * sheet.
 */
package app.bottomsheet;

import android.os.Bundle;
import android.view.View;

public final class BottomSheetAccessibilityDelegate extends o0.a_2 {
    public final BottomSheetBase owner;

    @Override
    public void d(final View host, final p0.f_2 info) {
        a.onInitializeAccessibilityNodeInfo(host, info.a);
        boolean dismissable;
        if (this.owner.cancelable) {
            info.a.addAction(1048576);
            dismissable = true;
        }
        else {
            dismissable = false;
        }
        info.a.setDismissable(dismissable);
    }

    @Override
    public boolean g(final View host, final int action, final Bundle args) {
        if (action == 1048576) {
            final BottomSheetBase owner = this.owner;
            // 1048576 is AccessibilityNodeInfo.ACTION_DISMISS; on a sheet that is not cancelable
            // the request falls through to the base handling.
            if (owner.cancelable) {
                owner.cancel();
                return true;
            }
        }
        return super.g(host, action, args);
    }

    public BottomSheetAccessibilityDelegate(final BottomSheetBase owner) {
        super();
        this.owner = owner;
    }
}
