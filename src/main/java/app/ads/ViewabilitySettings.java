package app.ads;

/**
 * When an ad view counts as seen (ViewabilityTracker): at least visibilityRatio of it (0 to 1)
 * shown for duration seconds without a break, checked every checkInterval seconds.
 */
public class ViewabilitySettings {
    public float visibilityRatio;
    public float duration;
    public float checkInterval;
}
