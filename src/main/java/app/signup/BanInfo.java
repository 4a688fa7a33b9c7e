/*
 * Carries a ban's three strings through Parcel2. writeToParcel writes them and CREATOR.create
 * reads them back in the same order, so a change to one must be made to the other too. Equality
 * and hash compare all three fields, with nulls allowed.
 */
package app.signup;

import java.io.IOException;
import java.util.Objects;

import serialize.Parcel2;
import kotlin.jvm.internal.Intrinsics;

/**
 * A banned user as the API's ban error names them: member name, access token and secret (each may be
 * empty). A parcel holds the three strings in that order.
 */
public final class BanInfo extends Parcel2.Parcelable2 {

    public static final Parcel2.ParcelableCreator<BanInfo> CREATOR = new Parcel2.ParcelableCreator<BanInfo>() {

        @Override
        public BanInfo create(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            // Java evaluates constructor arguments left to right, so the three reads fill
            // memberName, accessToken and secret in the order writeToParcel wrote them.
            return new BanInfo(s.readString(), s.readString(), s.readString());
        }

        @Override
        public BanInfo[] newArray(int i) {
            return new BanInfo[i];
        }
    };

    public final String memberName;
    public final String accessToken;
    public final String secret;

    public BanInfo(String memberName, String accessToken, String secret) {
        this.memberName = memberName;
        this.accessToken = accessToken;
        this.secret = secret;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.memberName);
        s.writeString(this.accessToken);
        s.writeString(this.secret);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof BanInfo)) {
            return false;
        }
        BanInfo other = (BanInfo) object;
        // Objects.equals counts two null fields as equal, so bans with the same missing values
        // still match.
        return Objects.equals(memberName, other.memberName) && Objects.equals(accessToken, other.accessToken)
                && Objects.equals(secret, other.secret);
    }

    @Override
    public int hashCode() {
        // Uses the same three fields as equals, so equal bans always have equal hashes.
        return Objects.hash(memberName, accessToken, secret);
    }
}
