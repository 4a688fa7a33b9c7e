package ru.pelraro.auth;

/**
 * Stand-in for the sign-in SDK's obfuscated entry point: a(f0) installs the app's settings. The
 * sign-in service can't be had here, so the settings are only kept.
 */
public class m {
    private static f0 settings;

    public static void a(f0 settings) {
        m.settings = settings;
    }
}
