package analytics4;

import auth.AuthScreen;

public interface ScreenProvider {
    /**
     * Returns the AuthScreen this object is associated with.
     */
    AuthScreen getScreen();
}
