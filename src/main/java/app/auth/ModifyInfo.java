/*
 * Carries optional edits to a user profile and serializes them through Parcel2: names, an avatar
 * URL and bitmap, an int of flags and an extras Bundle. CREATOR reads the seven fields in the
 * exact order writeToParcel writes them.
 */
package app.auth;

import android.graphics.Bitmap;
import android.os.Bundle;

import serialize.Parcel2;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ModifyInfo extends Parcel2.Parcelable2 {
    public static final Parcel2.ParcelableCreator<ModifyInfo> CREATOR = new Parcel2.ParcelableCreator<ModifyInfo>() {
        @Override
        public final ModifyInfo createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String firstName = s.readString();
            // The same-package helper asserts firstName is non-null, then reads and asserts
            // lastName, so a null in either ends the read with a NullPointerException.
            String lastName = ParcelUtils.readStringChecked(firstName, s);
            String middleName = s.readString();
            Intrinsics.checkNotNull(middleName);
            // avatarUrl is the only string read without a null check.
            String avatarUrl = s.readString();
            int readInt = s.readInt();
            // The bitmap goes through the session ParcelUtils helper, while extras are read with
            // Bundle's class loader.
            return new ModifyInfo(firstName, lastName, middleName, avatarUrl, readInt, (Bitmap) app.auth.session.ParcelUtils.readParcelable(Bitmap.class, s), s.readBundle(Bundle.class.getClassLoader()), null);
        }

        @Override
        public final ModifyInfo[] newArray(int size) {
            return new ModifyInfo[size];
        }
    };
    public final Bitmap avatar;
    public final String avatarUrl;
    public final int flags;
    public final String firstName;
    public final Bundle extras;
    public final String lastName;
    public final String middleName;

    public ModifyInfo(String str, String str2, String str3, String str4, int i, Bitmap bitmap, Bundle bundle, DefaultConstructorMarker defaultConstructorMarker) {
        this.firstName = str;
        this.lastName = str2;
        this.middleName = str3;
        this.avatarUrl = str4;
        this.flags = i;
        this.avatar = bitmap;
        this.extras = bundle;
    }

    @Override
    public final void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        // The field order here is the wire format; changing it means changing createFromParcel in
        // the same way.
        s.writeString(this.firstName);
        s.writeString(this.lastName);
        s.writeString(this.middleName);
        s.writeString(this.avatarUrl);
        s.writeInt(this.flags);
        s.writeParcelable(this.avatar);
        s.writeBundle(this.extras);
    }
}
