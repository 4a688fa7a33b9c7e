/*
 * Immutable pair of serialized event text and its platform; data is checked non-null at
 * construction.
 */
package analytics5;

import kotlin.jvm.internal.Intrinsics;

public record EventData(String data, Platform platform) {
    public EventData {
        Intrinsics.checkNotNullParameter(data, "data");
    }

    @Override
    public int hashCode() {
        // platform may be null; Objects.hashCode maps it to 0.
        return data.hashCode() * 31 + java.util.Objects.hashCode(platform);
    }

    @Override
    public String toString() {
        return "EventData(data=" + data + ", platform=" + platform + ")";
    }
}
