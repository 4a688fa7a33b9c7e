/*
 * Pairs an optional Screenshot with an optional url string as a Parcelable value. The Screenshot
 * is written behind a 0/1 presence int through its own writeToParcel and read back through
 * Screenshot.CREATOR, followed by the url string, so both methods must keep this two-step layout.
 * Either field may be null, and the no-argument constructor builds an instance with both missing.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import media.Screenshot;

import yb.b_2;

@Parcelize
public final class YoulaItemPhoto implements Parcelable {
    public static final Parcelable.Creator<YoulaItemPhoto> CREATOR = new Creator();
    @b_2("photo")
    private final Screenshot photo;
    @b_2("url")
    private final String url;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof YoulaItemPhoto)) {
            return false;
        }
        YoulaItemPhoto youlaItemPhoto = (YoulaItemPhoto) obj;
        if (!Intrinsics.areEqual(this.photo, youlaItemPhoto.photo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.url, youlaItemPhoto.url)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Null fields add 0, so the empty instance hashes to 0 and a url-only instance hashes to
        // the url's own hashCode.
        Screenshot screenshot = this.photo;
        int i = 0;
        int hashCode = (screenshot == null ? 0 : screenshot.hashCode()) * 31;
        String str = this.url;
        if (str != null) {
            i = str.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        Screenshot screenshot = this.photo;
        String str = this.url;
        return "ClassifiedsYoulaItemPhotoDto(photo=" + screenshot + ", url=" + str + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Screenshot screenshot = this.photo;
        // The presence int lets the reader skip Screenshot parsing entirely when there is no
        // photo.
        if (screenshot == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            screenshot.writeToParcel(out, flags);
        }
        // The url goes last and may be null.
        out.writeString(this.url);
    }

    public YoulaItemPhoto() {
        this.photo = null;
        this.url = null;
    }

    public static final class Creator implements Parcelable.Creator<YoulaItemPhoto> {
        @Override
        public final YoulaItemPhoto createFromParcel(Parcel parcel) {
            Screenshot screenshot;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Reads the flag before the url because writeToParcel writes the optional photo first.
            // Any nonzero flag means a Screenshot follows.
            if (parcel.readInt() == 0) {
                screenshot = null;
            } else {
                screenshot = Screenshot.CREATOR.createFromParcel(parcel);
            }
            return new YoulaItemPhoto(screenshot, parcel.readString());
        }

        @Override
        public final YoulaItemPhoto[] newArray(int i) {
            return new YoulaItemPhoto[i];
        }
    }

    /**
     * No null checks are made, so both arguments are stored as given.
     */
    public YoulaItemPhoto(Screenshot screenshot, String str) {
        this.photo = screenshot;
        this.url = str;
    }
}
