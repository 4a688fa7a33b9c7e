/*
 * Holds a list of integer ids under the key failed_ids as an update event and moves it through a
 * Parcel. writeToParcel and FailedIdsCreator must agree on layout: an int count, then one int per
 * id in list order. Equality and hash come from the list alone.
 */
package stats.events;

import android.os.Parcel;
import android.os.Parcelable;

import account.ParcelListHelper;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.parcelize.Parcelize;

import parcels.ListIterators;

import yb.b_2;

@Parcelize
public final class FailedIdsResponse extends app.events.UpdateEvent implements Parcelable {

    @b_2("failed_ids")
    private final List<Integer> failedIds;

    /**
     * Android finds the Parcelable.Creator through this public static CREATOR field.
     */
    public static final Parcelable.Creator<FailedIdsResponse> CREATOR = new FailedIdsCreator();

    public FailedIdsResponse(List<Integer> list) {
        failedIds = list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        // The same instance is equal at once; otherwise two responses are equal when their lists
        // are equal under Intrinsics.areEqual.
        if (this != obj) {
            return (obj instanceof FailedIdsResponse) && Intrinsics.areEqual(failedIds, ((FailedIdsResponse) obj).failedIds);
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        return failedIds.hashCode();
    }

    @Override
    public String toString() {
        return "StatEventsBaseResponseDto(failedIds=" + failedIds + ")";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // The helper gets the list and parcel and returns the iterator; the count it writes first
        // is what createFromParcel reads before any id.
        Iterator iterator = ListIterators.writeSizeAndIterate(failedIds, parcel);
        while (iterator.hasNext()) {
            parcel.writeInt(((Number) iterator.next()).intValue());
        }
    }

    public final static class FailedIdsCreator implements Parcelable.Creator<FailedIdsResponse> {
        @Override
        public FailedIdsResponse createFromParcel(Parcel parcel) {
            int size = parcel.readInt();
            // The loop stops when i equals size: size 3 steps i through 0, 1, 2, 3 and reads three
            // ids, while size 0 reads none.
            ArrayList arrayList = new ArrayList(size);
            // the helper reads one id into the list and returns the next index
            for (int i = 0; i != size; i = ParcelListHelper.readNextInt(parcel, arrayList, i, 1)) {
            }
            return new FailedIdsResponse(arrayList);
        }

        @Override
        public FailedIdsResponse[] newArray(int size) {
            return new FailedIdsResponse[size];
        }
    }
}
