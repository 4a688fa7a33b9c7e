/*
 * Sticker built from content described by a content type with an optional url or inline blob. It
 * is placed by a WebTransform and has optional clickable zones, an optional original size and a
 * deletion flag. writeTo emits contentType, url, blob, transform, clickableZones, originalWidth,
 * originalHeight and canDelete, and CREATOR reads them in the same order before calling the
 * constructor, so the two sequences must stay aligned. The class keeps its own transform and
 * canDelete because WebSticker stores neither. Equality and hashing cover all eight fields.
 */
package app.dallelor;

import app.font.Intrinsics;
import serialization.Parcel;

import java.io.IOException;
import java.util.List;

public final class WebRenderableSticker extends WebSticker {
    public static final Parcel.ParcelableCreator<WebRenderableSticker> CREATOR = new Parcel.ParcelableCreator<WebRenderableSticker>() {
        @Override
        public WebRenderableSticker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            String readString = parcel.readString();
            // Only contentType and transform are required on read; url and blob may be null.
            Intrinsics.checkNotNull(readString);
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            Parcel.Streamable readParcelable = parcel.readParcelable(WebTransform.class.getClassLoader());
            Intrinsics.checkNotNull(readParcelable);
            ClassLoader classLoader = WebClickableZone.class.getClassLoader();
            Intrinsics.checkNotNull(classLoader);
            List list = parcel.readList(classLoader);
            List list2 = (List) list;
            // An empty list is stored as null
            if (list == null || list2.isEmpty()) {
                // A sticker written with an empty zone list therefore reads back with null
                // clickableZones, and objects built by CREATOR never hold an empty list.
                list2 = null;
            }
            // Width and height are read as nullable Integers, then the final byte is read as
            // canDelete.
            return new WebRenderableSticker(readString, readString2, readString3, (WebTransform) readParcelable, list2, parcel.readInteger(), parcel.readInteger(), parcel.readBoolean());
        }

        @Override
        public WebRenderableSticker[] newArray(int size) {
            return new WebRenderableSticker[size];
        }
    };
    public final String blob;
    public final boolean canDelete;
    public final List<WebClickableZone> clickableZones;
    public final String contentType;
    /**
     * Original size as nullable Integers; both count as 0 in hashCode when absent.
     */
    public final Integer originalHeight;
    public final Integer originalWidth;
    public final WebTransform transform;
    public final String url;

    public WebRenderableSticker(String contentType2, String url2, String blob2, WebTransform transform2, List<WebClickableZone> clickableZones2, Integer originalWidth2, Integer originalHeight2, boolean canDelete2) {
        super(transform2, canDelete2);
        this.contentType = contentType2;
        this.url = url2;
        this.blob = blob2;
        this.transform = transform2;
        this.clickableZones = clickableZones2;
        this.originalWidth = originalWidth2;
        this.originalHeight = originalHeight2;
        this.canDelete = canDelete2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebRenderableSticker)) {
            return false;
        }
        WebRenderableSticker webRenderableSticker = (WebRenderableSticker) other;
        if (!Intrinsics.areEqual(this.contentType, webRenderableSticker.contentType) || !Intrinsics.areEqual(this.url, webRenderableSticker.url) || !Intrinsics.areEqual(this.blob, webRenderableSticker.blob) || !Intrinsics.areEqual(this.transform, webRenderableSticker.transform) || !Intrinsics.areEqual(this.clickableZones, webRenderableSticker.clickableZones) || !Intrinsics.areEqual(this.originalWidth, webRenderableSticker.originalWidth) || !Intrinsics.areEqual(this.originalHeight, webRenderableSticker.originalHeight) || this.canDelete != webRenderableSticker.canDelete) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // contentType and transform are dereferenced, so they must be non-null; every nullable
        // field hashes as 0 when absent.
        int result = this.contentType.hashCode();
        String str = this.url;
        int i = 0;
        int result2 = (result * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.blob;
        int result3 = (((((result2 * 31) + (str2 == null ? 0 : str2.hashCode())) * 31) + this.transform.hashCode()) * 31) + (this.clickableZones == null ? 0 : this.clickableZones.hashCode());
        Integer num = this.originalWidth;
        int result4 = result3 * 31;
        if (num == null) {
            // A null width becomes the boxed 0, whose hash is also 0, matching the null handling
            // of the other fields.
            num = 0;
        }
        int result5 = (result4 + num.hashCode()) * 31;
        Integer num2 = this.originalHeight;
        if (num2 != null) {
            i = num2.hashCode();
        }
        // canDelete adds 1 or 0 after the final multiply by 31.
        return ((result5 + i) * 31) + (this.canDelete ? 1 : 0);
    }

    @Override
    public String toString() {
        return "WebRenderableSticker(contentType=" + this.contentType + ", url=" + this.url + ", blob=" + this.blob + ", transform=" + this.transform + ", clickableZones=" + this.clickableZones + ", originalWidth=" + this.originalWidth + ", originalHeight=" + this.originalHeight + ", canDelete=" + this.canDelete + ")";
    }

    @Override
    public void writeTo(Parcel parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.contentType);
        parcel.writeString(this.url);
        parcel.writeString(this.blob);
        parcel.writeParcelable(this.transform);
        parcel.writeList(this.clickableZones);
        parcel.writeInteger(this.originalWidth);
        parcel.writeInteger(this.originalHeight);
        parcel.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
    }
}
