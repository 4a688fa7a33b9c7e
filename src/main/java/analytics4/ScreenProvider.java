package analytics4;

import events.Screen;

public interface ScreenProvider {
    /**
     * Returns the Screen this object is associated with.
     */
    Screen getScreen();
}
