package app.ads;

/**
 * A tracked ad session: its type name and how it was set up.
 */
public class AdSession {
    public String type;
    public SessionMode mode;

    public AdSession() {
    }

    public enum SessionMode {
        PRESET
    }
}
