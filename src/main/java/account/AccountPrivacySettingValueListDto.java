/*
 * Represents two optional lists of integers, allowed and excluded, and moves them through an
 * Android Parcel. A null list is written as a single 0. Otherwise the reader expects a flag, then
 * the size, then the ints. The Creator reads the two lists back in the same order, allowed first.
 * Equality and hashing compare the lists by content and treat null as distinct from an empty list.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.ParcelListWriter;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;

@Parcelize
public final class AccountPrivacySettingValueListDto implements Parcelable {

    public static final Parcelable.Creator<AccountPrivacySettingValueListDto> CREATOR = new Creator();

    @yb.b_2("allowed")
    private final List<Integer> allowed;

    @yb.b_2("excluded")
    private final List<Integer> excluded;

    public AccountPrivacySettingValueListDto(List<Integer> allowed, List<Integer> excluded) {
        this.allowed = allowed;
        this.excluded = excluded;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountPrivacySettingValueListDto)) {
            return false;
        }
        AccountPrivacySettingValueListDto accountPrivacySettingValueListDto = (AccountPrivacySettingValueListDto) obj;
        return Intrinsics.areEqual(this.allowed, accountPrivacySettingValueListDto.allowed) && Intrinsics.areEqual(this.excluded, accountPrivacySettingValueListDto.excluded);
    }

    @Override
    public int hashCode() {
        List<Integer> list = this.allowed;
        int i = 0;
        // A null list contributes 0 and an empty list contributes 1, its List hash. allowed is
        // scaled by 31 before excluded is added, so swapping the two lists usually changes the
        // hash.
        int hashCode = (list == null ? 0 : list.hashCode()) * 31;
        List<Integer> excludedList = this.excluded;
        if (excludedList != null) {
            i = excludedList.hashCode();
        }
        return hashCode + i;
    }

    @Override
    public String toString() {
        return "AccountPrivacySettingValueListDto(allowed=" + this.allowed + ", excluded=" + this.excluded + ')';
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        List<Integer> list = this.allowed;
        // A null list is encoded as a lone 0, which the reader maps back to null rather than to an
        // empty list.
        if (list == null) {
            out.writeInt(0);
        } else {
            // Per createFromParcel, this part of the stream must hold a nonzero flag and then the
            // element count. The loop then writes each element as an int.
            Iterator allowedIterator = ParcelListWriter.writeSizeAndIterate(out, 1, list);
            while (allowedIterator.hasNext()) {
                out.writeInt(((Number) allowedIterator.next()).intValue());
            }
        }
        List<Integer> excludedList = this.excluded;
        // Nothing follows the excluded list in the parcel, so the method can return right after
        // the 0.
        if (excludedList == null) {
            out.writeInt(0);
            return;
        }
        Iterator excludedIterator = ParcelListWriter.writeSizeAndIterate(out, 1, excludedList);
        while (excludedIterator.hasNext()) {
            out.writeInt(((Number) excludedIterator.next()).intValue());
        }
    }

    /**
     * Builds an instance with both lists null, which writeToParcel encodes as two 0 flags.
     */
    public AccountPrivacySettingValueListDto() {
        this(null, null);
    }

    public static final class Creator implements Parcelable.Creator<AccountPrivacySettingValueListDto> {
        @Override
        public AccountPrivacySettingValueListDto createFromParcel(Parcel parcel) {
            ArrayList allowedList;
            ArrayList excludedList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            if (parcel.readInt() == 0) {
                allowedList = null;
            } else {
                // The size is read after the flag. The loop ends when the index returned by the
                // helper equals this count, so a count of 0 reads no elements.
                int readInt = parcel.readInt();
                allowedList = new ArrayList(readInt);
                int i = 0;
                while (i != readInt) {
                    i = ParcelListHelper.readInto(parcel, allowedList, i, 1);
                }
            }
            if (parcel.readInt() == 0) {
                excludedList = null;
            } else {
                int excludedSize = parcel.readInt();
                ArrayList readList = new ArrayList(excludedSize);
                // Uses the same scheme for excluded. The loop body is empty because the update
                // clause does the reading and advances the index.
                for (int index = 0; index != excludedSize; index = ParcelListHelper.readInto(parcel, readList, index, 1)) {
                }
                excludedList = readList;
            }
            return new AccountPrivacySettingValueListDto(allowedList, excludedList);
        }

        @Override
        public AccountPrivacySettingValueListDto[] newArray(int i) {
            return new AccountPrivacySettingValueListDto[i];
        }
    }
}
