/*
 * Holds maskId, userIdBirthday, openTextEditor, situationalSuggestId and isMaskFavorite as one
 * value with value equality. It is written to a Parcel2 in that order, and the parcel constructor,
 * reached through CREATOR, reads the same order. Only openTextEditor is a primitive; every other
 * field may be null.
 */
package app.dallelor;

import app.font.Intrinsics;
import serialize.Parcel2;

import java.io.IOException;

public final class WebServiceInfo extends Parcel2.Parcelable {
    public static final Parcel2.ParcelableCreator<WebServiceInfo> CREATOR = new Parcel2.ParcelableCreator<WebServiceInfo>() {
        @Override
        public WebServiceInfo createFromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            return new WebServiceInfo(parcel);
        }

        @Override
        public WebServiceInfo[] newArray(int size) {
            return new WebServiceInfo[size];
        }
    };
    public final String maskId;
    /**
     * Tri-state value: true, false and null are each encoded distinctly in the parcel.
     */
    public final Boolean isMaskFavorite;
    public final boolean openTextEditor;
    public final Integer situationalSuggestId;
    public final Integer userIdBirthday;

    public WebServiceInfo(String maskId2, Integer userIdBirthday2, boolean openTextEditor2, Integer situationalSuggestId2, Boolean isMaskFavorite2) {
        this.maskId = maskId2;
        this.userIdBirthday = userIdBirthday2;
        this.openTextEditor = openTextEditor2;
        this.situationalSuggestId = situationalSuggestId2;
        this.isMaskFavorite = isMaskFavorite2;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof WebServiceInfo)) {
            return false;
        }
        WebServiceInfo webServiceInfo = (WebServiceInfo) other;
        if (!Intrinsics.areEqual(this.maskId, webServiceInfo.maskId) || !Intrinsics.areEqual(this.userIdBirthday, webServiceInfo.userIdBirthday) || this.openTextEditor != webServiceInfo.openTextEditor || !Intrinsics.areEqual(this.situationalSuggestId, webServiceInfo.situationalSuggestId) || !Intrinsics.areEqual(this.isMaskFavorite, webServiceInfo.isMaskFavorite)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        String str = this.maskId;
        int i = 0;
        // Each null field contributes 0, so an instance with every nullable field null and
        // openTextEditor false hashes to 0.
        int result = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = this.userIdBirthday;
        int result2 = (((result + (num == null ? 0 : num.hashCode())) * 31) + (this.openTextEditor ? 1 : 0)) * 31;
        Integer num2 = this.situationalSuggestId;
        int result3 = (result2 + (num2 == null ? 0 : num2.hashCode())) * 31;
        Boolean bool = this.isMaskFavorite;
        if (bool != null) {
            i = bool.hashCode();
        }
        return result3 + i;
    }

    @Override
    public String toString() {
        return "WebServiceInfo(maskId=" + this.maskId + ", userIdBirthday=" + this.userIdBirthday + ", openTextEditor=" + this.openTextEditor + ", situationalSuggestId=" + this.situationalSuggestId + ", isMaskFavorite=" + this.isMaskFavorite + ")";
    }

    public WebServiceInfo(Parcel2 parcel) {
        Boolean bool;
        String maskId2 = parcel.readString();
        Integer userIdBirthday2 = parcel.readInteger();
        // openTextEditor is a plain byte, unlike the flagged isMaskFavorite that follows.
        boolean openTextEditor2 = parcel.readBoolean();
        Integer situationalSuggestId2 = parcel.readInteger();
        // A nullable boolean is stored as a presence flag followed by the value
        try {
            if (parcel.readBoolean()) {
                bool = Boolean.valueOf(parcel.readBoolean());
            } else {
                bool = null;
            }
        } catch (Throwable t) {
            throw new Parcel2.ParcelException(t);
        }
        this.maskId = maskId2;
        this.userIdBirthday = userIdBirthday2;
        this.openTextEditor = openTextEditor2;
        this.situationalSuggestId = situationalSuggestId2;
        this.isMaskFavorite = bool;
    }

    @Override
    public void writeTo(Parcel2 parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.maskId);
        parcel.writeInteger(this.userIdBirthday);
        parcel.writeByte(this.openTextEditor ? (byte) 1 : (byte) 0);
        parcel.writeInteger(this.situationalSuggestId);
        Boolean bool = this.isMaskFavorite;
        // Null writes a single 0 byte; otherwise a 1 byte and then the value byte follow. For
        // example, FALSE becomes 1 then 0, and TRUE becomes 1 then 1.
        if (bool == null) {
            parcel.writeByte((byte) 0);
            return;
        }
        parcel.writeByte((byte) 1);
        parcel.writeByte(bool.booleanValue() ? (byte) 1 : (byte) 0);
    }
}
