/*
 * Forwards a button click to an optional callback, passing the held AlertDialog rather than the
 * clicked view so the callback can act on the dialog.
 */
package news.util;

import android.app.AlertDialog;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import rs.l_2;

/**
 * Dialog button click listener that passes the dialog to the listener.
 *
 * @property listener - button click listener
 * @property dialog - this dialog
 */
public final class DialogButtonClickListener implements View.OnClickListener {
   public final int mode;

   public final l_2 listener;
   public final AlertDialog dialog;

   @Override
   public final void onClick(final View view) {
     // Mode 0 and every other mode run the same steps, so the mode value does not change the
     // outcome.
     switch (this.mode) {
      case 0: {
        l_2 listener = this.listener;
        AlertDialog dialog = this.dialog;
        // With no listener the click does nothing; with one, a null dialog fails the check before
        // the callback runs.
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
          listener.b(dialog);
        }
        break;
      }

      default: {
        l_2 listener = this.listener;
        AlertDialog dialog = this.dialog;
        if (listener != null) {
          Intrinsics.checkNotNullExpressionValue(dialog, "dialog");
          listener.b(dialog);
        }
        break;
      }
     }
   }

   public DialogButtonClickListener(final l_2 listener, final AlertDialog dialog, final int mode) {
      this.mode = mode;
      this.listener = listener;
      this.dialog = dialog;
   }
}
