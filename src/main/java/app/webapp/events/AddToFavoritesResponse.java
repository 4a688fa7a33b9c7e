/*
 * Models the success reply for adding to favorites: a type string and a nested data record holding
 * a boolean result and a request id, each bound to a b_2 wire name. withRequestId rebuilds the
 * reply through AddToFavoritesData.copy so the result survives and only the request id changes.
 * All fields are final, and equals and hashCode work by value over both levels.
 */
package app.webapp.events;

import yb.b_2;

import java.util.Objects;

public final class AddToFavoritesResponse implements ResponseWithRequestId {
    @b_2("type")
    private final String type;
    @b_2("data")
    private final AddToFavoritesData data;

    // Bit 0 of defaults selects the default type (otherwise the given one).
    public AddToFavoritesResponse(String type, AddToFavoritesData data, int defaults) {
        // When bit 0 is clear, the type argument is kept.
        String resolvedType;
        // Defaults 1 forces the fixed result name; defaults 0 keeps the argument, null included.
        if ((defaults & 1) != 0) {
            resolvedType = "VKWebAppAddToFavoritesResult";
        } else {
            resolvedType = type;
        }
        this.type = resolvedType;
        this.data = data;
    }

    public AddToFavoritesResponse(String type, AddToFavoritesData data) {
        this.type = type;
        this.data = data;
    }

    @Override
    public ResponseWithRequestId withRequestId(String requestId) {
        // Mask 1 keeps data's result and ignores the false passed here; bit 1 is clear, so the
        // given requestId replaces the old one. Data (true, "a") becomes (true, "b") after
        // withRequestId("b"). copy reads source.result, so data must be non-null.
        AddToFavoritesData copied = AddToFavoritesData.copy(data, false, requestId, 1);
        // The plain constructor is used so the current type, even a null one, is carried over
        // unchanged.
        return new AddToFavoritesResponse(type, copied);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AddToFavoritesResponse)) {
            return false;
        }
        AddToFavoritesResponse that = (AddToFavoritesResponse) other;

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
        // Objects.hashCode yields 0 for null, matching the Objects.equals checks that let two null
        // types or data compare equal.
        int result = Objects.hashCode(type);
        return 31 * result + Objects.hashCode(data);
    }

    @Override
    public String toString() {
        return "Response(type=" + type + ", data=" + data + ")";
    }

    public static final class AddToFavoritesData {
        @b_2("result")
        private final boolean result;
        @b_2("request_id")
        private final String requestId;

        // Leaves the request id unset.
        public AddToFavoritesData(boolean result, String requestId, int defaults) {
            this.result = result;
            this.requestId = null;
        }

        public AddToFavoritesData(boolean result, String requestId) {
            this.result = result;
            this.requestId = requestId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof AddToFavoritesData)) {
                return false;
            }
            AddToFavoritesData that = (AddToFavoritesData) other;

            if (result != that.result) {
                return false;
            }

            if (!Objects.equals(requestId, that.requestId)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // A true result hashes to 1 and false to 0, so with a null requestId the data hashes
            // to 31 or 0.
            int result2 = (result ? 1 : 0);
            int result = result2;
            return (31 * result) + (requestId == null ? 0 : requestId.hashCode());
        }

        @Override
        public String toString() {
            return "Data(result=" + result + ", requestId=" + requestId + ")";
        }

        // Bits 0 and 1 of defaults keep the source's result and request id.
        public static AddToFavoritesData copy(AddToFavoritesData source, boolean result, String requestId, int defaults) {
            // Bits are tested separately: mask 3 copies source whole, mask 0 ignores source
            // entirely.
            if ((defaults & 1) != 0) {
                result = source.result;
            }
            if ((defaults & 2) != 0) {
                requestId = source.requestId;
            }
            return new AddToFavoritesData(result, requestId);
        }
    }
}
