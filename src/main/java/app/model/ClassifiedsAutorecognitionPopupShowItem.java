/*
 * Holds two longs, an owner id and a draft id, each defaulting to 0 and tagged with a b_2 string,
 * and gives the pair value equality, a matching hash and readable text.
 */
package app.model;

import yb.b_2;

public final class ClassifiedsAutorecognitionPopupShowItem {

    @b_2("owner_id")
    private long ownerId = 0;

    @b_2("draft_id")
    private long draftId = 0;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsAutorecognitionPopupShowItem)) {
            return false;
        }
        ClassifiedsAutorecognitionPopupShowItem other = (ClassifiedsAutorecognitionPopupShowItem) obj;
        return this.ownerId == other.ownerId && this.draftId == other.draftId;
    }

    @Override
    public int hashCode() {
        long ownerId = this.ownerId;
        long draftId = this.draftId;
        // Each long is folded to an int by XORing its high and low 32 bits, so owner id 1 and
        // draft id 2 give 2 + 1 * 31 = 33.
        return ((int) (draftId ^ (draftId >>> 32))) + ((int) (ownerId ^ (ownerId >>> 32))) * 31;
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        long draftId = this.draftId;
        return "TypeClassifiedsAutorecognitionPopupShowItem(ownerId=" + ownerId + ", draftId=" + draftId + ")";
    }
}
