/*
 * Immutable parcelable pair of ban details and auth metadata, of the type onBanRouterInfo
 * receives. writeToParcel writes banInfo and then authMetaInfo, and CREATOR reads them back in
 * that same order, so the two must change together. equals, hashCode and toString each cover both
 * fields.
 */
package app.auth4;

import serialize.Parcel2;
import app.auth.AuthMetaInfo;
import app.auth.session.ParcelUtils;
import app.font.Intrinsics;
import app.signup.BanInfo;

import java.io.IOException;

public final class BanRouterInfo extends Parcel2.Parcelable2
{
    public final BanInfo banInfo;
    /**
     * Unlike banInfo, not checked in the constructor.
     */
    public final AuthMetaInfo authMetaInfo;

    public BanRouterInfo(BanInfo banInfo, AuthMetaInfo authMetaInfo)
    {
        Intrinsics.g(banInfo, "banInfo");
        this.banInfo = banInfo;
        this.authMetaInfo = authMetaInfo;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException
    {
        Intrinsics.g(s, "s");
        s.writeParcelable(this.banInfo);
        s.writeParcelable(this.authMetaInfo);
    }

    /**
     * Compares banInfo first and then authMetaInfo, returning false at the first pair the helper
     * rejects.
     */
    @Override
    public boolean equals(Object other)
    {
        if (this == other)
        {
            return true;
        }
        if (!(other instanceof BanRouterInfo))
        {
            return false;
        }
        BanRouterInfo that = (BanRouterInfo) other;
        if (!Intrinsics.b(this.banInfo, that.banInfo))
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
        int result = this.banInfo.hashCode();
        // Standard multiply-by-31 combination; with field hashes 2 and 5 the result is 5 + 2*31 =
        // 67.
        return this.authMetaInfo.hashCode() + result * 31;
    }

    @Override
    public String toString()
    {
        BanInfo info = this.banInfo;
        AuthMetaInfo meta = this.authMetaInfo;
        StringBuilder sb = new StringBuilder();
        sb.append("VkBanRouterInfo(banInfo=");
        sb.append(info);
        sb.append(", authMetaInfo=");
        sb.append(meta);
        sb.append(")");
        return sb.toString();
    }

    static
    {
        // Reads in the order writeToParcel writes; a different order would hand one field's data
        // to the other field's reader.
        CREATOR = new Parcel2.ParcelableCreator()
        {
            @Override
            public Object createFromParcel(Parcel2 s)
            {
                Intrinsics.g(s, "s");
                BanInfo banInfo = (BanInfo) ParcelUtils.readParcelable(BanInfo.class, s);
                AuthMetaInfo authMetaInfo = (AuthMetaInfo) ParcelUtils.readParcelable(AuthMetaInfo.class, s);
                return new BanRouterInfo(banInfo, authMetaInfo);
            }

            @Override
            public Object[] newArray(int size)
            {
                // Gives an array of nulls of the requested length for the parcel machinery to
                // fill.
                return new BanRouterInfo[size];
            }
        };
    }

    /**
     * Declared after the static block that assigns it; that assignment runs when the class is
     * initialised.
     */
    public static final Parcel2.ParcelableCreator<BanRouterInfo> CREATOR;
}
