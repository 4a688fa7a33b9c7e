// Stand-in for the sign-in SDK's silent-token provider entry (recovered name silentauth.SilentTokenProviderInfo): the
// token and uuid one provider app gave, carried in parcels; the SDK that collects them is not rebuilt.
package silentauth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class SilentTokenProviderInfo implements Parcelable {

    public static final Parcelable.Creator<SilentTokenProviderInfo> CREATOR = new Parcelable.Creator<SilentTokenProviderInfo>() {
        @Override
        public SilentTokenProviderInfo createFromParcel(Parcel source) {
            return new SilentTokenProviderInfo(source.readString(), source.readString());
        }

        @Override
        public SilentTokenProviderInfo[] newArray(int size) {
            return new SilentTokenProviderInfo[size];
        }
    };

    public final String token;
    public final String uuid;

    public SilentTokenProviderInfo(String token, String uuid) {
        this.token = token;
        this.uuid = uuid;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(uuid);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SilentTokenProviderInfo)) return false;
        SilentTokenProviderInfo that = (SilentTokenProviderInfo) other;
        return Objects.equals(token, that.token) && Objects.equals(uuid, that.uuid);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, uuid);
    }
}
