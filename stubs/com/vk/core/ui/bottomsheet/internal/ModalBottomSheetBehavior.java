// Stand-in for the VK UI library's modal bottom-sheet behaviour (com.vk.core.ui.bottomsheet.internal): its
// state j (the BottomSheetBehavior state codes: 3 expanded, 4 collapsed, 5 hidden), i = skip the collapsed
// state, E(state) = setState.
package com.vk.core.ui.bottomsheet.internal;

public class ModalBottomSheetBehavior {
    public int j = 5;
    public boolean i;

    public void E(int state) {
        this.j = state;
    }
}
