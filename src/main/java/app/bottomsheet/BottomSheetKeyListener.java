/*
 * Dialog key listener for a bottom sheet fragment. It forwards key events to the fragment's own
 * optional keyListener and returns false when none is set.
 */
package app.bottomsheet;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BottomSheetKeyListener implements DialogInterface.OnKeyListener {
    public final BottomSheetFragment owner;

    @Override
    public final boolean onKey(final DialogInterface dialog, final int keyCode, final KeyEvent event) {
        final BottomSheetFragment this$0 = this.owner;
        final BottomSheetFragment.Companion companion = BottomSheetFragment.COMPANION;
        boolean onKey = false;
        // A back key press is never consumed here; other key events go to the owner's listener.
        if (keyCode != 4 || event.getAction() != 0) {
            // Keycode 4 with action 0 is a back key down; the matching back key up is still
            // forwarded.
            final DialogInterface.OnKeyListener keyListener = this$0.keyListener;
            if (keyListener != null) {
                onKey = keyListener.onKey(dialog, keyCode, event);
            }
        }
        return onKey;
    }

    public BottomSheetKeyListener(final BottomSheetFragment owner) {
        super();
        this.owner = owner;
    }
}
