/*
 * Token result that holds a token and optional TokenData, written to and rebuilt from a Parcel2.
 * serializeTo writes the token and then the TokenData, and CREATOR reads them back in that order.
 */
package auth.askpassword;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import serialize.Parcel2;

public final class ExtendedTokenResult extends TokenResult {
    public static final Parcel2.ParcelableCreator<ExtendedTokenResult> CREATOR = new Parcel2.ParcelableCreator<ExtendedTokenResult>() {
        @Override
        public ExtendedTokenResult createFromSerializer(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String token = s.readString();
            // A stored token of null fails here with an exception instead of building a result.
            Intrinsics.checkNotNull(token);
            return new ExtendedTokenResult(token, (TokenResult.TokenData) s.readParcelable(TokenResult.TokenData.class.getClassLoader()));
        }

        @Override
        public ExtendedTokenResult[] newArray(int size) {
            return new ExtendedTokenResult[size];
        }
    };
    public final String token;
    public final TokenResult.TokenData tokenData;

    public ExtendedTokenResult(String token, TokenResult.TokenData tokenData) {
        super(null);
        this.token = token;
        this.tokenData = tokenData;
    }

    @Override
    public void serializeTo(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.token);
        s.writeParcelable(this.tokenData);
    }
}
