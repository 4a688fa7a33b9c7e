/*
 * Holds a login name and an optional password, moves them between Android components as a parcel,
 * and masks the password when printed. writeToParcel and CREATOR must agree on order: username
 * first, then password, so a new field has to be written and read at the same position. Equality
 * and hashing use both fields, and a null password is allowed throughout.
 */
package auth4;

import android.os.Parcel;
import android.os.Parcelable;

import format.StringConcat5;
import kotlin.jvm.internal.Intrinsics;

public final class AuthCredentials implements Parcelable {

    /**
     * Rebuilds an instance from a parcel written by writeToParcel. A null username fails the
     * checkNotNull, while the password may come back null.
     */
    public static final Parcelable.Creator<AuthCredentials> CREATOR = new Parcelable.Creator() {
        @Override
        public Object createFromParcel(Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            String username = source.readString();
            Intrinsics.checkNotNull(username);
            return new AuthCredentials(username, source.readString());
        }

        @Override
        public Object[] newArray(int size) {
            return new AuthCredentials[size];
        }
    };
    public final String username;
    public final String password;

    public AuthCredentials(String username, String password) {
        Intrinsics.checkNotNullParameter(username, "username");
        this.username = username;
        this.password = password;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AuthCredentials)) {
            return false;
        }
        AuthCredentials authCredentials = (AuthCredentials) obj;
        if (!Intrinsics.areEqual(this.username, authCredentials.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.password, authCredentials.password)) {
            return false;
        }
        return true;
    }

    /**
     * The hash is username.hashCode() * 31 plus the password's hash, or plus 0 when the password
     * is null. Username is dereferenced directly here.
     */
    @Override
    public int hashCode() {
        int hashCode = this.username.hashCode() * 31;
        String password = this.password;
        return hashCode + (password == null ? 0 : password.hashCode());
    }

    /**
     * The password text never appears: a password of secret and one of hunter2 both print as ***,
     * and only a null password shows null.
     */
    @Override
    public String toString() {
        return StringConcat5.a("VkAuthCredentials(username=", this.username, ", password=", this.password == null ? "null" : "***", ")");
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        dest.writeString(this.username);
        dest.writeString(this.password);
    }
}
