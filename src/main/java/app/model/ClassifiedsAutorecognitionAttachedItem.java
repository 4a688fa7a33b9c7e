/*
 * Pairs a required primitive owner id with an optional draft id, and both take part in equality
 * and hashing.
 */
package app.model;

import java.util.Objects;

public final class ClassifiedsAutorecognitionAttachedItem {
    @yb.b_2("owner_id")
    private long ownerId;

    @yb.b_2("draft_id")
    private Long draftId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifiedsAutorecognitionAttachedItem)) return false;
        ClassifiedsAutorecognitionAttachedItem that = (ClassifiedsAutorecognitionAttachedItem) other;

        // ownerId is a primitive long, so it is compared with != and defaults to 0 rather than
        // null.
        if (ownerId != that.ownerId) return false;
        if (!Objects.equals(draftId, that.draftId)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the upper 32 bits into the lower ones, so ownerId 4294967301 (2^32 + 5) gives 5 ^
        // 1 = 4.
        int result = (int) (ownerId ^ (ownerId >>> 32));
        result = result * 31 + (draftId == null ? 0 : draftId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsAutorecognitionSnippetAttachedItem(ownerId=" + ownerId + ", draftId=" + draftId + ")";
    }
}
