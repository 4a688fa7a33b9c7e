/*
 * Immutable signed payload holder with value equality over both fields.
 */
package app.account2;

import strings.StringConcat;

import kotlin.jvm.internal.Intrinsics;

/**
 * Pair of a signature string and the data it covers. Only data goes through Intrinsics.checkNotNullParameter in the
 * constructor.
 */
public final class AccountSignedResponse {

    public final String sign;

    public final String data;

    public AccountSignedResponse(String sign, String data) {
        Intrinsics.checkNotNullParameter(data, "data");
        // sign may be null; equals and hashCode handle that, while data is used directly in
        // hashCode.
        this.sign = sign;
        this.data = data;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountSignedResponse)) {
            return false;
        }
        AccountSignedResponse accountSignedResponse = (AccountSignedResponse) obj;
        if (!Intrinsics.areEqual(this.sign, accountSignedResponse.sign)) {
            return false;
        }
        return Intrinsics.areEqual(this.data, accountSignedResponse.data);
    }

    public int hashCode() {
        // Example: a null sign and data hashing to d give 0*31+d, which is just d.
        return ((this.sign == null ? 0 : this.sign.hashCode()) * 31) + this.data.hashCode();
    }

    public String toString() {
        // Produces the same name=value layout as the other account2 types, through a shared
        // concatenation helper.
        return StringConcat.concat("AccountSignedResponse(sign=", this.sign, ", data=", this.data, ")");
    }
}
