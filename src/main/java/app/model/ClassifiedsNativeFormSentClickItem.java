/*
 * Holds an owner id plus a posting source and a posting form, each drawn from a small enum nested
 * here, with every field and enum constant tagged with a b_2 string. Equality, hash and text all
 * cover the same three fields, so two items match only when all three agree.
 */
package app.model;

import yb.b_2;

public final class ClassifiedsNativeFormSentClickItem {

    @b_2("owner_id")
    private long ownerId = 0;

    /**
     * Left null unless assigned elsewhere; equals, hashCode and toString all accept null here and
     * in postingForm.
     */
    @b_2("posting_source")
    private PostingSource postingSource;

    @b_2("posting_form")
    private PostingForm postingForm;

    public enum PostingForm {
        @b_2("native_create")
        NATIVE_CREATE,
        @b_2("native_create_recognition")
        NATIVE_CREATE_RECOGNITION,
        @b_2("auto_recognition")
        AUTO_RECOGNITION
    }

    public enum PostingSource {
        @b_2("wall")
        WALL,
        @b_2("crossposting_wall")
        CROSSPOSTING_WALL,
        @b_2("community_action")
        COMMUNITY_ACTION
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ClassifiedsNativeFormSentClickItem)) {
            return false;
        }
        ClassifiedsNativeFormSentClickItem other = (ClassifiedsNativeFormSentClickItem) obj;
        return this.ownerId == other.ownerId && this.postingSource == other.postingSource && this.postingForm == other.postingForm;
    }

    @Override
    public int hashCode() {
        long ownerId = this.ownerId;
        PostingSource postingSource = this.postingSource;
        PostingForm postingForm = this.postingForm;
        // Computed as (ownerHash * 31 + sourceHash) * 31 + formHash, with a null enum counting as
        // 0.
        return (postingForm == null ? 0 : postingForm.hashCode()) + (((postingSource == null ? 0 : postingSource.hashCode()) + (((int) (ownerId ^ (ownerId >>> 32))) * 31)) * 31);
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        PostingSource postingSource = this.postingSource;
        PostingForm postingForm = this.postingForm;
        return "TypeClassifiedsNativeFormSentClickItem(ownerId=" + ownerId + ", postingSource=" + postingSource + ", postingForm=" + postingForm + ")";
    }
}
