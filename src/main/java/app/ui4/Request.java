/*
 * Base type for requests, with one nested subtype ApiRequest that holds no fields: its equals
 * returns true for any other ApiRequest, and its toString returns a fixed text.
 */
package app.ui4;

import kotlin.jvm.internal.Intrinsics;
import java.util.Objects;

public abstract class Request {

    public static final class ApiRequest extends Request {

        @Override
        public boolean equals(java.lang.Object obj) {
            if (obj == this) {
                return true;
            }
            if (!(obj instanceof ApiRequest)) {
                return false;
            }
            Objects.requireNonNull((ApiRequest) obj);
            if (!Intrinsics.areEqual((Object) null, (Object) null)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            throw null;
        }

        @Override
        public java.lang.String toString() {
            return "ApiRequest(retryCount=0, method=null)";
        }
    }
}
