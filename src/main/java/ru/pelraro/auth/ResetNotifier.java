package ru.pelraro.auth;

/**
 * Tells a login host that its screens were reset to the first one.
 */
public class ResetNotifier {

    public interface ResetListener {

        void onReset();

        /** False while the host itself empties its back stack. */
        boolean isBackStackEnabled();
    }
}
