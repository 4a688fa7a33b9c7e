/*
 * Holds primary and secondary lists of slot items, each paired with a separately assignable single
 * slot item field.
 */
package app.ads;

import java.util.ArrayList;
import java.util.List;

public class AdSlots extends BaseSlots {
    public final List<oc.SlotItem> primarySlots = new ArrayList<>();
    public final List<oc.SlotItem> secondarySlots = new ArrayList<>();
    public oc.SlotItem primarySlot;
    public oc.SlotItem secondarySlot;
}
