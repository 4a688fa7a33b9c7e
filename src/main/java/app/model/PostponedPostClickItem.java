/*
 * Describes a click on a postponed post: owner and content ids stored as primitives, a posting
 * source, and an optional posting form and draft id. Unlike the other models shown, it implements
 * no payload interface. equals, hashCode and toString all go through the five fields in
 * declaration order. The two enums list the tagged posting sources and forms.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;

public final class PostponedPostClickItem {

    @JsonKey(value = "owner_id")
    private long ownerId;

    @JsonKey(value = "content_id")
    private int contentId;

    @JsonKey(value = "posting_source")
    private PostingSource postingSource;

    @JsonKey(value = "posting_form")
    private PostingForm postingForm = null;

    @JsonKey(value = "draft_id")
    private Long draftId = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PostponedPostClickItem)) {
            return false;
        }
        // The primitive long and int ids are compared with != directly, so no boxing or null case
        // arises for them.
        if (this.ownerId != ((PostponedPostClickItem) other).ownerId) {
            return false;
        }
        // Two checks share one condition. postingSource is an enum and is compared by identity.
        if (this.contentId != ((PostponedPostClickItem) other).contentId || this.postingSource != ((PostponedPostClickItem) other).postingSource) {
            return false;
        }
        if (this.postingForm != ((PostponedPostClickItem) other).postingForm) {
            return false;
        }
        return Intrinsics.areEqual(this.draftId, ((PostponedPostClickItem) other).draftId);
    }

    @Override
    public int hashCode() {
        // The long id is folded to an int as ownerId ^ (ownerId >>> 32), the same value
        // Long.hashCode gives; for example, 1L<<32 becomes 1. With ownerId 1, contentId 2 and
        // everything else null, the steps give 1023, then 31713, then 983103, and 983103 is
        // returned.
        int result = ((((int) (this.ownerId ^ (this.ownerId >>> 32))) * 31) + this.contentId) * 31;
        int result2 = (result + (this.postingSource == null ? 0 : this.postingSource.hashCode())) * 31;
        PostingForm postingForm = this.postingForm;
        int result3 = (result2 + (postingForm == null ? 0 : postingForm.hashCode())) * 31;
        Long draftId = this.draftId;
        return result3 + (draftId != null ? draftId.hashCode() : 0);
    }

    @Override
    public String toString() {
        long ownerId = this.ownerId;
        int contentId = this.contentId;
        PostingSource postingSource = this.postingSource;
        PostingForm postingForm = this.postingForm;
        Long draftId = this.draftId;
        return "TypeClassifiedsCreatePostponedPostClickItem(ownerId=" + ownerId + ", contentId=" + contentId + ", postingSource=" + postingSource + ", postingForm=" + postingForm + ", draftId=" + draftId + ')';
    }

    public enum PostingForm {
        @JsonKey(value = "native_create")
        NATIVE_CREATE,
        @JsonKey(value = "native_create_recognition")
        NATIVE_CREATE_RECOGNITION,
        @JsonKey(value = "auto_recognition")
        AUTO_RECOGNITION;

        private PostingForm() {
        }
    }

    public enum PostingSource {
        @JsonKey(value = "wall")
        WALL,
        @JsonKey(value = "crossposting_wall")
        CROSSPOSTING_WALL,
        @JsonKey(value = "community_action")
        COMMUNITY_ACTION;

        private PostingSource() {
        }
    }
}
