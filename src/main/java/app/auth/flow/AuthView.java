/*
 * Screen-side contract used by the router and presenters: errors, toasts, loading state, generic
 * dialogs and content enabling. DefaultImpls holds shared fallbacks. invokeDefault turns an error
 * into a toast or a dialog, and showDialog$default fills omitted dialog arguments from a bit mask.
 */
package app.auth.flow;

import kotlin.Unit;

import app.phone.ErrorMapper;
import kotlin.jvm.internal.Intrinsics;

public interface AuthView {
    void showErrorDialog(String message);

    void showToast(String message);

    void showError(ErrorMapper.VkError error);

    void setLoading(boolean loading);

    void showDialog(String title, String message, String positiveText, rs.a_2<Unit> onPositiveAction, String negativeText,
            rs.a_2<Unit> onNegativeAction, boolean isCancellable, rs.a_2<Unit> onCancelAction,
            rs.a_2<Unit> onDismissAction);

    void setContentEnabled(boolean enabled);

    final class DefaultImpls {
        public static void invokeDefault(AuthView authView, ErrorMapper.VkError error) {
            Intrinsics.checkNotNullParameter(error, "error");
            // An error flagged to skip produces no output; otherwise isToast chooses between a
            // toast and an error dialog, and both show error.text.
            if (!error.shouldSkip) {
                if (error.isToast) {
                    authView.showToast(error.text);
                } else {
                    authView.showErrorDialog(error.text);
                }
            }
        }

        // Fills in the defaults of the optional dialog arguments selected by the bit mask.
        public static void showDialog$default(AuthView authView, String title, String message, String positiveText,
                rs.a_2 onPositiveAction, String negativeText, rs.a_2 onNegativeAction, boolean isCancellable,
                rs.a_2 onCancelAction, rs.a_2 onDismissAction, int mask, Object marker) {
            // Bits 0x10 to 0x100 map, in order, to negativeText through onDismissAction; for mask
            // 0x40 the passed isCancellable is ignored and true is used, while the first four
            // arguments are always passed through.
            authView.showDialog(title, message, positiveText, onPositiveAction,
                    (mask & 0x10) != 0 ? null : negativeText,
                    (mask & 0x20) != 0 ? null : onNegativeAction,
                    (mask & 0x40) != 0 ? true : isCancellable,
                    (mask & 0x80) != 0 ? null : onCancelAction,
                    (mask & 0x100) != 0 ? null : onDismissAction);
        }
    }
}
