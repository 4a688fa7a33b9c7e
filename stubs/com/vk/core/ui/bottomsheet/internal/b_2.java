// Stand-in for the VK UI library's bottom-sheet offset calculator (shrunk name b_2): given the sheet's state
// offset, the parent's height (minOffset) and the current value, b() gives the expanded offset and c() the
// half-expanded one; a() tells whether the sheet may be hidden (not unless a subclass says so).
package com.vk.core.ui.bottomsheet.internal;

public abstract class b_2 {

    public boolean a() {
        return false;
    }

    public abstract int b(int state, int minOffset, int currentValue);

    public abstract int c(int state, int minOffset, int currentValue);
}
