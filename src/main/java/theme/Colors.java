package theme;

/**
 * The theme's colour helpers; the snackbar outline takes its instance and draws in black.
 */
public final class Colors {
    public static final Colors INSTANCE = new Colors();

    private Colors() {
    }
}
