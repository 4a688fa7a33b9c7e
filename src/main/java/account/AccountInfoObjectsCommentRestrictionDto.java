/*
 * Holds an optional delay number and an optional list of description strings as a Parcelable value
 * object, and either field may be null. writeToParcel and the Creator form a matched pair: a
 * presence flag and value for delay come first, then the string list, and reading must follow the
 * same order. Equality and hashing treat two nulls as equal.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;
import parcels.IntParcelHelper;

@Parcelize
public final class AccountInfoObjectsCommentRestrictionDto implements Parcelable {

    public static final Parcelable.Creator<AccountInfoObjectsCommentRestrictionDto> CREATOR = new Creator();

    @yb.b_2("delay")
    private final Integer delay;

    @yb.b_2("descriptions")
    private final List<String> descriptions;

    /**
     * The no-argument form leaves both fields null.
     */
    public AccountInfoObjectsCommentRestrictionDto() {
        this(null, null);
    }

    public AccountInfoObjectsCommentRestrictionDto(Integer delay, List<String> descriptions) {
        this.delay = delay;
        this.descriptions = descriptions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountInfoObjectsCommentRestrictionDto)) {
            return false;
        }
        AccountInfoObjectsCommentRestrictionDto accountInfoObjectsCommentRestrictionDto = (AccountInfoObjectsCommentRestrictionDto) obj;
        return Intrinsics.areEqual(this.delay, accountInfoObjectsCommentRestrictionDto.delay) && Intrinsics.areEqual(this.descriptions, accountInfoObjectsCommentRestrictionDto.descriptions);
    }

    @Override
    public int hashCode() {
        Integer num = this.delay;
        int i = 0;
        // A null field contributes 0, so delay 5 with null descriptions hashes to 5*31 + 0 = 155.
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        List<String> list = this.descriptions;
        if (list != null) {
            i = list.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AccountInfoObjectsCommentRestrictionDto(delay=" + this.delay + ", descriptions=" + this.descriptions + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer num = this.delay;
        // A 0 flag marks a missing delay. createFromParcel reads this flag and reads a second int
        // only when it is nonzero, so the nonnull branch must put a nonzero flag ahead of the
        // value.
        if (num == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.writeNullableInt(out, 1, num);
        }
        // The list is written last, after the delay. Parcel.writeStringList accepts a null list,
        // and createStringArrayList on the reading side returns null for it.
        out.writeStringList(this.descriptions);
    }

    public static final class Creator implements Parcelable.Creator<AccountInfoObjectsCommentRestrictionDto> {
        @Override
        public AccountInfoObjectsCommentRestrictionDto createFromParcel(Parcel parcel) {
            Integer num;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Mirrors the writer: 0 means no delay, and otherwise the next int is the value.
            if (parcel.readInt() == 0) {
                num = null;
            } else {
                num = Integer.valueOf(parcel.readInt());
            }
            return new AccountInfoObjectsCommentRestrictionDto(num, parcel.createStringArrayList());
        }

        @Override
        public AccountInfoObjectsCommentRestrictionDto[] newArray(int i) {
            return new AccountInfoObjectsCommentRestrictionDto[i];
        }
    }
}
