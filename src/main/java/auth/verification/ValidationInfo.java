package auth.verification;

import java.io.IOException;

import app.oauth.AuthState;
import serialize.Parcel2;

/**
 * What a code check screen validates: a phone being entered (ValidationState) or the second step of
 * a sign-in (SecondAuthState). Carried in the screen's arguments.
 */
public abstract class ValidationInfo extends Parcel2.Parcelable2 {

    /** A phone validation: the phone typed before, whether the passport step may be skipped, and the login. */
    public static final class ValidationState extends ValidationInfo {
        public static final Parcel2.ParcelableCreator<ValidationState> CREATOR = new Parcel2.ParcelableCreator<ValidationState>() {
            @Override
            public ValidationState create(Parcel2 s) {
                return new ValidationState(s.readString(), s.readBoolean(), s.readString());
            }

            @Override
            public ValidationState[] newArray(int size) {
                return new ValidationState[size];
            }
        };

        public final String prePhone;
        public final boolean canSkipPassport;
        public final String login;

        public ValidationState(String prePhone, boolean canSkipPassport, String login) {
            this.prePhone = prePhone;
            this.canSkipPassport = canSkipPassport;
            this.login = login;
        }

        /** Mask bit 4 leaves login null. */
        public ValidationState(String prePhone, boolean canSkipPassport, String login, int mask) {
            this(prePhone, canSkipPassport, (mask & 4) != 0 ? null : login);
        }

        @Override
        public void writeTo(Parcel2 s) throws IOException {
            s.writeString(prePhone);
            s.writeBoolean(canSkipPassport);
            s.writeString(login);
        }
    }

    /** The second step of a sign-in: its auth state and the attempt number. */
    public static final class SecondAuthState extends ValidationInfo {
        public static final Parcel2.ParcelableCreator<SecondAuthState> CREATOR = new Parcel2.ParcelableCreator<SecondAuthState>() {
            @Override
            public SecondAuthState create(Parcel2 s) {
                AuthState authState = s.readParcelable(AuthState.class.getClassLoader());
                return new SecondAuthState(authState, s.readInt());
            }

            @Override
            public SecondAuthState[] newArray(int size) {
                return new SecondAuthState[size];
            }
        };

        public final AuthState authState;
        public final int attempt;

        public SecondAuthState(AuthState authState, int attempt) {
            this.authState = authState;
            this.attempt = attempt;
        }

        @Override
        public void writeTo(Parcel2 s) throws IOException {
            s.writeParcelable(authState);
            s.writeInt(attempt);
        }
    }
}
