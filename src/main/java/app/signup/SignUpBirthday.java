/*
 * Holds a birthday whose day, month and year can each be missing, as nullable Integers. It is
 * written to a Parcel2 as three nullable ints in the order day, month, year, and CREATOR reads
 * them back in that same order. equals and hashCode compare all three fields by value, and null
 * counts as a value.
 */
package app.signup;

import java.io.IOException;

import app.apps.dto.StringAppender;
import serialize.Parcel2;
import kotlin.jvm.internal.Intrinsics;

public final class SignUpBirthday extends Parcel2.Parcelable2 {

    /**
     * The read order must stay day, month, year to match writeToParcel; swapping either side would
     * silently mix up the fields.
     */
    public static final Parcel2.ParcelableCreator<SignUpBirthday> CREATOR = new Parcel2.ParcelableCreator<SignUpBirthday>() {

        @Override
        public SignUpBirthday create(Parcel2 s) {
            Intrinsics.checkNotNullParameter(s, "s");
            return new SignUpBirthday(s.readNullableInt(), s.readNullableInt(), s.readNullableInt());
        }

        @Override
        public SignUpBirthday[] newArray(int i) {
            return new SignUpBirthday[i];
        }
    };

    public final Integer day;
    public final Integer month;
    public final Integer year;

    /**
     * Builds a birthday with every component missing.
     */
    public SignUpBirthday() {
        this(null, null, null);
    }

    public SignUpBirthday(Integer day, Integer month, Integer year) {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeNullableInt(this.day);
        s.writeNullableInt(this.month);
        s.writeNullableInt(this.year);
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignUpBirthday)) {
            return false;
        }
        SignUpBirthday that = (SignUpBirthday) object;
        if (!Intrinsics.areEqual(this.day, that.day)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.month, that.month)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.year, that.year)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        Integer day = this.day;
        // Null fields count as 0. For day 1, month 2, year 2000 the hash is (1 * 31 + 2) * 31 +
        // 2000 = 3023.
        int result = (day == null ? 0 : day.hashCode()) * 31;
        Integer month = this.month;
        int result2 = (result + (month == null ? 0 : month.hashCode())) * 31;
        Integer year = this.year;
        return result2 + (year != null ? year.hashCode() : 0);
    }

    @Override
    public String toString() {
        Integer day = this.day;
        Integer month = this.month;
        Integer year = this.year;
        StringBuilder sb = new StringBuilder();
        sb.append("SignUpIncompleteBirthday(day=").append(day).append(", month=").append(month).append(", year=");
        return StringAppender.finish(sb, year, ")");
    }
}
