/*
 * An ad session that starts in preset mode and carries a flag for whether it is highlighted.
 */
package app.ads;

public class PresetSlot extends AdSession {
    public boolean highlighted;

    public PresetSlot() {
        super();
        this.mode = SessionMode.PRESET;
    }
}
