/*
 * Pairs an action type string and a WebAction with a list of WebClickablePoint values forming its
 * clickable area, with value equality and Parcel serialization. writeTo emits actionType, action
 * and clickableArea in that order, and the parcel constructor reads them back in the same order,
 * so the two must change together.
 */
package app.dallelor;

import app.font.Intrinsics;
import serialization.Parcel;
import ui.webaction.WebAction;

import java.io.IOException;
import java.util.List;

public final class WebClickableZone extends Parcel.Parcelable {
    public static final Parcel.ParcelableCreator<WebClickableZone> CREATOR = new Parcel.ParcelableCreator<WebClickableZone>() {
        @Override
        public WebClickableZone createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new WebClickableZone(parcel);
        }

        @Override
        public WebClickableZone[] newArray(int size) {
            return new WebClickableZone[size];
        }
    };
    public final WebAction action;
    public final String actionType;
    public final List<WebClickablePoint> clickableArea;

    public WebClickableZone(String actionType2, WebAction action2, List<WebClickablePoint> clickableArea2) {
        this.actionType = actionType2;
        this.action = action2;
        this.clickableArea = clickableArea2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebClickableZone)) {
            return false;
        }
        WebClickableZone webClickableZone = (WebClickableZone) other;
        // areEqual tolerates nulls, so two zones with null areas compare equal.
        if (!Intrinsics.areEqual(this.actionType, webClickableZone.actionType) || !Intrinsics.areEqual(this.action, webClickableZone.action) || !Intrinsics.areEqual(this.clickableArea, webClickableZone.clickableArea)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // actionType and action are dereferenced directly, so both must be non-null to hash; only
        // a null clickableArea falls back to 0.
        int result = this.actionType.hashCode();
        return (((result * 31) + this.action.hashCode()) * 31) + (this.clickableArea == null ? 0 : this.clickableArea.hashCode());
    }

    @Override
    public String toString() {
        return "WebClickableZone(actionType=" + this.actionType + ", action=" + this.action + ", clickableArea=" + this.clickableArea + ")";
    }

    public WebClickableZone(Parcel parcel) {
        String string = parcel.readString();
        // A missing action type or action aborts reading through checkNotNull, while a null area
        // list is accepted.
        Intrinsics.checkNotNull(string);
        Parcel.Streamable readParcelable = parcel.readParcelable(WebAction.class.getClassLoader());
        Intrinsics.checkNotNull(readParcelable);
        ClassLoader classLoader = WebClickablePoint.class.getClassLoader();
        Intrinsics.checkNotNull(classLoader);
        // Element classes are resolved with WebClickablePoint's class loader, which must be
        // non-null.
        List<WebClickablePoint> readList = parcel.readList(classLoader);
        this.actionType = string;
        this.action = (WebAction) readParcelable;
        this.clickableArea = readList;
    }

    @Override
    public void writeTo(Parcel parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.actionType);
        parcel.writeParcelable(this.action);
        parcel.writeList(this.clickableArea);
    }
}
