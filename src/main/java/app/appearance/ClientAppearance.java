package app.appearance;

/**
 * The look the auth API client announces for the app; DEFAULT is LIGHT, the one the component
 * builder sets.
 */
public enum ClientAppearance {
    LIGHT;

    public static final ClientAppearance DEFAULT = LIGHT;
}
