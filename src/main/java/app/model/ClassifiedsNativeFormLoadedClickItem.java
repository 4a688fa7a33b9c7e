/*
 * Holds an owner id plus an optional posting source and posting form, each drawn from a nested
 * enum, with field-by-field equality, hashing and a text form. equals checks ownerId first and
 * then compares both enum fields by identity.
 */
package app.model;

public final class ClassifiedsNativeFormLoadedClickItem {
    @yb.b_2("owner_id")
    private long ownerId;
    @yb.b_2("posting_source")
    private PostingSource postingSource;
    @yb.b_2("posting_form")
    private PostingForm postingForm;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ClassifiedsNativeFormLoadedClickItem)) {
            return false;
        }

        ClassifiedsNativeFormLoadedClickItem other = (ClassifiedsNativeFormLoadedClickItem) o;

        if (ownerId != other.ownerId) {
            return false;
        }
        // Enum constants are singletons, so == is enough here, and a null field equals only
        // another null.
        if (postingSource != other.postingSource) {
            return false;
        }
        return postingForm == other.postingForm;
    }

    @Override
    public int hashCode() {
        long ownerId = this.ownerId;

        // A null postingSource or postingForm adds 0, as equals accepts nulls. Mix order is
        // ownerId, postingSource, then postingForm, multiplying by 31 at each step. Example:
        // ownerId=1 gives (sourceHash+31)*31+formHash.
        int i = ((postingSource == null ? 0 : postingSource.hashCode()) + (int) (ownerId ^ ownerId >>> 32) * 31) * 31;

        return (postingForm == null ? 0 : postingForm.hashCode()) + i;
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        PostingSource postingSource = this.postingSource;
        PostingForm postingForm = this.postingForm;

        // A null enum field prints as the word null through string concatenation.
        return "TypeClassifiedsNativeFormLoadedClickItem(ownerId=" + ownerId +
                ", postingSource=" + postingSource +
                ", postingForm=" + postingForm +
                ")";
    }

    /**
     * Possible values of postingSource: three constants, each tagged with a lowercase string form
     * of its name.
     */
    public enum PostingSource {
        @yb.b_2("wall")
        WALL,
        @yb.b_2("crossposting_wall")
        CROSSPOSTING_WALL,
        @yb.b_2("community_action")
        COMMUNITY_ACTION;
    }

    /**
     * Possible values of postingForm: three constants, each tagged with a lowercase string form of
     * its name.
     */
    public enum PostingForm {
        @yb.b_2("native_create")
        NATIVE_CREATE,
        @yb.b_2("native_create_recognition")
        NATIVE_CREATE_RECOGNITION,
        @yb.b_2("auto_recognition")
        AUTO_RECOGNITION;
    }
}
