// Stand-in for the sign-in SDK's silent-auth user info (recovered name silentauth.ProviderInfo): the silent token,
// its uuid and the user's names that a provider app hands over, carried in parcels; the SDK that fills it is not rebuilt.
package silentauth;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Objects;

public final class ProviderInfo implements Parcelable {

    public static final Parcelable.Creator<ProviderInfo> CREATOR = new Parcelable.Creator<ProviderInfo>() {
        @Override
        public ProviderInfo createFromParcel(Parcel source) {
            return new ProviderInfo(source.readString(), source.readString(), source.readString(), source.readString(),
                    source.readString());
        }

        @Override
        public ProviderInfo[] newArray(int size) {
            return new ProviderInfo[size];
        }
    };

    public final String token;
    public final String uuid;
    public final String displayName;
    public final String lastName;
    public final String middleName;

    public ProviderInfo(String token, String uuid, String displayName, String lastName, String middleName) {
        this.token = token;
        this.uuid = uuid;
        this.displayName = displayName;
        this.lastName = lastName;
        this.middleName = middleName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(token);
        dest.writeString(uuid);
        dest.writeString(displayName);
        dest.writeString(lastName);
        dest.writeString(middleName);
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof ProviderInfo)) return false;
        ProviderInfo that = (ProviderInfo) other;
        return Objects.equals(token, that.token) && Objects.equals(uuid, that.uuid)
                && Objects.equals(displayName, that.displayName) && Objects.equals(lastName, that.lastName)
                && Objects.equals(middleName, that.middleName);
    }

    @Override
    public int hashCode() {
        return Objects.hash(token, uuid, displayName, lastName, middleName);
    }

    @Override
    public String toString() {
        return "SilentAuthInfo(uuid=" + uuid + ", displayName=" + displayName + ")";
    }
}
