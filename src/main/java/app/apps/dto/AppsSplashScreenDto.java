/*
 * Holds three optional splash screen settings, an animated flag, a url and a background color
 * string, read from JSON through @SerializedName keys and passed between Android components as a
 * Parcelable. All fields may be null, and the no-argument constructor builds an instance with
 * every field null. writeToParcel and the nested creator share one order: first a presence flag
 * and value for isAnimated, then url, then backgroundColor.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class AppsSplashScreenDto implements Parcelable {
    public static final Parcelable.Creator<AppsSplashScreenDto> CREATOR = new AppsSplashScreenDtoCreator();

    @SerializedName("is_animated")
    private final Boolean isAnimated;

    @SerializedName("url")
    private final String url;

    @SerializedName("background_color")
    private final String backgroundColor;

    public AppsSplashScreenDto(Boolean isAnimated, String url, String backgroundColor) {
        this.isAnimated = isAnimated;
        this.url = url;
        this.backgroundColor = backgroundColor;
    }

    public String toString() {
        Boolean isAnimated = this.isAnimated;
        String url = this.url;
        String backgroundColor = this.backgroundColor;
        StringBuilder builder = (new StringBuilder()).append("AppsSplashScreenDto(isAnimated=").append(isAnimated).append(", url=").append(url).append(", backgroundColor=");
        return builder.append(backgroundColor).append(")").toString();
    }

    public int hashCode() {
        // Null fields add 0. For example, all three null gives 0*31*31 + 0 = 0, the same hash as
        // the no-argument instance.
        int result = this.isAnimated == null ? 0 : this.isAnimated.hashCode();
        result = result * 31 + (this.url == null ? 0 : this.url.hashCode());
        result = result * 31 + (this.backgroundColor == null ? 0 : this.backgroundColor.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppsSplashScreenDto)) {
            return false;
        } else {
            AppsSplashScreenDto that = (AppsSplashScreenDto)other;
            if (!Intrinsics.areEqual(this.isAnimated, that.isAnimated)) {
                return false;
            } else if (!Intrinsics.areEqual(this.url, that.url)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.backgroundColor, that.backgroundColor);
            }
        }
    }

    /**
     * The instance it builds is equal to any other instance whose fields are all null.
     */
    public AppsSplashScreenDto() {
        this((Boolean)null, (String)null, (String)null);
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        Boolean animated = this.isAnimated;
        // A nullable Boolean takes up to two ints: flag 0 alone for null, or 1 followed by 1 for
        // true or 0 for false. For example, false writes 1 then 0.
        if (animated == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(animated ? 1 : 0);
        }

        dest.writeString(this.url);
        dest.writeString(this.backgroundColor);
    }

    public static final class AppsSplashScreenDtoCreator implements Creator {
        public final AppsSplashScreenDto createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            // Java evaluates the arguments left to right, so the flag and the boolean are read
            // before the two strings, matching the write order. A flag of 0 skips the second
            // readInt and yields null.
            return new AppsSplashScreenDto(in.readInt() == 0 ? null : in.readInt() != 0, in.readString(), in.readString());
        }

        public final AppsSplashScreenDto[] newArray(int size) {
            return new AppsSplashScreenDto[size];
        }
    }
}
