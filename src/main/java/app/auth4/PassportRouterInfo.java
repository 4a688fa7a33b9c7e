/*
 * Immutable parcelable carrier for an access token, optional saved credentials and auth metadata,
 * of the type onPassportRouterInfo receives. It is written as a string followed by two
 * parcelables, and CREATOR reads them back in that exact order. equals, hashCode and toString use
 * all three fields, and credentials is the only field whose null hashCode handles.
 */
package app.auth4;

import serialize.Parcel2;
import app.auth.AuthMetaInfo;
import app.auth.session.ParcelUtils;
import app.font.Intrinsics;
import auth4.AuthCredentials;

import java.io.IOException;

public final class PassportRouterInfo extends Parcel2.Parcelable2
{
    /**
     * Required; the constructor checks it.
     */
    public final String accessToken;
    /**
     * Nullable; hashCode maps null to 0.
     */
    public final AuthCredentials credentials;
    public final AuthMetaInfo authMetaInfo;

    public PassportRouterInfo(String accessToken, AuthCredentials credentials, AuthMetaInfo authMetaInfo)
    {
        Intrinsics.g(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.credentials = credentials;
        this.authMetaInfo = authMetaInfo;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.g(s, "s");
        s.writeString(this.accessToken);
        // Written through the parcel's own writeParcelable and read back with the AuthCredentials
        // class loader rather than through ParcelUtils.
        s.writeParcelable(this.credentials);
        s.writeParcelable(this.authMetaInfo);
    }

    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof PassportRouterInfo))
        {
            return false;
        }
        PassportRouterInfo that = (PassportRouterInfo) other;
        if (!Intrinsics.b(this.accessToken, that.accessToken))
        {
            return false;
        }
        if (!Intrinsics.b(this.credentials, that.credentials))
        {
            return false;
        }
        if (!Intrinsics.b(this.authMetaInfo, that.authMetaInfo))
        {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        int result = this.accessToken.hashCode();
        AuthCredentials credentials = this.credentials;
        int credHash = credentials == null ? 0 : credentials.hashCode();
        // Example: a token hash of 3, null credentials and a metadata hash of 7 give (3*31 + 0)*31
        // + 7 = 2890.
        int combinedAccessTokenAndCredentials = (result * 31) + credHash;
        return this.authMetaInfo.hashCode() + combinedAccessTokenAndCredentials * 31;
    }

    @Override
    public String toString()
    {
        String accessToken = this.accessToken;
        AuthCredentials credentials = this.credentials;
        AuthMetaInfo authMetaInfo = this.authMetaInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("VkPassportRouterInfo(accessToken=");
        sb.append(accessToken);
        sb.append(", credentials=");
        sb.append(credentials);
        sb.append(", authMetaInfo=");
        sb.append(authMetaInfo);
        sb.append(")");
        return sb.toString();
    }

    static
    {
        CREATOR = new Parcel2.ParcelableCreator()
        {
            @Override
            public Object createFromParcel(Parcel2 s) {
                Intrinsics.g(s, "s");
                String accessToken = s.readString();
                Intrinsics.d(accessToken);
                // Credentials and metadata both follow the string, in the order writeToParcel
                // writes them.
                ClassLoader credentialsLoader = AuthCredentials.class.getClassLoader();
                AuthCredentials credentials = (AuthCredentials) s.readParcelable(credentialsLoader);
                AuthMetaInfo authMetaInfo = (AuthMetaInfo) ParcelUtils.readParcelable(AuthMetaInfo.class, s);
                return new PassportRouterInfo(accessToken, credentials, authMetaInfo);
            }

            @Override
            public Object[] newArray(int size) {
                // Typed array of the requested length, filled with nulls.
                return new PassportRouterInfo[size];
            }
        };
    }


    /**
     * Assigned in the static block above when the class is initialised.
     */
    public static final Parcel2.ParcelableCreator<PassportRouterInfo> CREATOR;
}
