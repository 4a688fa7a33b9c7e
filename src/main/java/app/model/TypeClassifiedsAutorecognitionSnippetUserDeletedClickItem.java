/*
 * Records an owner id that is always present, as a primitive long, and an optional draft id, with
 * value equality over both.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import yb.b_2;

public final class TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem {
    @b_2("owner_id")
    private long ownerId;

    @b_2("draft_id")
    private Long draftId;

    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem)) return false;
        TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem that = (TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem) other;
        if (this.ownerId != that.ownerId) return false;
        if (!Intrinsics.areEqual(this.draftId, that.draftId)) return false;
        return true;
    }

    public int hashCode() {
        // Folds the high 32 bits onto the low 32, as Long.hashCode does. An ownerId of -1 XORs to
        // 0xFFFFFFFF00000000 and truncates to 0, and ownerId 5 with no draft id gives 5*31 = 155.
        int hash = (int) (this.ownerId ^ (this.ownerId >>> 32));
        hash = hash * 31 + (this.draftId == null ? 0 : this.draftId.hashCode());
        return hash;
    }

    public String toString() {
        return "TypeClassifiedsAutorecognitionSnippetUserDeletedClickItem(ownerId=" + this.ownerId + ", draftId=" + this.draftId + ")";
    }
}
