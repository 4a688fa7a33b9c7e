/*
 * Immutable arguments for the password screen, handed to the fragment as a parcelable and rebuilt
 * by CREATOR. Fields are written and read in one fixed order: login, loginIsPhone, sessionId,
 * canVerifyByPhone. Changing the order on either side alone would misread the parcel.
 */
package app.auth.password2;

import android.os.Parcel;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import serialize.Parcel2;

public final class FullscreenPasswordData implements Parcel2.Writable {

    /**
     * Never null, because both the constructor and createFromParcel check it.
     */
    public final String login;
    public final boolean loginIsPhone;

    /**
     * May be null; it is written and read as a nullable string.
     */
    public final String sessionId;

    public static final Parcel2.ParcelableCreator<FullscreenPasswordData> CREATOR = new Parcel2.ParcelableCreator<FullscreenPasswordData>() {
        @Override
        public FullscreenPasswordData createFromParcel(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String string = s.readString();
            Intrinsics.checkNotNull(string);
            boolean loginIsPhone = s.readBoolean();
            String sessionId = s.readString();
            boolean canVerifyByPhone = s.readBoolean();
            return new FullscreenPasswordData(string, loginIsPhone, sessionId, canVerifyByPhone);
        }

        @Override
        public FullscreenPasswordData[] newArray(int size) {
            return new FullscreenPasswordData[size];
        }
    };
    /**
     * Decides whether the presenter shows the verify-by-phone option.
     */
    public final boolean canVerifyByPhone;

    public FullscreenPasswordData(String login, boolean loginIsPhone, String sessionId, boolean canVerifyByPhone) {
        Intrinsics.checkNotNullParameter(login, "login");
        this.login = login;
        this.loginIsPhone = loginIsPhone;
        this.sessionId = sessionId;
        this.canVerifyByPhone = canVerifyByPhone;
    }

    @Override
    public void write(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.login);
        // Booleans are stored as single bytes, 1 for true and 0 for false.
        s.writeByte(this.loginIsPhone ? (byte) 1 : (byte) 0);
        s.writeString(this.sessionId);
        s.writeByte(this.canVerifyByPhone ? (byte) 1 : (byte) 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Android parceling is handed to Parcel2.Writable.DefaultImpls, with this object as the
        // source.
        Parcel2.Writable.DefaultImpls.writeToParcel(this, parcel);
    }
}
