package ui.multiaccount;

import java.util.List;

/**
 * The accounts the switcher lists, one adapter item a user.
 */
public final class SwitcherState {
    public final List<AdapterItem> users;

    public SwitcherState(List<? extends AdapterItem> users) {
        this.users = (List<AdapterItem>) users;
    }
}
