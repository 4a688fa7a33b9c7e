/*
 * Ask-password data for the silent-token path: a silent token, its uuid and a list of provider
 * infos. submitPassword sends the token and uuid with the password and splits the list into
 * parallel token and uuid lists. A Parcel2 stores the fields in the order string, string, list,
 * and CREATOR reads them back in that same order.
 */
package auth.askpassword;

import auth.ParcelStrings;

import serialize.Parcel2;

import silentauth.SilentTokenProviderInfo;

import java.io.IOException;
import java.util.List;

public final class SilentTokenAskPasswordData extends TokenResult {

    public static final Parcel2.ParcelableCreator<SilentTokenAskPasswordData> CREATOR =
           new Parcel2.ParcelableCreator<SilentTokenAskPasswordData>() {
        @Override
        public SilentTokenAskPasswordData createFromParcel(Parcel2 s) {
            String silentToken = s.readString();
            // The list is read with SilentTokenProviderInfo's class loader passed to readList,
            // which matches the element type written by writeToParcel.
            return new SilentTokenAskPasswordData(silentToken, ParcelStrings.readChecked(
                       silentToken, s), s.readList(SilentTokenProviderInfo.class.getClassLoader()));
        }

        @Override
        public SilentTokenAskPasswordData[] newArray(int size) {
            return new SilentTokenAskPasswordData[size];
        }
    };

    public final String silentToken;
    public final String silentTokenUuid;
    /**
     * Must be non-null before submitPassword runs, since the presenter iterates it twice without a
     * null check.
     */
    public final List<SilentTokenProviderInfo> silentTokenProviderInfoItems;

    public SilentTokenAskPasswordData(String silentToken, String silentTokenUuid,
                                      List<SilentTokenProviderInfo> silentTokenProviderInfoItems) {
        super(null);
        this.silentToken = silentToken;
        this.silentTokenUuid = silentTokenUuid;
        this.silentTokenProviderInfoItems = silentTokenProviderInfoItems;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        s.writeString(silentToken);
        s.writeString(silentTokenUuid);
        s.writeList(silentTokenProviderInfoItems);
    }
}
