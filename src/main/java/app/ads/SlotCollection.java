/*
 * Sorts ad items into four buckets by runtime type. Standard slots go into a set, pending events
 * into a list kept in comparator order, visibility triggers into a list, and everything else into
 * a general set. addItem does the routing, and addItems and merge feed it. merge also folds
 * another collection in, turning percent-based standard slots and pending events into absolute
 * values when given a positive total. The copy accessors return snapshots, so a caller can loop
 * over another collection's contents while adding to this one.
 */
package app.ads;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import sorting.EventOrder;

public final class SlotCollection {

    /**
     * Holds only items that match none of the typed buckets; duplicates are dropped by equals and
     * hashCode.
     */
    public final Set<AdItem> items = new HashSet<>();
    public final Set<StandardSlot> standardSlots = new HashSet<>();
    /**
     * addItem keeps this list in comparator order; merge with a non-positive total appends to it
     * directly.
     */
    public final List<PendingEvent> sortedSlots = new ArrayList<>();

    public final List<VisibilityTrigger> visibilityTriggers = new ArrayList<>();

    public final Comparator<PendingEvent> comparator = EventOrder.COMPARATOR;

    /**
     * Scans only the general item set, so standard slots, pending events and triggers never match.
     * Result order follows hash iteration. A null adType throws once the set is non-empty.
     */
    public final ArrayList<AdItem> findByType(String adType) {
        ArrayList<AdItem> tmpItems = new ArrayList<>();

        for (AdItem item : this.items) {
            if (adType.equals(item.type)) {
                tmpItems.add(item);
            }
        }
        return tmpItems;
    }

    /**
     * Items and triggers are copied in directly, not routed through addItem. The snapshots let a
     * collection merge into itself without a concurrent modification error.
     */
    public final void merge(SlotCollection slotCollection, float priority) {
        this.items.addAll(new HashSet<>(slotCollection.items));
        this.visibilityTriggers.addAll(new ArrayList<>(slotCollection.visibilityTriggers));

        // With a zero or negative total, percentages are left as they are and the other
        // collection's pending events are appended at the end, not inserted by the comparator.
        if (priority <= 0.0f) {
            this.standardSlots.addAll(slotCollection.copySlots());
            this.sortedSlots.addAll(slotCollection.getSortedSlots());
            return;
        }

        // Percent-based entries get an absolute value derived from the given total.
        for (StandardSlot slot : slotCollection.copySlots()) {
            // A negative percent marks a value as already absolute, and a percent of 0 still
            // converts, giving a value of 0.
            if (slot.percent >= 0.0f) {
                // For example, a total of 200 and 25 percent give a value of 50. copySlots copies
                // only the set, so this changes the other collection's slot objects too.
                slot.value = (priority * slot.percent) / 100.0f;
                // Resetting to -1 keeps a later merge from converting the same entry again.
                slot.percent = -1.0f;
            }
            addItem(slot);
        }

        for (PendingEvent singleSlot : slotCollection.getSortedSlots()) {
            if (singleSlot.percent >= 0.0f) {
                singleSlot.value = (priority * singleSlot.percent) / 100.0f;
                singleSlot.percent = -1.0f;
            }
            addItem(singleSlot);
        }
    }

    public final void addItems(List<AdItem> items) {
        for (AdItem item : items) {
            addItem(item);
        }
    }

    /**
     * Only the first matching type check applies, so an item is stored in exactly one bucket.
     */
    public final void addItem(AdItem item) {
        if (item instanceof StandardSlot) {
            this.standardSlots.add((StandardSlot) item);
            return;
        }

        if (item instanceof PendingEvent) {
            PendingEvent pendingSlot = (PendingEvent) item;
            List<PendingEvent> sortedSlots = this.sortedSlots;
            Comparator<PendingEvent> comparator = this.comparator;
            // Insert at the position that keeps the list ordered by the comparator.
            int i = Collections.binarySearch(sortedSlots, pendingSlot, comparator);
            // A miss returns minus the insertion point minus one; for example, -3 becomes index 2.
            // On a hit, the new event goes at the found index, ahead of that equal element.
            if (i < 0) {
                i = -i - 1;
            }
            sortedSlots.add(i, pendingSlot);
            return;
        }

        if (item instanceof VisibilityTrigger) {
            VisibilityTrigger visibilityTrigger = (VisibilityTrigger) item;
            List<VisibilityTrigger> extraSlots = this.visibilityTriggers;
            extraSlots.add(visibilityTrigger);
            return;
        }

        Set<AdItem> tmpItems = this.items;
        tmpItems.add(item);
    }

    /**
     * Returns a copy, so a caller may change it without disturbing the sorted order.
     */
    public final ArrayList<PendingEvent> getSortedSlots() {
        List<PendingEvent> sortedSlots = this.sortedSlots;
        return new ArrayList<>(sortedSlots);
    }

    public final Set<StandardSlot> copySlots() {
        Set<StandardSlot> standardSlots = this.standardSlots;
        return new HashSet<>(standardSlots);
    }
}
