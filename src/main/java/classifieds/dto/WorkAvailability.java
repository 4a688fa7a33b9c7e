/*
 * Holds six yes/no flags about a job listing and moves them between Android components as a
 * Parcelable. writeToParcel and the nested Creator must agree on field order. Each flag travels as
 * one int, 1 or 0, and is read back as true for any nonzero value. equals and hashCode compare the
 * same six fields, so two instances with equal flags are interchangeable as map keys.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import yb.b_2;

@Parcelize
public final class WorkAvailability implements Parcelable {
    /**
     * Android looks up this static CREATOR field by name when unparcelling, so it must stay
     * public, static and final, and typed to this class.
     */
    public static final Parcelable.Creator<WorkAvailability> CREATOR = new Creator();
    @b_2("remote")
    private final boolean remote;
    @b_2("no_experience")
    private final boolean noExperience;
    @b_2("for_minors")
    private final boolean forMinors;
    @b_2("disabilities")
    private final boolean disabilities;
    @b_2("parttime")
    private final boolean parttime;
    @b_2("watch")
    private final boolean watch;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkAvailability)) {
            return false;
        }
        WorkAvailability workAvailability = (WorkAvailability) obj;
        if (this.remote != workAvailability.remote) {
            return false;
        }
        if (this.noExperience != workAvailability.noExperience) {
            return false;
        }
        if (this.forMinors != workAvailability.forMinors) {
            return false;
        }
        if (this.disabilities != workAvailability.disabilities) {
            return false;
        }
        if (this.parttime != workAvailability.parttime) {
            return false;
        }
        if (this.watch != workAvailability.watch) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the flags in declaration order, multiplying by 31 between steps. With only remote
        // true the result is 31^5 = 28629151, with all six true it is 29583456, and with none it
        // is 0.
        int i = (this.remote ? 1 : 0) * 31;
        int i2 = (i + (this.noExperience ? 1 : 0)) * 31;
        int i3 = (i2 + (this.forMinors ? 1 : 0)) * 31;
        int i4 = (i3 + (this.disabilities ? 1 : 0)) * 31;
        int i5 = (i4 + (this.parttime ? 1 : 0)) * 31;
        return i5 + (this.watch ? 1 : 0);
    }

    @Override
    public String toString() {
        return "ClassifiedsWorkiAvailabilityDto(remote=" + this.remote + ", noExperience=" + this.noExperience + ", forMinors=" + this.forMinors + ", disabilities=" + this.disabilities + ", parttime=" + this.parttime + ", watch=" + this.watch + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // This write order is the read order in createFromParcel. Inserting, removing or
        // reordering a flag in only one of the two places shifts every later value.
        out.writeInt(this.remote ? 1 : 0);
        out.writeInt(this.noExperience ? 1 : 0);
        out.writeInt(this.forMinors ? 1 : 0);
        out.writeInt(this.disabilities ? 1 : 0);
        out.writeInt(this.parttime ? 1 : 0);
        out.writeInt(this.watch ? 1 : 0);
    }

    public static final class Creator implements Parcelable.Creator<WorkAvailability> {
        @Override
        public final WorkAvailability createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates the six readInt calls left to right, which is what maps the n-th int
            // back to the n-th constructor parameter.
            return new WorkAvailability(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0);
        }

        @Override
        public final WorkAvailability[] newArray(int i) {
            return new WorkAvailability[i];
        }
    }

    public WorkAvailability(boolean remote, boolean noExperience, boolean forMinors, boolean disabilities, boolean parttime, boolean watch) {
        this.remote = remote;
        this.noExperience = noExperience;
        this.forMinors = forMinors;
        this.disabilities = disabilities;
        this.parttime = parttime;
        this.watch = watch;
    }
}
