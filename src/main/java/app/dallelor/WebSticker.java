package app.dallelor;

import serialization.Parcel;

/**
 * Common parcelable parent, so renderable and native stickers can be held as one type.
 */
public abstract class WebSticker extends Parcel.Parcelable {
    // Subclasses keep the transform and deletion flag in their own fields
    public WebSticker(WebTransform transform, boolean canDelete) {
    }
}
