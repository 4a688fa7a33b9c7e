package ui.leaderboard;

import androidx.fragment.app.DialogFragment;

/**
 * The game leaderboard dialog; its close button (ViewClickHandler) dismisses it.
 */
public class LeaderboardDialog extends DialogFragment {

    /** Closes the dialog. */
    public final void i5() {
        dismiss();
    }
}
