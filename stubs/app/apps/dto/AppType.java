// Stand-in for the superapp API SDK's DTO of an app's type ("type"; recovered name app.apps.dto.AppType):
// the SDK's DTOs can't be had; the type names the app itself tells apart (ActionDispatcher's screen
// resolution) are its values, parcelled by name.
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public enum AppType implements Parcelable {
    @SerializedName("vk_app") VK_APP,
    @SerializedName("mini_app") MINI_APP,
    @SerializedName("application") APPLICATION,
    @SerializedName("internal_vkui") INTERNAL_VKUI,
    @SerializedName("community_application") COMMUNITY_APPLICATION;

    public static final Parcelable.Creator<AppType> CREATOR = new Parcelable.Creator<AppType>() {
        @Override
        public AppType createFromParcel(Parcel parcel) {
            return AppType.valueOf(parcel.readString());
        }

        @Override
        public AppType[] newArray(int size) {
            return new AppType[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(name());
    }
}
