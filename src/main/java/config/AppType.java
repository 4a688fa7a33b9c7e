package config;

/** The kit's app-wide settings; Defaults is its default set, which app.concurrent.NamedThreadFactory loads. */
public final class AppType {

    private AppType() {
    }

    public static final class Defaults {
        public static final Defaults INSTANCE = new Defaults();

        private Defaults() {
        }
    }
}
