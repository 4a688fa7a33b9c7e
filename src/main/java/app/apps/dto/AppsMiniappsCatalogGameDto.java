/*
 * Describes one game entry in the catalog: an id, a webview URL and a uid, all stored as given.
 * The entry travels through Android Parcels as an int followed by two strings. The collection DTO
 * writes these entries inline through writeToParcel and rebuilds them through CREATOR, so this
 * layout is also part of the collection's Parcel format.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsMiniappsCatalogGameDto implements Parcelable {
    /**
     * The collection DTO's Creator calls this field directly for each game, and Android finds it
     * by name.
     */
    public static final Parcelable.Creator<AppsMiniappsCatalogGameDto> CREATOR = new Creator();
    @b_2("id")
    private final int id;
    @b_2("webview_url")
    private final String webviewUrl;
    @b_2("uid")
    private final String uid;

    /**
     * No field is checked here, so webviewUrl and uid may be null.
     */
    public AppsMiniappsCatalogGameDto(int id, String webviewUrl, String uid) {
        super();

        this.id = id;
        this.webviewUrl = webviewUrl;
        this.uid = uid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsMiniappsCatalogGameDto)) {
            return false;
        }

        AppsMiniappsCatalogGameDto other = (AppsMiniappsCatalogGameDto) object;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewUrl, other.webviewUrl)) {
            return false;
        }

        return Intrinsics.areEqual(this.uid, other.uid);
    }

    @Override
    public int hashCode() {
        // For example, id 7 with a null URL and a null uid gives 7, then 31*7 + 0 = 217, then
        // 31*217 + 0 = 6727.
        int result = Integer.hashCode(this.id);
        result = (31 * result) + (this.webviewUrl == null ? 0 : this.webviewUrl.hashCode());
        return (31 * result) + (this.uid == null ? 0 : this.uid.hashCode());
    }

    @Override
    public String toString() {
        int id = this.id;
        String webviewUrl = this.webviewUrl;
        String uid = this.uid;
        StringBuilder builder = new StringBuilder();
        builder.append("AppsMiniappsCatalogGameDto(id=")
            .append(id)
            .append(", webviewUrl=")
            .append(webviewUrl)
            .append(", uid=");

        return builder.append(uid).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This is the order the Creator reads in: int id, then webviewUrl, then uid.
        out.writeInt(this.id);
        out.writeString(this.webviewUrl);
        out.writeString(this.uid);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the first readString fills webviewUrl and
            // the second fills uid, as they were written.
            return new AppsMiniappsCatalogGameDto(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new AppsMiniappsCatalogGameDto[i];
        }
    }
}
