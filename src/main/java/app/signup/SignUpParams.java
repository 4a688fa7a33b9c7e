/*
 * Value holder for the minimum password length, compared and hashed by that single int.
 */
package app.signup;

import app.text.StringConcat;

public final class SignUpParams {

    public final int passwordMinLength;

    /**
     * No range check: zero or negative lengths are stored as given.
     */
    public SignUpParams(int passwordMinLength) {
        this.passwordMinLength = passwordMinLength;
    }

    /** The shortest password allowed (the password screens' name for passwordMinLength). */
    public int getMinLength() {
        return this.passwordMinLength;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignUpParams)) {
            return false;
        }
        SignUpParams that = (SignUpParams) object;
        return this.passwordMinLength == that.passwordMinLength;
    }

    @Override
    public int hashCode() {
        // The length itself serves as the hash, which matches equals comparing only that field.
        return this.passwordMinLength;
    }

    @Override
    public String toString() {
        return StringConcat.concat("SignUpParams(passwordMinLength=", this.passwordMinLength, ")");
    }
}
