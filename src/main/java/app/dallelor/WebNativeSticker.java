/*
 * Sticker described by an action type and a WebAction, placed by a WebTransform and optionally
 * deletable, with value equality and Parcel serialization. The WebSticker constructor keeps
 * nothing, so this class stores its own transform and canDelete. writeTo emits actionType, action,
 * transform, and canDelete as a 1 or 0 byte. CREATOR reads the same fields in that order and
 * passes them to the constructor, so a change to either side must be mirrored on the other.
 */
package app.dallelor;

import app.font.Intrinsics;
import serialization.Parcel;
import ui.webaction.WebAction;

import java.io.IOException;

public final class WebNativeSticker extends WebSticker {
    public static final Parcel.ParcelableCreator<WebNativeSticker> CREATOR = new Parcel.ParcelableCreator<WebNativeSticker>() {
        @Override
        public WebNativeSticker createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            String readString = parcel.readString();
            // A null action type, action or transform fails a checkNotNull call, so a parcel
            // missing any of them cannot be read.
            Intrinsics.checkNotNull(readString);
            Parcel.Streamable readParcelable = parcel.readParcelable(WebAction.class.getClassLoader());
            Intrinsics.checkNotNull(readParcelable);
            Parcel.Streamable readParcelable2 = parcel.readParcelable(WebTransform.class.getClassLoader());
            Intrinsics.checkNotNull(readParcelable2);
            // The trailing byte is read back as canDelete, matching the 1 or 0 byte that writeTo
            // writes last.
            return new WebNativeSticker(readString, (WebAction) readParcelable, (WebTransform) readParcelable2, parcel.readBoolean());
        }

        @Override
        public WebNativeSticker[] newArray(int size) {
            return new WebNativeSticker[size];
        }
    };
    public final WebAction action;
    public final String actionType;
    public final boolean canDelete;
    public final WebTransform transform;

    public WebNativeSticker(String actionType2, WebAction action2, WebTransform transform2, boolean canDelete2) {
        super(transform2, canDelete2);
        this.actionType = actionType2;
        this.action = action2;
        this.transform = transform2;
        this.canDelete = canDelete2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebNativeSticker)) {
            return false;
        }
        WebNativeSticker webNativeSticker = (WebNativeSticker) other;
        // All four fields take part; areEqual tolerates nulls.
        if (!Intrinsics.areEqual(this.actionType, webNativeSticker.actionType) || !Intrinsics.areEqual(this.action, webNativeSticker.action) || !Intrinsics.areEqual(this.transform, webNativeSticker.transform) || this.canDelete != webNativeSticker.canDelete) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // actionType, action and transform are dereferenced here, so they must be non-null;
        // canDelete contributes 1 or 0.
        int result = this.actionType.hashCode();
        int result2 = (((((result * 31) + this.action.hashCode()) * 31) + this.transform.hashCode()) * 31) + (this.canDelete ? 1 : 0);
        return result2;
    }

    @Override
    public String toString() {
        return "WebNativeSticker(actionType=" + this.actionType + ", action=" + this.action + ", transform=" + this.transform + ", canDelete=" + this.canDelete + ")";
    }

    @Override
    public void writeTo(Parcel parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.actionType);
        parcel.writeParcelable(this.action);
        parcel.writeParcelable(this.transform);
        parcel.writeByte(this.canDelete ? (byte) 1 : (byte) 0);
    }
}
