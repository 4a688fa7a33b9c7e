/*
 * Holds the session parameters passed into an authentication flow and converts them to and from a
 * Parcel2. The abstract base writes the shared fields in a fixed order: sid, the autoLogin and
 * fromSms flags as bytes 1 or 0, then the optional extras. Each nested subclass supplies a CREATOR
 * whose create reads them back in that same order. PhoneAuthParams appends its phoneMask after the
 * shared fields, while SidAuthParams adds nothing.
 */
package app.auth4;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import auth4.AuthResponse;
import kotlin.jvm.internal.Intrinsics;
import java.io.IOException;
import serialize.Parcel2;

/**
 * The constructor is private, so only classes nested in AuthParams can subclass it.
 */
public abstract class AuthParams extends Parcel2.Parcelable2 {

    @NonNull
    public final String sid;

    public final boolean autoLogin;
    public final boolean fromSms;

    /**
     * May be null; it is written with writeParcelable and read back through AuthResponse's class
     * loader.
     */
    @Nullable
    public final AuthResponse extras;

    private AuthParams(@NonNull String sid, boolean autoLogin, boolean fromSms, @Nullable AuthResponse extras) {
        this.sid = sid;

        this.autoLogin = autoLogin;
        this.fromSms = fromSms;

        this.extras = extras;
    }

    @Override
    public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
        parcel.writeString(this.sid);

        parcel.writeByte((byte) (this.autoLogin ? 1 : 0));
        parcel.writeByte((byte) (this.fromSms ? 1 : 0));
        parcel.writeParcelable(this.extras);
    }

    public static final class PhoneAuthParams extends AuthParams {

        public static final Parcel2.Creator<PhoneAuthParams> CREATOR = new Parcel2.Creator<PhoneAuthParams>() {

            @NonNull
            @Override
            public PhoneAuthParams create(@NonNull Parcel2 parcel) {
                String sid = parcel.readString();
                // Throws if the parcel held no sid, since the field is declared non-null.
                Intrinsics.checkNotNull(sid);
                boolean autoLogin = parcel.readBoolean();
                boolean fromSms = parcel.readBoolean();
                AuthResponse extras = (AuthResponse) parcel.readParcelable(AuthResponse.class.getClassLoader());
                // phoneMask is read last because PhoneAuthParams.writeToParcel writes it after the
                // shared fields.
                String phoneMask = parcel.readString();
                Intrinsics.checkNotNull(phoneMask);
                return new PhoneAuthParams(sid, autoLogin, fromSms, extras, phoneMask);
            }

            @NonNull
            @Override
            public PhoneAuthParams[] newArray(int size) {
                return new PhoneAuthParams[size];
            }
        };

        @NonNull
        public final String phoneMask;

        public PhoneAuthParams(@NonNull String sid, boolean autoLogin, boolean fromSms, @Nullable AuthResponse extras, @NonNull String phoneMask) {
            super(sid, autoLogin, fromSms, extras);

            this.phoneMask = phoneMask;
        }

        @Override
        public void writeToParcel(@NonNull Parcel2 parcel) throws IOException {
            super.writeToParcel(parcel);

            parcel.writeString(this.phoneMask);
        }
    }

    public static final class SidAuthParams extends AuthParams {

        public static final Parcel2.Creator<SidAuthParams> CREATOR = new Parcel2.Creator<SidAuthParams>() {

            @NonNull
            @Override
            public SidAuthParams create(@NonNull Parcel2 parcel) {
                String sid = parcel.readString();
                Intrinsics.checkNotNull(sid);
                // Java evaluates arguments left to right, so the first readBoolean fills autoLogin
                // and the second fills fromSms, matching the write order.
                return new SidAuthParams(
                    sid,
                    parcel.readBoolean(),
                    parcel.readBoolean(),
                    (AuthResponse) parcel.readParcelable(AuthResponse.class.getClassLoader())
                );
            }

            @NonNull
            @Override
            public SidAuthParams[] newArray(int size) {
                return new SidAuthParams[size];
            }
        };

        public SidAuthParams(@NonNull String sid, boolean autoLogin, boolean fromSms, @Nullable AuthResponse extras) {
            super(sid, autoLogin, fromSms, extras);
        }
    }
}
