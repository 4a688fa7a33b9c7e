/*
 * Holds the parameters of a group subscription request: a group id, a key, lists of intents and
 * subscribe ids, and a request id, each bound to a b_2 wire name. The fields are not final, and
 * the type implements ActionError. component1 to component4 give read access to four of the five
 * fields, while requestId is read only in equals, hashCode and toString. Equality and hashing
 * cover all five fields, with two nulls comparing equal and a null adding 0 to the hash.
 */
package app.webapp.events;

import yb.b_2;

import java.util.List;
import java.util.Objects;

public final class GroupSubscriptionParams implements ActionError {
    @b_2("group_id")
    private long groupId;
    @b_2("key")
    private String key;
    @b_2("intents")
    private List<String> intents;
    @b_2("subscribe_ids")
    private List<Integer> subscribeIds;
    @b_2("request_id")
    private String requestId;

    /**
     * The component numbering does not follow field order: component2 returns intents and
     * component3 returns key, so callers taking values by position must use this order.
     */
    public final long component1() {
        return this.groupId;
    }

    public final List<String> component2() {
        return this.intents;
    }

    public final String component3() {
        return this.key;
    }

    public final List<Integer> component4() {
        return this.subscribeIds;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GroupSubscriptionParams)) {
            return false;
        }
        GroupSubscriptionParams that = (GroupSubscriptionParams) other;

        if (groupId != that.groupId) {
            return false;
        }

        if (!Objects.equals(key, that.key)) {
            return false;
        }

        if (!Objects.equals(intents, that.intents)) {
            return false;
        }

        if (!Objects.equals(subscribeIds, that.subscribeIds)) {
            return false;
        }

        if (!Objects.equals(requestId, that.requestId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // XORs the high half of groupId onto its low half; groupId 2^32 + 5 folds to 4.
        int result = ((int) (groupId ^ (groupId >>> 32)));
        // Fields are folded in declaration order, each step multiplying the running value by 31
        // before adding the next field; a null list adds 0, and a non-null list adds its
        // List.hashCode, which depends on element order.
        int result2 = (31 * ((31 * result) + (key == null ? 0 : key.hashCode()))) + (intents == null ? 0 : intents.hashCode());
        int result3 = (31 * result2) + (subscribeIds == null ? 0 : subscribeIds.hashCode());
        return (31 * result3) + (requestId == null ? 0 : requestId.hashCode());
    }

    @Override
    public String toString() {
        return "Parameters(groupId=" + groupId + ", key=" + key + ", intents=" + intents + ", subscribeIds=" + subscribeIds + ", requestId=" + requestId + ")";
    }
}
