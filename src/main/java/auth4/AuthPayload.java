/*
 * Immutable parcelable wrapper around one possibly null uri string; equality, hashing, text form
 * and parceling all depend on that single field.
 */
package auth4;

import android.os.Parcel;
import android.os.Parcelable;

import app.font.Intrinsics;
import util.StringConcat2;

public final class AuthPayload implements Parcelable {
    public final String uri;
    public AuthPayload(String uri) {
        this.uri = uri;
    }
    
    @Override
    public boolean equals(Object other) {
        if (this == other)
            return true;
        if (!(other instanceof AuthPayload))
            return false;
        
        AuthPayload o = (AuthPayload) other;
        if (!Intrinsics.areEqual(this.uri, o.uri))
            return false;
        return true;
    }
    
    @Override
    public int hashCode() {
        // A null uri hashes to 0 instead of throwing.
        String str = this.uri;
        return str == null ? 0 : str.hashCode();
    }
    
    @Override
    public String toString() {
        return StringConcat2.concat("AuthPayload(uri=", this.uri, ")");
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        Intrinsics.checkNotNullParameter(dest, "dest");
        // Only the uri is written, so createFromParcel must read exactly one string back;
        // Parcel.writeString also carries null, which readString restores as null.
        dest.writeString(this.uri);
    }
    
    public static final Parcelable.Creator<AuthPayload> CREATOR = new Parcelable.Creator<AuthPayload>() {
        @Override
        public AuthPayload createFromParcel(final Parcel source) {
            Intrinsics.checkNotNullParameter(source, "source");
            // Reads the single string written by writeToParcel, so both sides must change together
            // if a field is added.
            return new AuthPayload(source.readString());
        }
        
        @Override
        public AuthPayload[] newArray(final int size) {
            return new AuthPayload[size];
        }
    };
}
