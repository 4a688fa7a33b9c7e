/*
 * Holds five fields that describe a create-post click, each tagged with a b_2 key. equals,
 * hashCode and toString all read the same five fields in the same order, which gives the class
 * value semantics. The two nested enums limit posting source and posting form to three constants
 * each.
 */
package app.model;

import java.util.Objects;
import yb.b_2;

public final class ClassifiedsCreatePostClickItem {
    @b_2("owner_id")
    private long ownerId;

    @b_2("content_id")
    private int contentId;

    @b_2("posting_source")
    private PostingSource postingSource;

    @b_2("posting_form")
    private PostingForm postingForm;

    @b_2("draft_id")
    private Long draftId;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ClassifiedsCreatePostClickItem)) return false;
        ClassifiedsCreatePostClickItem o = (ClassifiedsCreatePostClickItem) other;

        // The primitive ownerId and contentId compare with !=. The enums compare by identity,
        // which is enough because each constant exists only once.
        if (ownerId != o.ownerId) return false;
        if (contentId != o.contentId) return false;
        if (postingSource != o.postingSource) return false;
        if (postingForm != o.postingForm) return false;
        // draftId is a boxed Long that may be null, so Objects.equals compares the values rather
        // than the references.
        if (!Objects.equals(draftId, o.draftId)) return false;

        return true;
    }

    @Override
    public int hashCode() {
        int result = 0;
        long temp;
        int idx;

        temp = ownerId;
        // Folds the 64-bit ownerId into an int by xoring its high and low halves. For ownerId
        // 0x100000005 the halves are 1 and 5, giving 4.
        idx = (int)(temp ^ (temp >>> 32));
        result = 31 * result + idx;
        result = 31 * result + contentId;
        result = 31 * result + (postingSource == null ? 0 : postingSource.hashCode());
        // A null postingSource, postingForm or draftId adds 0, so equal objects that hold nulls
        // still hash alike.
        result = 31 * result + (postingForm == null ? 0 : postingForm.hashCode());
        result = 31 * result + (draftId == null ? 0 : draftId.hashCode());
        return result;
    }

    @Override
    public String toString() {
        return "TypeClassifiedsCreatePostClickItem(" +
            "ownerId=" + ownerId + ", " +
            "contentId=" + contentId + ", " +
            "postingSource=" + postingSource + ", " +
            "postingForm=" + postingForm + ", " +
            "draftId=" + draftId + ")";
    }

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
}
