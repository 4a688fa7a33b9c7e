package dialog;

import fragment.host.Dialog;

/**
 * A host dialog and whether it is showing; the dismiss task clears showing before it dismisses
 * the dialog.
 */
public final class HostDialogState {
    public final Dialog dialog;
    public boolean showing;

    public HostDialogState(Dialog dialog) {
        this.dialog = dialog;
    }
}
