/*
 * Lists the apps that can be used for auth, tying each package name to its config. The configs are
 * read from the AuthManager singleton when the enum first initialises, so AuthManager must already
 * hold its config by then.
 */
package ru.pelraro.auth;

enum O2AuthApp {
    MAIL(AuthManager.getInstance().getConfig().getMailAppConfig(), "ru.pelraro.mailapp"),
    CLOUD(AuthManager.getInstance().getConfig().getCloudAppConfig(), "ru.pelraro.cloud"),
    CLOUD_TEST(AuthManager.getInstance().getConfig().getCloudTestAppConfig(), "ru.pelraro.cloud.test");

    private final O2AppConfig config;
    private final String packageName;

    O2AuthApp(O2AppConfig config, String packageName) {
        this.config = config;
        this.packageName = packageName;
    }

    /**
     * Uses an exact, case-sensitive match over all constants. An unknown or null name throws
     * IllegalArgumentException.
     */
    static O2AuthApp fromPackageName(String packageName) {
        for (O2AuthApp app : values()) {
            if (app.getPackageName().equals(packageName)) {
                return app;
            }
        }
        throw new IllegalArgumentException("Unknown application " + packageName);
    }

    public O2AppConfig getConfig() {
        return config;
    }

    public String getPackageName() {
        return packageName;
    }

}
