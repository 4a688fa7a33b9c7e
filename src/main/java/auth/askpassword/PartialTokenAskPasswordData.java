/*
 * Ask-password data for the partial-token path. The presenter sends partialToken, extendHash and
 * hashVersion with the password, and compares hashVersion against the current state revision
 * before fetching the profile.
 */
package auth.askpassword;

import app.auth.ParcelUtils;

import serialize.Parcel2;

import java.io.IOException;

public final class PartialTokenAskPasswordData extends TokenResult {

    public static final Parcel2.ParcelableCreator<PartialTokenAskPasswordData> CREATOR =
           new Parcel2.ParcelableCreator<PartialTokenAskPasswordData>() {
        @Override
        public PartialTokenAskPasswordData createFromParcel(Parcel2 s) {
            // Reads the fields in the order writeToParcel writes them (partialToken, extendHash,
            // hashVersion); changing one side without the other shifts every field.
            String partialToken = s.readString();
            return new PartialTokenAskPasswordData(partialToken,
                       ParcelUtils.readStringChecked(partialToken, s), s.readInt());
        }

        @Override
        public PartialTokenAskPasswordData[] newArray(int size) {
            return new PartialTokenAskPasswordData[size];
        }
    };

    public final String partialToken;
    public final String extendHash;
    /**
     * setAskPasswordData compares this with AppContext's state revision; submitPassword sends it
     * in the partial-token request.
     */
    public final int hashVersion;

    public PartialTokenAskPasswordData(String partialToken, String extendHash, int hashVersion) {
        super(null);
        this.partialToken = partialToken;
        this.extendHash = extendHash;
        this.hashVersion = hashVersion;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        s.writeString(partialToken);
        s.writeString(extendHash);
        s.writeInt(hashVersion);
    }
}
