/*
 * Carries the data for an extra sign-up step through Parcel2: a list of flow items, a session id,
 * an optional incomplete-fields model, auth meta info and a force flag. CREATOR rebuilds an
 * instance by reading the fields in exactly the order writeToParcel writes them, so the two
 * methods must change together. equals, hashCode and toString all cover the same five fields,
 * which gives the class value semantics.
 */
package auth.signup;

import serialize.Parcel2;

import app.auth.AuthMetaInfo;

import app.auth.session.ParcelUtils;

import app.font.Intrinsics;

import joins.TextJoiner;

import app.signup.FlowItem;

import app.signup.SignUpIncompleteFields;

import hashing.HashUtils;

import java.io.IOException;
import java.util.List;

public final class AdditionalSignUpData extends Parcel2.Parcelable2 {
    /**
     * Reads the list, session id, incomplete fields, auth meta info and flag in that order. A null
     * session id from the parcel becomes an empty string, so the constructor's non-null check
     * passes.
     */
    public static final Parcel2.ParcelableCreator<AdditionalSignUpData> CREATOR = new Parcel2.ParcelableCreator<AdditionalSignUpData>() {
        @Override // serialize.Parcel2.ParcelableCreator
        public AdditionalSignUpData createFromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            List<FlowItem> readList = parcel.readList();
            String readString = parcel.readString();
            if (readString == null) {
                readString = "";
            }
            return new AdditionalSignUpData(readList, readString, (SignUpIncompleteFields) parcel.readParcelable(SignUpIncompleteFields.class.getClassLoader()), (AuthMetaInfo) ParcelUtils.readParcelable(AuthMetaInfo.class, parcel), parcel.readBoolean());
        }

        @Override // serialize.Parcel2.ParcelableCreator
        public Object[] newArray(int size) {
            return new AdditionalSignUpData[size];
        }
    };
    public final AuthMetaInfo authMetaInfo;
    /**
     * May be null: the constructor does not check it, and hashCode maps null to 0.
     */
    public final SignUpIncompleteFields incompleteFieldsModel;
    public final boolean isForceSignUp;
    public final String sessionId;
    public final List<FlowItem> signUpFields;

    /**
     * Only signUpFields and sessionId are null-checked. The list reference is stored as given with
     * no copy, so later changes to the caller's list show through here.
     */
    public AdditionalSignUpData(List<? extends FlowItem> signUpFields, String sessionId, SignUpIncompleteFields signUpIncompleteFields, AuthMetaInfo authMetaInfo, boolean isForceSignUp) {
        Intrinsics.checkNotNullParameter(signUpFields, "signUpFields");
        Intrinsics.checkNotNullParameter(sessionId, "sid");
        this.signUpFields = (List<FlowItem>) signUpFields;
        this.sessionId = sessionId;
        this.incompleteFieldsModel = signUpIncompleteFields;
        this.authMetaInfo = authMetaInfo;
        this.isForceSignUp = isForceSignUp;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // The instanceof test also rejects null, so equals(null) is false.
        if (!(obj instanceof AdditionalSignUpData)) {
            return false;
        }
        AdditionalSignUpData additionalSignUpData = (AdditionalSignUpData) obj;
        return Intrinsics.areEqual(this.signUpFields, additionalSignUpData.signUpFields) && Intrinsics.areEqual(this.sessionId, additionalSignUpData.sessionId) && Intrinsics.areEqual(this.incompleteFieldsModel, additionalSignUpData.incompleteFieldsModel) && Intrinsics.areEqual(this.authMetaInfo, additionalSignUpData.authMetaInfo) && this.isForceSignUp == additionalSignUpData.isForceSignUp;
    }

    @Override // java.lang.Object
    public int hashCode() {
        // Uses the usual 31-multiplier pattern: each field's hash is added and the running total
        // is multiplied by 31 before the next field. The flag comes last.
        int hashCode = this.signUpFields.hashCode() * 31;
        int combineHash = HashUtils.combineHash(this.sessionId, hashCode, 31);
        SignUpIncompleteFields signUpIncompleteFields = this.incompleteFieldsModel;
        int hash = (this.authMetaInfo.hashCode() + ((combineHash + (signUpIncompleteFields == null ? 0 : signUpIncompleteFields.hashCode())) * 31)) * 31;
        boolean forceSignUp = this.isForceSignUp;
        // Both branches add the flag as 1 for true or 0 for false, so the result is simply hash
        // plus that bit.
        if (forceSignUp) {
            return hash + 1;
        }
        return hash + (forceSignUp ? 1 : 0);
    }

    @Override // java.lang.Object
    public String toString() {
        List<FlowItem> signUpFields = this.signUpFields;
        String sessionId = this.sessionId;
        SignUpIncompleteFields signUpIncompleteFields = this.incompleteFieldsModel;
        AuthMetaInfo authMetaInfo = this.authMetaInfo;
        boolean forceSignUp = this.isForceSignUp;
        StringBuilder sb = new StringBuilder();
        // The label differs from the class name, and the fields print as sid and
        // signUpIncompleteFieldsModel.
        sb.append("VkAdditionalSignUpData(signUpFields=");
        sb.append(signUpFields);
        sb.append(", sid=");
        sb.append(sessionId);
        sb.append(", signUpIncompleteFieldsModel=");
        sb.append(signUpIncompleteFields);
        sb.append(", authMetaInfo=");
        sb.append(authMetaInfo);
        sb.append(", isForceSignUp=");
        return TextJoiner.finish(sb, forceSignUp, ")");
    }

    @Override // serialize.Parcel2.Parcelable2
    public void writeToParcel(Parcel2 parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        // The order of these writes defines the layout that createFromParcel reads back.
        parcel.writeList(this.signUpFields);
        parcel.writeString(this.sessionId);
        parcel.writeParcelable(this.incompleteFieldsModel);
        parcel.writeParcelable(this.authMetaInfo);
        // The flag is written as a single byte, 1 for true and 0 for false, and createFromParcel
        // reads it back with readBoolean.
        parcel.writeByte(this.isForceSignUp ? (byte) 1 : 0);
    }
}
