/*
 * Holds the authentication path a verification runs under as one of four parcelable cases, each
 * carrying the data that path needs. Every case writes its fields to a Parcel2 in writeTo and
 * rebuilds itself through its static CREATOR, which must read the same fields in the same order.
 * VerificationFlow checks the concrete case to choose the flow and factor it reports.
 */
package auth.verification;

import app.auth.session.ParcelUtils;
import authdata.AuthData;
import serialize.Parcel2;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

/**
 * Base of the four cases below; it adds no state, so a case is told apart only by its class.
 */
public abstract class AuthState extends Parcel2.Parcelable2 {
    public AuthState() {
    }

    /**
     * Every subclass calls this through super(null); the marker is never read.
     */
    public AuthState(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    /**
     * Sign-up case carrying a single nested AuthData.
     */
    public static final class SignUpState extends AuthState {
        public final AuthData signUpData;
        /**
         * Rebuilds the state from one nested AuthData, the only field writeTo stores.
         */
        public static final Parcel2.ParcelableCreator<SignUpState> CREATOR = new Parcel2.ParcelableCreator<SignUpState>() {
            @Override
            public AuthState.SignUpState create(Parcel2 src) {
                Intrinsics.checkNotNullParameter(src, "s");
                return new AuthState.SignUpState((AuthData) ParcelUtils.readParcelable(AuthData.class, src));
            }

            @Override
            public AuthState.SignUpState[] newArray(int size) {
                return new AuthState.SignUpState[size];
            }
        };

        @Override
        public void writeTo(Parcel2 dest) throws IOException {
            Intrinsics.checkNotNullParameter(dest, "s");
            // The data goes out as a nested parcelable, and create must read it back as AuthData
            // in the same position.
            dest.writeParcelable(this.signUpData);
        }

        public SignUpState(AuthData signUpData) {
            super(null);
            this.signUpData = signUpData;
        }
    }

    /**
     * Case holding a token, a verified flag and a session id; all three go to the parcel.
     */
    public static final class ValidationState extends AuthState {
        public final String sessionId;
        public final String token;
        public final boolean isVerified;
        public static final Parcel2.ParcelableCreator<ValidationState> CREATOR = new Parcel2.ParcelableCreator<ValidationState>() {
            @Override
            public AuthState.ValidationState create(Parcel2 src) {
                Intrinsics.checkNotNullParameter(src, "s");
                // Values are read in writeTo order (token, flag byte, session id), which is also
                // the constructor's argument order. Any non-zero byte counts as verified.
                return new AuthState.ValidationState(src.readString(), src.readByte() != 0, src.readString());
            }

            @Override
            public AuthState.ValidationState[] newArray(int size) {
                return new AuthState.ValidationState[size];
            }
        };

        @Override
        public void writeTo(Parcel2 dest) throws IOException {
            Intrinsics.checkNotNullParameter(dest, "s");
            dest.writeString(this.token);
            dest.writeByte(this.isVerified ? (byte) 1 : (byte) 0);
            dest.writeString(this.sessionId);
        }

        /**
         * Fields are stored as given; none is checked for null here.
         */
        public ValidationState(String token, boolean isVerified, String sessionId) {
            super(null);
            this.token = token;
            this.isVerified = isVerified;
            this.sessionId = sessionId;
        }

        // The session id is kept as passed; a defaulted session id arrives as null.
        public ValidationState(String token, boolean isVerified, String sessionId, int defaultsMask) {
            super(null);
            this.token = token;
            this.isVerified = isVerified;
            this.sessionId = sessionId;
        }
    }

    /**
     * Second-factor case wrapping an app.oauth.AuthState, a different type from this class, plus
     * an attempt counter.
     */
    public static final class SecondAuthState extends AuthState {
        public final app.oauth.AuthState authState;
        /**
         * Not final, so the count can change after construction; writeTo stores whatever value it
         * holds at that moment.
         */
        public int attempts;
        public static final Parcel2.ParcelableCreator<SecondAuthState> CREATOR = new Parcel2.ParcelableCreator<SecondAuthState>() {
            @Override
            public AuthState.SecondAuthState create(Parcel2 src) {
                Intrinsics.checkNotNullParameter(src, "s");
                // Reads the nested state first and the int count second, matching writeTo.
                return new AuthState.SecondAuthState((app.oauth.AuthState) ParcelUtils.readParcelable(app.oauth.AuthState.class, src), src.readInt());
            }

            @Override
            public AuthState.SecondAuthState[] newArray(int size) {
                return new AuthState.SecondAuthState[size];
            }
        };

        @Override
        public void writeTo(Parcel2 dest) throws IOException {
            Intrinsics.checkNotNullParameter(dest, "s");
            dest.writeParcelable(this.authState);
            dest.writeInt(this.attempts);
        }

        public SecondAuthState(app.oauth.AuthState authState, int attempts) {
            super(null);
            // Unlike the other cases, this one rejects a null nested state at construction.
            Intrinsics.checkNotNullParameter(authState, "authState");
            this.authState = authState;
            this.attempts = attempts;
        }
    }

    /**
     * Login case; it parcels exactly like SignUpState, one nested AuthData.
     * VerificationFlow.getFlow maps it to AUTH, whereas it maps SignUpState to SIGN_UP.
     */
    public static final class LoginState extends AuthState {
        public final AuthData loginData;
        public static final Parcel2.ParcelableCreator<LoginState> CREATOR = new Parcel2.ParcelableCreator<LoginState>() {
            @Override
            public AuthState.LoginState create(Parcel2 src) {
                Intrinsics.checkNotNullParameter(src, "s");
                return new AuthState.LoginState((AuthData) ParcelUtils.readParcelable(AuthData.class, src));
            }

            @Override
            public AuthState.LoginState[] newArray(int size) {
                return new AuthState.LoginState[size];
            }
        };

        @Override
        public void writeTo(Parcel2 dest) throws IOException {
            Intrinsics.checkNotNullParameter(dest, "s");
            dest.writeParcelable(this.loginData);
        }

        public LoginState(AuthData loginData) {
            super(null);
            this.loginData = loginData;
        }
    }
}
