/*
 * Holds a web sign-in result: the access token plus the complete parameter map it came with.
 * Instances compare by both fields.
 */
package app.signup;

import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class WebAuthAnswer {

    public final String accessToken;
    public final Map<String, String> allParams;

    public WebAuthAnswer(String accessToken, Map<String, String> allParams) {
        this.accessToken = accessToken;
        this.allParams = allParams;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof WebAuthAnswer)) {
            return false;
        }
        WebAuthAnswer that = (WebAuthAnswer) object;
        if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.allParams, that.allParams)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Dereferences both fields, so hashing needs them non-null, while equals accepts nulls
        // through areEqual.
        return this.allParams.hashCode() + (this.accessToken.hashCode() * 31);
    }

    @Override
    public String toString() {
        return "WebAuthAnswer(accessToken=" + this.accessToken + ", allParams=" + this.allParams + ")";
    }
}
