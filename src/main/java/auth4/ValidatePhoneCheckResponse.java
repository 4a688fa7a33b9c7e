/*
 * Carries an int status, an optional phoneMask and a sid, and serializes through the Parcel2
 * scheme rather than Android's Parcel. write and CREATOR must stay in step: status as an int, then
 * phoneMask, then sid. Equality covers all three fields.
 */
package auth4;

import kotlin.jvm.internal.Intrinsics;
import helpers.HashHelper;
import app.ads.IntTextConcat;
import app.auth.ParcelUtils;
import serialize.Parcel2;
import text.StringAppender;

import java.io.IOException;

public final class ValidatePhoneCheckResponse extends Parcel2.Parcelable2 {
    /**
     * Reads status, then phoneMask. sid comes from ParcelUtils.readStringChecked, which is given
     * the already-read phoneMask and the parcel. The parameter is null-checked under the name s,
     * the same name write uses.
     */
    public static final Parcel2.ParcelableCreator<ValidatePhoneCheckResponse> CREATOR = new Parcel2.ParcelableCreator() {
        @Override
        public Object createFromParcel(Parcel2 parcel) {
            Intrinsics.checkNotNullParameter(parcel, "s");
            int status = parcel.readInt();
            String phoneMask = parcel.readString();
            return new ValidatePhoneCheckResponse(status, phoneMask, ParcelUtils.readStringChecked(phoneMask, parcel));
        }

        @Override
        public Object[] newArray(int size) {
            return new ValidatePhoneCheckResponse[size];
        }
    };
    public final String phoneMask;
    public final int status;
    public final String sid;

    public ValidatePhoneCheckResponse(int status, String phoneMask, String sid) {
        this.status = status;
        this.phoneMask = phoneMask;
        this.sid = sid;
    }

    /**
     * The Parcel2 writes can throw IOException. The order here defines the format that CREATOR
     * reads back.
     */
    @Override
    public void write(Parcel2 parcel) throws IOException {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeInt(this.status);
        parcel.writeString(this.phoneMask);
        parcel.writeString(this.sid);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ValidatePhoneCheckResponse)) {
            return false;
        }
        ValidatePhoneCheckResponse validatePhoneCheckResponse = (ValidatePhoneCheckResponse) obj;
        if (this.status != validatePhoneCheckResponse.status) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phoneMask, validatePhoneCheckResponse.phoneMask)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sid, validatePhoneCheckResponse.sid)) {
            return false;
        }
        return true;
    }

    /**
     * status times 31 seeds the HashHelper.combine step with phoneMask, so status 2 gives a seed
     * of 62. sid's hash is added last, and sid is dereferenced, so it must be non-null.
     */
    @Override
    public int hashCode() {
        return this.sid.hashCode() + HashHelper.combine(this.phoneMask, this.status * 31, 31);
    }

    @Override
    public String toString() {
        StringBuilder builder = IntTextConcat.start("VkAuthValidatePhoneCheckResponse(status=", this.status, ", phoneMask=", this.phoneMask, ", sid=");
        return StringAppender.finish(builder, this.sid, ")");
    }
}
