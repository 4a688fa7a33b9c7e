/*
 * Wraps a single required vacancy identifier as a Parcelable value that compares and hashes by
 * that string alone.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import strings.StringConcat2;

import yb.b_2;

@Parcelize
public final class WorkContact implements Parcelable {
    public static final Parcelable.Creator<WorkContact> CREATOR = new Creator();
    @b_2("vacancy_id")
    private final String vacancyId;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkContact)) {
            return false;
        }
        return Intrinsics.areEqual(this.vacancyId, ((WorkContact) obj).vacancyId);
    }

    @Override
    public int hashCode() {
        // Calls hashCode directly because the constructor rejects a null vacancyId, so the field
        // is never null here.
        return this.vacancyId.hashCode();
    }

    @Override
    public String toString() {
        return StringConcat2.concat("ClassifiedsWorkiContactDto(vacancyId=", this.vacancyId, ")");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // Written as the parcel's only value, and createFromParcel reads exactly one string back.
        out.writeString(this.vacancyId);
    }

    public static final class Creator implements Parcelable.Creator<WorkContact> {
        @Override
        public final WorkContact createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // If the parcel holds a null string here, the constructor's null check fails instead
            // of producing an instance.
            return new WorkContact(parcel.readString());
        }

        @Override
        public final WorkContact[] newArray(int i) {
            return new WorkContact[i];
        }
    }

    /**
     * This null check is what lets equals, hashCode and writeToParcel assume the identifier is
     * present.
     */
    public WorkContact(String vacancyId2) {
        Intrinsics.checkNotNullParameter(vacancyId2, "vacancyId");
        this.vacancyId = vacancyId2;
    }
}
