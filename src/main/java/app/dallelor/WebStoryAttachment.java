/*
 * Holds the attachment a web story can carry as an immutable value: a text, a type, and an
 * optional url, owner id, id and access key. WebStoryBox.fromJson builds it, and CREATOR rebuilds
 * it from a parcel. writeToParcel and createFromParcel must keep the same field order: text, type,
 * url, ownerId, attachmentId, accessKey. equals and hashCode both cover all six fields.
 */
package app.dallelor;

import app.auth.ParcelUtils;

import app.font.Intrinsics;

import java.io.IOException;

import serialize.Parcel2;

public final class WebStoryAttachment extends Parcel2.Parcelable2 {
    /**
     * Reads fields in exactly the order writeToParcel writes them, and the type is read through
     * ParcelUtils.readStringChecked after the text. Reordering either side makes every stored
     * parcel decode into the wrong fields.
     */
    public static final Parcel2.ParcelableCreator<WebStoryAttachment> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public WebStoryAttachment createFromParcel(Parcel2 parcel) {
            String text = parcel.readString();
            String type = ParcelUtils.readStringChecked(text, parcel);
            return new WebStoryAttachment(text, type, parcel.readString(), parcel.readLong(), parcel.readInteger(), parcel.readString());
        }

        @Override
        public WebStoryAttachment[] newArray(int size) {
            return new WebStoryAttachment[size];
        }
    };
    public final String accessKey;
    public final Integer attachmentId;
    public final Long ownerId;
    public final String text;
    public final String type;
    public final String url;

    @Override
    public void writeToParcel(Parcel2 parcel) throws IOException {
        parcel.writeString(text);
        parcel.writeString(type);
        parcel.writeString(url);
        parcel.writeLong(ownerId);
        parcel.writeInteger(attachmentId);
        parcel.writeString(accessKey);
    }

    public WebStoryAttachment(String text, String type, String url, Long ownerId, Integer attachmentId, String accessKey) {
        this.text = text;
        this.type = type;
        this.url = url;
        this.ownerId = ownerId;
        this.attachmentId = attachmentId;
        this.accessKey = accessKey;
    }

    @Override
    public String toString() {
        String text = this.text;
        String type = this.type;
        String url = this.url;
        Long ownerId = this.ownerId;
        Integer attachmentId = this.attachmentId;
        String accessKey = this.accessKey;
        return "WebStoryAttachment(text=" + text + ", type=" + type + ", url=" + url + ", ownerId=" + ownerId + ", id=" + attachmentId + ", accessKey=" + accessKey + ")";
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WebStoryAttachment)) {
            return false;
        }
        WebStoryAttachment other = (WebStoryAttachment) obj;
        // Two attachments are equal only when all six fields match pairwise, the same fields that
        // hashCode folds.
        return Intrinsics.areEqual(this.text, other.text) && Intrinsics.areEqual(this.type, other.type) && Intrinsics.areEqual(this.url, other.url) && Intrinsics.areEqual(this.ownerId, other.ownerId) && Intrinsics.areEqual(this.attachmentId, other.attachmentId) && Intrinsics.areEqual(this.accessKey, other.accessKey);
    }

    @Override
    public int hashCode() {
        // text and type are hashed with no null check, so both must be non-null here; the four
        // optional fields count as 0 when null.
        int textHash = this.text.hashCode();
        int typeHash = this.type.hashCode();
        String url = this.url;
        int urlHash = url == null ? 0 : url.hashCode();
        Long ownerId = this.ownerId;
        int ownerIdHash = ownerId == null ? 0 : ownerId.hashCode();
        Integer attachmentId = this.attachmentId;
        int attachmentIdHash = attachmentId == null ? 0 : attachmentId.hashCode();
        String accessKey = this.accessKey;
        int accessKeyHash = 0;
        if (accessKey != null) {
            accessKeyHash = accessKey.hashCode();
        }
        // Folds the six field hashes with multiplier 31 in declaration order, wrapping on int
        // overflow. With url, ownerId, attachmentId and accessKey all null, the result is
        // textHash·31^5 + typeHash·31^4.
        return (((((((((textHash * 31) + typeHash) * 31) + urlHash) * 31) + ownerIdHash) * 31) + attachmentIdHash) * 31) + accessKeyHash;
    }
}
