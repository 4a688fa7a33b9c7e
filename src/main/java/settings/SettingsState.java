package settings;

/**
 * The settings screen's shared state as the sign-in commands read it: screenCode = the code of the
 * settings screen shown last (0 until one is shown), which a preference click logs.
 */
public final class SettingsState {
    public static int screenCode;

    private SettingsState() {
    }
}
