/*
 * Silent token result that adds a password to the token and login of BaseTokenResult. Both
 * constructors set isSilent to true and tokenData to null. serializeTo writes token, login and
 * password, and CREATOR reads three strings in that order.
 */
package auth.askpassword;

import java.io.IOException;
import kotlin.jvm.internal.Intrinsics;

import serialize.Parcel2;

public final class ExternalTokenResult extends BaseTokenResult {
    public static final Parcel2.ParcelableCreator<ExternalTokenResult> CREATOR = new Parcel2.ParcelableCreator<ExternalTokenResult>() {
        @Override
        public ExternalTokenResult createFromSerializer(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String token = s.readString();
            // A null token string fails here; login and password may come back null.
            Intrinsics.checkNotNull(token);
            return new ExternalTokenResult(token, s.readString(), s.readString());
        }

        @Override
        public ExternalTokenResult[] newArray(int size) {
            return new ExternalTokenResult[size];
        }
    };
    public final String password;

    // Default-argument form: bit 2 of the mask drops the login, the password is left empty
    public ExternalTokenResult(String token, String login, String password, int mask) {
        // For example, mask 3 gives 3 & 2 = 2, so the login is dropped; mask 1 gives 0, so the
        // login is kept.
        super(token, (mask & 2) != 0 ? null : login, true, null);
        this.password = null;
    }

    @Override
    public void serializeTo(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.token);
        s.writeString(this.login);
        s.writeString(this.password);
    }

    public ExternalTokenResult(String token, String login, String password) {
        super(token, login, true, null);
        this.password = password;
    }
}
