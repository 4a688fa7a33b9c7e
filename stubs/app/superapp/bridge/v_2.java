// Stand-in for the superapp kit's mini-app browser view as the auto-buy switch reports to it (obfuscated name
// app.superapp.bridge.v_2): the switch state of an app's item.
package app.superapp.bridge;

import app.leaderboard.ButtonCheckedState;

public interface v_2 {

    void setButtonState(ButtonCheckedState state, long appId, int index, String label);
}
