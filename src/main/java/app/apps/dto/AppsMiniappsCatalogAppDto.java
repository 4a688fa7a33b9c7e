/*
 * Describes one mini-app entry in the catalog: a numeric id, a webview URL, an optional uid,
 * optional badge info and an optional user stack. The entry moves across Android Parcels with its
 * fields in that order. The two nested objects go through writeParcelable and readParcelable,
 * which store a class name and accept null, so they need no presence flag. equals and hashCode
 * cover all five fields, and null optional fields hash as 0.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import app.widget6.BadgeInfo;
import friends.FriendsUseApp;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsMiniappsCatalogAppDto implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds entries from a Parcel.
     */
    public static final Parcelable.Creator<AppsMiniappsCatalogAppDto> CREATOR = new Creator();
    @b_2("id")
    private final int id;
    @b_2("webview_url")
    private final String webviewUrl;
    @b_2("uid")
    private final String uid;
    @b_2("badge_info")
    private final BadgeInfo badgeInfo;
    @b_2("user_stack")
    private final FriendsUseApp userStack;

    public AppsMiniappsCatalogAppDto(int id, String webviewUrl, String uid, BadgeInfo badgeInfo, FriendsUseApp userStack) {
        super();

        // Only webviewUrl is required; uid, badgeInfo and userStack may be null.
        Intrinsics.checkNotNullParameter(webviewUrl, "webviewUrl");
        this.id = id;
        this.webviewUrl = webviewUrl;
        this.uid = uid;
        this.badgeInfo = badgeInfo;
        this.userStack = userStack;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsMiniappsCatalogAppDto)) {
            return false;
        }

        AppsMiniappsCatalogAppDto other = (AppsMiniappsCatalogAppDto) object;
        if (this.id != other.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.webviewUrl, other.webviewUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.uid, other.uid)) {
            return false;

        }
        if (!Intrinsics.areEqual(this.badgeInfo, other.badgeInfo)) {
            return false;
        }

        return Intrinsics.areEqual(this.userStack, other.userStack);
    }

    @Override
    public int hashCode() {
        // For example, id 5 with all optional fields null gives 31*5 plus the URL hash, and that
        // value is then multiplied by 31 three more times with 0 added each time.
        int result = Integer.hashCode(this.id);
        result = (31 * result) + this.webviewUrl.hashCode();
        result = (31 * result) + (this.uid == null ? 0 : this.uid.hashCode());
        result = (31 * result) + (this.badgeInfo == null ? 0 : this.badgeInfo.hashCode());
        return (31 * result) + (this.userStack == null ? 0 : this.userStack.hashCode());
    }

    @Override
    public String toString() {
        int id = this.id;
        String webviewUrl = this.webviewUrl;
        String uid = this.uid;
        BadgeInfo badgeInfo = this.badgeInfo;
        FriendsUseApp userStack = this.userStack;
        StringBuilder builder = new StringBuilder();
        builder.append("AppsMiniappsCatalogAppDto(id=")
            .append(id)
            .append(", webviewUrl=")
            .append(webviewUrl)
            .append(", uid=");
        builder.append(uid)
            .append(", badgeInfo=")
            .append(badgeInfo)
            .append(", userStack=")
            .append(userStack)
            .append(")");

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The write order id, webviewUrl, uid, badgeInfo, userStack has to match the reads in the
        // Creator.
        out.writeInt(this.id);
        out.writeString(this.webviewUrl);
        out.writeString(this.uid);
        // Each nested object is written with its class name, so the reader can resolve it through
        // a class loader; a null value is written as null.
        out.writeParcelable(this.badgeInfo, flags);
        out.writeParcelable(this.userStack, flags);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // id and webviewUrl are read first; Java evaluates the remaining constructor arguments
            // left to right, so the inline reads below keep the write order.
            int id = parcel.readInt();
            String webviewUrl = parcel.readString();
            return new AppsMiniappsCatalogAppDto(
                id, webviewUrl, parcel.readString(),
                (BadgeInfo) parcel.readParcelable(AppsMiniappsCatalogAppDto.class.getClassLoader()),
                (FriendsUseApp) parcel.readParcelable(AppsMiniappsCatalogAppDto.class.getClassLoader()));
        }

        @Override
        public Object[] newArray(int i) {
            return new AppsMiniappsCatalogAppDto[i];
        }
    }
}
