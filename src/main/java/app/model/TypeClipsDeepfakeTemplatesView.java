/*
 * Holds one celebrity_name string read from JSON through Gson, and bases equality, hashing and the
 * debug string on that single field.
 */
package app.model;

import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;
import util.StringConcat2;

public final class TypeClipsDeepfakeTemplatesView {
    /**
     * Gson fills this from the celebrity_name key; nothing in the class assigns it, so it stays
     * null when the key is absent.
     */
    @SerializedName("celebrity_name")
    private String celebrityName;

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof TypeClipsDeepfakeTemplatesView)) {
            return false;
        } else {
            // Intrinsics.areEqual returns true when both names are null and otherwise calls
            // String.equals, which keeps equals consistent with hashCode.
            return Intrinsics.areEqual(this.celebrityName, ((TypeClipsDeepfakeTemplatesView)other).celebrityName);
        }
    }

    @Override
    public int hashCode() {
        // A null celebrityName hashes to 0, consistent with equals treating two null
        // names as equal.
        return this.celebrityName == null ? 0 : this.celebrityName.hashCode();
    }

    @Override
    public String toString() {
        String celebrityName = this.celebrityName;
        return StringConcat2.concat("TypeClipsDeepfakeTemplatesView(celebrityName=", celebrityName, ")");
    }
}
