/*
 * Reacts to a dialog being dismissed, in one of three modes. Modes 0 and 1 behave the same: they
 * call the callback's onDismiss only while the actionButtonClicked flag is false.
 * ActionClickListener sets that flag before dismissing, so only dismissals without an action
 * button reach onDismiss. Mode 2 removes the bottom sheet held in a Ref.ObjectRef from the host's
 * dialogs set.
 */
package ui.actions;

import android.content.DialogInterface;

import app.bottomsheet.BottomSheetBase;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.TypeIntrinsics;

import app.sdk.DialogController;

import app.auth4.PhoneValidationDialogs;

import java.util.Set;

public final class DismissListener implements DialogInterface.OnDismissListener
{
    public final int mode;

    /**
     * Typed Object because it holds a Ref.BooleanRef in modes 0 and 1 and a Ref.ObjectRef in mode
     * 2; callback likewise holds either a DialogController.Callback or a
     * PhoneValidationDialogs.Host.
     */
    public final Object state;

    public final Object callback;

    @Override
    public final void onDismiss(DialogInterface dialog)
    {
        switch (mode)
        {
            case 0:
            {
                Ref.BooleanRef state = (Ref.BooleanRef) this.state;
                DialogController.Callback callback = (DialogController.Callback) this.callback;
                Intrinsics.checkNotNullParameter(state, "$actionButtonClicked");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (!state.element)
                {
                    callback.onDismiss();
                    return;
                }
                return;
            }
            case 1:
            {
                final Ref.BooleanRef state = (Ref.BooleanRef) this.state;
                final DialogController.Callback callback = (DialogController.Callback) this.callback;
                Intrinsics.checkNotNullParameter(state, "$actionButtonClicked");
                Intrinsics.checkNotNullParameter(callback, "$callback");
                if (!state.element)
                {
                    callback.onDismiss();
                    return;
                }
                return;
            }
            default:
            {
                final Ref.ObjectRef state = (Ref.ObjectRef) this.state;
                final PhoneValidationDialogs.Host host = (PhoneValidationDialogs.Host) this.callback;
                Intrinsics.checkNotNullParameter(state, "$modalBottomSheet");
                Intrinsics.checkNotNullParameter(host, "this$0");
                // The ref is read at dismiss time, so a sheet stored after this listener was
                // created is still seen. Nothing is removed if the ref is still null or the host's
                // mode is 1.
                BottomSheetBase bottomSheetBase = (BottomSheetBase) state.element;
                if (bottomSheetBase != null && host.mode != 1)
                {
                    Set<BottomSheetBase> set = host.dialogs;
                    Intrinsics.checkNotNullExpressionValue(set, "dialogs");
                    TypeIntrinsics.asMutableSet(set).remove(bottomSheetBase);
                    return;
                }
                return;
            }
        }
    }

    /**
     * mode must be 0 or 1 here, since with 2 the default branch would cast the BooleanRef to
     * Ref.ObjectRef and fail.
     */
    public DismissListener(Ref.BooleanRef state, DialogController.Callback callback, int mode)
    {
        this.mode = mode;
        this.state = state;
        this.callback = callback;
    }

    public DismissListener(Ref.ObjectRef state, PhoneValidationDialogs.Host host)
    {
        mode = 2;
        this.state = state;
        callback = host;
    }
}
