/*
 * Models the success reply for adding to a community: a type string plus a nested data record with
 * a group id and a request id, each field bound to a b_2 wire name. A reply is built with either
 * the defaults-mask constructor or the plain one. withRequestId returns a new reply whose data
 * keeps the old group id but takes a new request id, by way of AddToCommunityData.copy. Both
 * classes have only final fields and compare by value, so equal replies hash alike.
 */
package app.webapp.events;

import yb.b_2;

import java.util.Objects;

public final class AddToCommunityResponse implements ResponseWithRequestId {
    @b_2("type")
    private final String type;
    @b_2("data")
    private final AddToCommunityData data;

    // Bit 0 of defaults selects the default type (otherwise the given one).
    public AddToCommunityResponse(String type, AddToCommunityData data, int defaults) {
        // When bit 0 is clear, the type argument is kept.
        String resolvedType;
        // With defaults 1 the fixed result name wins whatever type was passed; with defaults 0 a
        // null type stays null.
        if ((defaults & 1) != 0) {
            resolvedType = "VKWebAppAddToCommunityResult";
        } else {
            resolvedType = type;
        }
        this.type = resolvedType;
        this.data = data;
    }

    public AddToCommunityResponse(String type, AddToCommunityData data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public ResponseWithRequestId withRequestId(String requestId) {
        // Mask 1 sets only bit 0, so copy takes groupId from data and ignores the 0L passed here,
        // while bit 1 is clear so the given requestId replaces the old one. For data (42, "a"),
        // withRequestId("b") yields (42, "b"). copy reads source.groupId, so data must be non-null
        // here.
        AddToCommunityData copied = AddToCommunityData.copy(data, 0L, requestId, 1);
        // The two-argument constructor carries the type over as is, even when it is null.
        return new AddToCommunityResponse(type, copied);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToCommunityResponse)) {
            return false;
        }
        AddToCommunityResponse that = (AddToCommunityResponse) other;

        if (!Objects.equals(type, that.type)) {
            return false;
        }

        if (!Objects.equals(data, that.data)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Objects.hashCode gives 0 for a null type or data, which keeps hashing in step with the
        // null-tolerant Objects.equals checks above.
        int result = Objects.hashCode(type);
        return 31 * result + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "Response(type=" + type + ", data=" + data + ")";
    }

    public static final class AddToCommunityData {
        @b_2("group_id")
        private final long groupId;
        @b_2("request_id")
        private final String requestId;

        // Leaves the request id unset.
        public AddToCommunityData(long groupId, String requestId, int defaults) {
            this.groupId = groupId;
            this.requestId = null;
        }

        public AddToCommunityData(long groupId, String requestId) {
            this.groupId = groupId;
            this.requestId = requestId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddToCommunityData)) {
                return false;
            }
            AddToCommunityData that = (AddToCommunityData) other;

            if (groupId != that.groupId) {
                return false;
            }

            if (!Objects.equals(requestId, that.requestId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit id into 32 bits by XORing its high half onto its low half; for
            // groupId 4294967301 (2^32 + 5) that is 5 ^ 1 = 4, while ids from 0 up to 2^32 - 1
            // hash to themselves.
            int result = ((int) (groupId ^ (groupId >>> 32)));
            return (31 * result) + (requestId == null ? 0 : requestId.hashCode());
        }

        @Override
        public String toString() {
            return "Data(groupId=" + groupId + ", requestId=" + requestId + ")";
        }

        // Bits 0 and 1 of defaults keep the source's group id and request id.
        public static AddToCommunityData copy(AddToCommunityData source, long groupId, String requestId, int defaults) {
            // Each bit is tested on its own: mask 3 returns a copy equal to source, and mask 0
            // builds purely from the arguments without reading source.
            if ((defaults & 1) != 0) {
                groupId = source.groupId;
            }
            if ((defaults & 2) != 0) {
                requestId = source.requestId;
            }
            return new AddToCommunityData(groupId, requestId);
        }
    }
}
