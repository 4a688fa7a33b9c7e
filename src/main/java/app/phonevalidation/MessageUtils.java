/*
 * Resolves a string resource with the given context and shows the text as a toast through the
 * supplied dialog controller.
 */
package app.phonevalidation;

import android.content.Context;
import app.sdk.DialogController;

public final class MessageUtils {
    public static void showToast(Context context, int resId, String checkMessage, DialogController dialogController) {
        String string = context.getString(resId);
        dialogController.showToast(string);
    }
}
