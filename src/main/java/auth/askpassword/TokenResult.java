/*
 * Abstract Parcel2 parcelable base for the token payloads handed to the ask-password sheet. Its
 * nested TokenData holds token, login and secret strings. It writes them in that order, and its
 * CREATOR reads them back in the same order.
 */
package auth.askpassword;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import serialize.Parcel2;

public abstract class TokenResult extends Parcel2.Parcelable {

    public static final class TokenData extends Parcel2.Parcelable {
        public static final Parcel2.ParcelableCreator<TokenData> CREATOR = new Parcel2.ParcelableCreator<TokenData>() {
            @Override
            public TokenResult.TokenData createFromSerializer(Parcel2 s) {
                Intrinsics.checkNotNullParameter(s, "s");
                // The constructor arguments are read in write order: token, login, secret. Any of
                // them may be null, since none is checked.
                return new TokenResult.TokenData(s.readString(), s.readString(), s.readString());
            }

            @Override
            public TokenResult.TokenData[] newArray(int size) {
                return new TokenResult.TokenData[size];
            }
        };
        public final String token;
        public final String login;
        public final String secret;

        public TokenData(String token, String login, String secret) {
            this.token = token;
            this.login = login;
            this.secret = secret;
        }

        @Override
        public void serializeTo(Parcel2 s) throws IOException {
            Intrinsics.checkNotNullParameter(s, "s");
            s.writeString(this.token);
            s.writeString(this.login);
            s.writeString(this.secret);
        }
    }

    /**
     * Both constructors do nothing; subclasses call this one with null.
     */
    public TokenResult(kotlin.jvm.internal.DefaultConstructorMarker marker) {
    }

    public TokenResult() {
    }
}
