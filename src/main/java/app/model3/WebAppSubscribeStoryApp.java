/*
 * Immutable value identifying a story sticker by story owner id, story id and sticker id, plus an
 * optional access key. equals, hashCode and toString all use the four fields in declaration order.
 */
package app.model3;

import com.vk.dto.common.id.UserId;

import kotlin.jvm.internal.Intrinsics;

public final class WebAppSubscribeStoryApp {
    public final UserId storyOwnerId;
    public final int storyId;
    public final int stickerId;
    public final String accessKey;

    public WebAppSubscribeStoryApp(final UserId storyOwnerId, final int storyId, final int stickerId, final String accessKey) {

        this.storyOwnerId = storyOwnerId;
        this.storyId = storyId;
        this.stickerId = stickerId;
        this.accessKey = accessKey;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }

        if (!(other instanceof WebAppSubscribeStoryApp)) {
            return false;
        }
        final WebAppSubscribeStoryApp that = (WebAppSubscribeStoryApp) other;
        // The owner id is compared with Intrinsics.areEqual, so equality falls to UserId's own
        // equals. The story and sticker ids are compared as ints.
        if (!Intrinsics.areEqual(this.storyOwnerId, that.storyOwnerId)) {
            return false;
        }
        if (this.storyId != that.storyId) {
            return false;
        }
        if (this.stickerId != that.stickerId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessKey, that.accessKey)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Mixes the owner hash and both ids with multiplier 31, then multiplies once more to make
        // room for the key. For example, owner hash 5, story 2 and sticker 3 give
        // ((5*31+2)*31+3)*31 = 150970.
        final int combined = ((this.storyOwnerId.hashCode() * 31 + this.storyId) * 31 + this.stickerId) * 31;
        final String accessKey = this.accessKey;

        // A null access key adds 0, which matches equals treating two null keys as equal.
        return combined + (accessKey == null ? 0 : accessKey.hashCode());
    }

    @Override
    public String toString() {
        return "WebAppSubscribeStoryApp(storyOwnerId=" + this.storyOwnerId + ", storyId=" + this.storyId + ", stickerId=" + this.stickerId + ", accessKey=" + this.accessKey + ")";
    }
}
