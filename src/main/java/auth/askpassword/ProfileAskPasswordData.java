/*
 * Ask-password data for a known profile: a login plus optional token data, with an empty string
 * and false passed to the base constructor. Only login and tokenData are parcelled, so the fixed
 * values come back through the constructor on read. A null tokenData makes the presenter send the
 * view back.
 */
package auth.askpassword;

import serialize.Parcel2;

import app.auth.session.ParcelUtils;

import java.io.IOException;

public final class ProfileAskPasswordData extends BaseTokenResult {

    public static final Parcel2.ParcelableCreator<ProfileAskPasswordData> CREATOR =
                           new Parcel2.ParcelableCreator<ProfileAskPasswordData>() {
        @Override
        public ProfileAskPasswordData createFromParcel(Parcel2 s) {
            return new ProfileAskPasswordData(s.readString(),
                       (TokenResult.TokenData) ParcelUtils.readParcelable(TokenResult.TokenData.class, s));
        }

        @Override
        public ProfileAskPasswordData[] newArray(int size) {
            return new ProfileAskPasswordData[size];
        }
    };

    public ProfileAskPasswordData(String login, TokenResult.TokenData tokenData) {
        super("", login, false, tokenData);
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        s.writeString(login);
        s.writeParcelable(tokenData);
    }
}
