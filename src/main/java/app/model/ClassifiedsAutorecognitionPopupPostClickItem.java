/*
 * Holds an owner id and a draft id with value semantics: two instances are equal only when both
 * longs match, and hashCode and toString read the same two fields.
 */
package app.model;

public final class ClassifiedsAutorecognitionPopupPostClickItem {
    @yb.b_2("owner_id")
    private long ownerId;
    @yb.b_2("draft_id")
    private long draftId;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifiedsAutorecognitionPopupPostClickItem)) {
            return false;
        }

        ClassifiedsAutorecognitionPopupPostClickItem other = (ClassifiedsAutorecognitionPopupPostClickItem) o;

        if (ownerId != other.ownerId) {
            return false;
        }
        return draftId == other.draftId;
    }

    @Override
    public int hashCode() {
        long ownerId = this.ownerId;
        long draftId = this.draftId;

        // Each long is folded to an int by XOR of its high and low halves, and ownerId's fold is
        // weighted by 31 before draftId's is added. Example: ownerId=1, draftId=2 gives 31+2=33.
        return (int) (draftId ^ draftId >>> 32) + (int) (ownerId ^ ownerId >>> 32) * 31;
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        long draftId = this.draftId;

        return "TypeClassifiedsAutorecognitionPopupPostClickItem(ownerId=" + ownerId + ", draftId=" + draftId + ")";
    }
}
