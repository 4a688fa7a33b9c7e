// Stand-in for the superapp kit's on/off feature toggle (recovered name app.toggles.BooleanToggle).
package app.toggles;

public class BooleanToggle implements Toggle {
    public final boolean enabled;

    public BooleanToggle(boolean enabled) {
        this.enabled = enabled;
    }
}
