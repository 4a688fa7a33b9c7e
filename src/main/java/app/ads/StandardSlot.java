package app.ads;

/**
 * A tracking event set at a point given either as an absolute value or as a percent of a total;
 * SlotCollection.merge turns the percent into the value and marks it -1 once done.
 */
public class StandardSlot extends AdItem {
    public float value;
    public float percent = -1.0f;
}
