/*
 * Describes a salary as an optional lower and upper bound, an optional currency and an optional
 * pay period, and carries it as a Parcelable. Every field may be null. writeToParcel puts an int
 * flag before each one, 0 for missing and nonzero for present, and createFromParcel reads each
 * flag before deciding whether to read the value. The nested WorkSalaryPeriod enum is itself a
 * Parcelable stored by constant name.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import helpers.IntParcelHelper;

import yb.b_2;

@Parcelize
public final class WorkSalary implements Parcelable {
    public static final Parcelable.Creator<WorkSalary> CREATOR = new Creator();
    @b_2("from")
    private final Integer from;
    @b_2("to")
    private final Integer to;
    @b_2("currency")
    private final WorkCurrency currency;
    @b_2("period")
    private final WorkSalaryPeriod period;

    /**
     * Parcelled by constant name, not by rawValue, so MONTHLY travels as the string MONTHLY.
     * Renaming a constant means parcels written with the old name can no longer be read.
     */
    @Parcelize
    public enum WorkSalaryPeriod implements Parcelable {
        @b_2("monthly") MONTHLY("monthly"),
        @b_2("daily") DAILY("daily"),
        @b_2("hourly") HOURLY("hourly");

        public static final Parcelable.Creator<WorkSalaryPeriod> CREATOR = new Creator();
        /**
         * Lower-case text for each constant, separate from the name() used in the parcel.
         */
        private final String rawValue;

        public static final class Creator implements Parcelable.Creator<WorkSalaryPeriod> {
            @Override
            public final WorkSalaryPeriod createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a string that matches no constant
                // and NullPointerException for null.
                return WorkSalaryPeriod.valueOf(parcel.readString());
            }

            @Override
            public final WorkSalaryPeriod[] newArray(int i) {
                return new WorkSalaryPeriod[i];
            }
        }

        private WorkSalaryPeriod(String str) {
            this.rawValue = str;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel out, int i) {
            Intrinsics.checkNotNullParameter(out, "out");
            out.writeString(name());
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkSalary)) {
            return false;
        }
        WorkSalary workSalary = (WorkSalary) obj;
        if (!Intrinsics.areEqual(this.from, workSalary.from)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.to, workSalary.to)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.currency, workSalary.currency)) {
            return false;
        }
        // Enum constants are singletons, so comparing references is enough.
        if (this.period != workSalary.period) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Each null field counts as 0. For from = 1000 with everything else null, the result is
        // 1000 * 31 * 31 * 31 = 29791000, and the no-argument instance hashes to 0.
        Integer num = this.from;
        int i = 0;
        int hashCode = (num == null ? 0 : num.hashCode()) * 31;
        Integer num2 = this.to;
        int hashCode2 = (hashCode + (num2 == null ? 0 : num2.hashCode())) * 31;
        WorkCurrency workCurrency = this.currency;
        int hashCode3 = (hashCode2 + (workCurrency == null ? 0 : workCurrency.hashCode())) * 31;
        WorkSalaryPeriod workSalaryPeriod = this.period;
        if (workSalaryPeriod != null) {
            i = workSalaryPeriod.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        return "ClassifiedsWorkiSalaryDto(from=" + this.from + ", to=" + this.to + ", currency=" + this.currency + ", period=" + this.period + ")";
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        Integer num = this.from;
        // from and to each use a presence int. createFromParcel expects a nonzero flag followed by
        // the int value when the bound is present.
        if (num == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.writeFlagged(out, 1, num);
        }
        Integer num2 = this.to;
        if (num2 == null) {
            out.writeInt(0);
        } else {
            IntParcelHelper.writeFlagged(out, 1, num2);
        }
        WorkCurrency workCurrency = this.currency;
        if (workCurrency == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            workCurrency.writeToParcel(out, flags);
        }
        WorkSalaryPeriod workSalaryPeriod = this.period;
        if (workSalaryPeriod == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            workSalaryPeriod.writeToParcel(out, flags);
        }
    }

    public static final class Creator implements Parcelable.Creator<WorkSalary> {
        @Override
        public final WorkSalary createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Each ternary reads its flag first and only then the value. Java evaluates the four
            // arguments left to right, so this order must match writeToParcel field for field. The
            // period test is written as != 0 but follows the same rule that 0 means null.
            return new WorkSalary(parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()),
                    parcel.readInt() == 0 ? null : WorkCurrency.CREATOR.createFromParcel(parcel),
                    parcel.readInt() != 0 ? WorkSalaryPeriod.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public final WorkSalary[] newArray(int i) {
            return new WorkSalary[i];
        }
    }

    /**
     * Creates a salary with no bounds, currency or period, which equals any other all-null
     * instance.
     */
    public WorkSalary() {
        this.from = null;
        this.to = null;
        this.currency = null;
        this.period = null;
    }

    public WorkSalary(Integer from, Integer to, WorkCurrency workCurrency, WorkSalaryPeriod workSalaryPeriod) {
        this.from = from;
        this.to = to;
        this.currency = workCurrency;
        this.period = workSalaryPeriod;
    }
}
