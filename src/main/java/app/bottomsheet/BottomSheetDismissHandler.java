/*
 * One dismiss listener type shared by several dialogs: the constructor overload picks a type code,
 * and onDismiss casts the stored target back to match. Each branch tears down its target's state
 * when the dialog goes away. Depending on the target, it clears a host and finishes onboarding,
 * stops a flow's ticker and closes its three dialogs, or runs a subscription sheet's onDismiss
 * callback. It can also report a denied request box or forward to an activity or a function.
 */
package app.bottomsheet;

import android.content.DialogInterface;

import photo.access.BridgeMethod;
import requestbox.RequestState;
import app.autobuy.ConfirmSubscriptionSheet;
import app.autobuy.CreateSubscriptionSheet;
import app.browser.menu.FlowState;
import app.init.ErrorDescriptor;
import app.sdk.DialogController;
import app.superapp.bridge.BridgeHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import ru.pelraro.libverify.notifications.SmsCodeNotificationActivity;

public final class BottomSheetDismissHandler implements DialogInterface.OnDismissListener {
    // Selects which kind of target this listener was created for.
    public final int type;
    /**
     * Held as Object; each branch's cast is valid only for the type code set by the matching
     * constructor.
     */
    public final     Object target;

    @Override
    public final void onDismiss(final DialogInterface argument) {
        switch (this.type) {
            case 0: {
                final Onboarding this$0 = (Onboarding) this.target;
                // Clearing host first means onFinish runs with host already null.
                this$0.host = null;
                this$0.onFinish();
                return;
            }
            case 1: {
                final FlowState this$2 = (FlowState) this.target;
                // The ticker is stopped and the pending request cleared before the three dialogs
                // close; a null dialog reference is skipped.
                this$2.timers.ticker.stop();
                this$2.codes.update(is.v_2.a);
                this$2.pendingRequest = null;
                final DialogController.Dialog firstDialog = this$2.badgeDialog;
                if (firstDialog != null) {
                    firstDialog.dismiss();
                }
                final DialogController.Dialog secondDialog = this$2.profileDialog;
                if (secondDialog != null) {
                    secondDialog.dismiss();
                }
                final DialogController.Dialog thirdDialog = this$2.menuDialog;
                if (thirdDialog != null) {
                    thirdDialog.dismiss();
                }
                return;
            }
            case 2: {
                final CreateSubscriptionSheet this$3 = (CreateSubscriptionSheet) this.target;
                final int state = CreateSubscriptionSheet.DEFAULT_STATE;
                // When actionHandled is set, this dismissal skips onDismiss; the flag is reset
                // afterwards so only that one dismissal is skipped.
                if (!this$3.actionHandled) {
                    final rs.a_2<kotlin.Unit> onDismiss = this$3.onDismiss;
                    onDismiss.invoke();
                }
                this$3.actionHandled = false;
                return;
            }
            case 3: {
                final ConfirmSubscriptionSheet this$4 = (ConfirmSubscriptionSheet) this.target;
                final int state = ConfirmSubscriptionSheet.DEFAULT_STATE;
                // Same rule as the create subscription sheet above.
                if (!this$4.actionHandled) {
                    final rs.a_2<kotlin.Unit> onDismiss = this$4.onDismiss;
                    onDismiss.invoke();
                }
                this$4.actionHandled = false;
                return;
            }
            case 4: {
                final DialogController.DialogCallback dialogCallback = (DialogController.DialogCallback) this.target;
                final RequestState wrapper = (RequestState) dialogCallback;
                // A request box that was not handled before being dismissed is reported to the
                // bridge view as USER_DENIED.
                if (!wrapper.handled) {
                    ((BridgeHandler) wrapper.host).view.openScreen(BridgeMethod.SHOW_REQUEST_BOX, ErrorDescriptor.ErrorCode.USER_DENIED, null);
                }
                return;
            }
            case 5:
                // The dismissal is forwarded, with the dialog, to a static method of the
                // notification activity.
                SmsCodeNotificationActivity.m((SmsCodeNotificationActivity) this.target, argument);
                return;
            // Any other type code treats the target as a one-argument function of the dialog.
            default:
                ((Function1) this.target).invoke(argument);
                return;
        }
    }

    public BottomSheetDismissHandler(final Onboarding target) {
        super();
        this.type = 0;
        this.target = target;
    }

    public BottomSheetDismissHandler(final DialogController.DialogCallback target) {
        super();
        this.type = 4;
        this.target = target;
    }

    public BottomSheetDismissHandler(final SmsCodeNotificationActivity target) {
        super();
        this.type = 5;
        this.target = target;
    }

    public BottomSheetDismissHandler(final FlowState target) {
        super();
        this.type = 1;
        this.target = target;
    }

    public BottomSheetDismissHandler(final CreateSubscriptionSheet target) {
        super();
        this.type = 2;
        this.target = target;
    }

    public BottomSheetDismissHandler(final ConfirmSubscriptionSheet target) {
        super();
        this.type = 3;
        this.target = target;
    }
}
