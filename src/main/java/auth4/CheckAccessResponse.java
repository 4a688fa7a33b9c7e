/*
 * Immutable holder for a single access token string, whose equality, hash and text form all come
 * from that token alone.
 */
package auth4;

import app.font.Intrinsics;
import util.StringConcat2;

public final class CheckAccessResponse {
    public final String token;
    
    public CheckAccessResponse(String token) {
        Intrinsics.checkNotNullParameter(token, "token");
        this.token = token;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof CheckAccessResponse))
            return false;
        
        CheckAccessResponse o = (CheckAccessResponse) other;
        if (!Intrinsics.areEqual(this.token, o.token))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // Hashes the token directly, relying on the constructor having been given a non-null
        // token.
        return this.token.hashCode();
    }
    
    @Override
    public String toString() {
        return StringConcat2.concat("CheckAccessResponse(token=", this.token, ")");
    }
}
