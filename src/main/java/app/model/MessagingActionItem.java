/*
 * Describes a messaging action: an action type plus an optional entry point, peer id and group id,
 * serving as a TypeAction.Payload. equals compares the enum by identity and the three optional
 * boxed values null-safely. hashCode and toString follow the same field order.
 */
package app.model;

import kotlin.jvm.internal.Intrinsics;
import app.json.JsonKey;

public final class MessagingActionItem implements TypeAction.Payload {

    @JsonKey(value = "action_type")
    private ActionType actionType;

    @JsonKey(value = "entry_point")
    private String entryPoint = null;

    @JsonKey(value = "peer_id")
    private Integer peerId = null;

    @JsonKey(value = "group_id")
    private Long groupId = null;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof MessagingActionItem)) {
            return false;
        }
        if (this.actionType != ((MessagingActionItem) other).actionType) {
            return false;
        }
        if (!Intrinsics.areEqual(this.entryPoint, ((MessagingActionItem) other).entryPoint)) {
            return false;
        }
        // Boxed Integer and Long values are compared by value through Intrinsics.areEqual, not by
        // reference, so equal ids held in separate boxes still match.
        if (!Intrinsics.areEqual(this.peerId, ((MessagingActionItem) other).peerId)) {
            return false;
        }
        return Intrinsics.areEqual(this.groupId, ((MessagingActionItem) other).groupId);
    }

    @Override
    public int hashCode() {
        // actionType is hashed without a null check, so it must be set before an instance is
        // hashed or placed in a hash-based collection. The three optional fields count as 0 when
        // null.
        int result = ((this.actionType.hashCode() * 31) + (this.entryPoint == null ? 0 : this.entryPoint.hashCode())) * 31;
        Integer peerId = this.peerId;
        int result2 = (result + (peerId == null ? 0 : peerId.hashCode())) * 31;
        Long groupId = this.groupId;
        return result2 + (groupId != null ? groupId.hashCode() : 0);
    }

    @Override
    public String toString() {
        ActionType actionType = this.actionType;
        String entryPoint = this.entryPoint;
        Integer peerId = this.peerId;
        Long groupId = this.groupId;
        return "TypeMessagingActionItem(actionType=" + actionType + ", entryPoint=" + entryPoint + ", peerId=" + peerId + ", groupId=" + groupId + ')';
    }

    public enum ActionType {
        @JsonKey(value = "CREATE_CHAT")
        CREATE_CHAT;

        private ActionType() {
        }
    }
}
