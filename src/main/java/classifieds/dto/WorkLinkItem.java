/*
 * Bundles one job listing's link data: company, profession, city, a distance, a location, the
 * availability flags, an optional salary and two optional identifiers. It writes its nested
 * WorkGeo and WorkAvailability inline through their own writeToParcel and reads them back through
 * their CREATOR objects, so its parcel layout depends on theirs. The salary is the only nested
 * object that may be null, so it carries a presence flag. equals and hashCode walk all nine
 * fields, so a change in any nested value makes two items unequal.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import strings.StringAppender;

import builders.StringBuilderFactory;

import helpers.ListIterators;

import yb.b_2;

@Parcelize
public final class WorkLinkItem implements Parcelable {
    public static final Parcelable.Creator<WorkLinkItem> CREATOR = new Creator();
    @b_2("company")
    private final String company;
    @b_2("profession")
    private final String profession;
    @b_2("city")
    private final String city;
    /**
     * A plain int with no unit or range check in this class. It takes part in equals, hashCode and
     * the parcel like the other fields.
     */
    @b_2("distance")
    private final int distance;
    @b_2("geo")
    private final WorkGeo geo;
    @b_2("availability")
    private final WorkAvailability availability;
    /**
     * Unlike geo and availability, this may be null, and toString then prints it as null.
     */
    @b_2("salary")
    private final WorkSalary salary;
    /**
     * trackCode and vacancyId are optional strings that the constructor does not check.
     */
    @b_2("track_code")
    private final String trackCode;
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
        if (!(obj instanceof WorkLinkItem)) {
            return false;
        }
        WorkLinkItem workLinkItem = (WorkLinkItem) obj;
        if (!Intrinsics.areEqual(this.company, workLinkItem.company)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.profession, workLinkItem.profession)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.city, workLinkItem.city)) {
            return false;
        }
        if (this.distance != workLinkItem.distance) {
            return false;
        }
        if (!Intrinsics.areEqual(this.geo, workLinkItem.geo)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.availability, workLinkItem.availability)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.salary, workLinkItem.salary)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.trackCode, workLinkItem.trackCode)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.vacancyId, workLinkItem.vacancyId)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int hashCode = this.availability.hashCode();
        WorkSalary workSalary = this.salary;
        int i = 0;
        // Evaluated inside out: company first, then profession, city, distance, geo, availability
        // and salary, with a null salary adding 0. trackCode and vacancyId follow below under the
        // same null-as-0 rule.
        int hashCode2 = (((((this.geo.hashCode() + ((this.distance + ListIterators.combineHash(this.city, ListIterators.combineHash(this.profession, this.company.hashCode() * 31, 31), 31)) * 31)) * 31) + hashCode) * 31) + (workSalary == null ? 0 : workSalary.hashCode())) * 31;
        String str = this.trackCode;
        int hashCode3 = (hashCode2 + (str == null ? 0 : str.hashCode())) * 31;
        String str2 = this.vacancyId;
        if (str2 != null) {
            i = str2.hashCode();
        }
        return hashCode3 + i;
    }

    @Override
    public String toString() {
        String str = this.company;
        String str2 = this.profession;
        String str3 = this.city;
        int i = this.distance;
        WorkGeo workGeo = this.geo;
        WorkAvailability workAvailability = this.availability;
        WorkSalary workSalary = this.salary;
        String str4 = this.trackCode;
        String str5 = this.vacancyId;
        StringBuilder builder = StringBuilderFactory.create("ClassifiedsWorkiLinkItemDto(company=", str, ", profession=", str2, ", city=");
        builder.append(str3);
        builder.append(", distance=");
        builder.append(i);
        builder.append(", geo=");
        builder.append(workGeo);
        builder.append(", availability=");
        builder.append(workAvailability);
        builder.append(", salary=");
        builder.append(workSalary);
        builder.append(", trackCode=");
        builder.append(str4);
        builder.append(", vacancyId=");
        return StringAppender.finish(builder, str5, ")");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.company);
        out.writeString(this.profession);
        out.writeString(this.city);
        out.writeInt(this.distance);
        // geo and availability are written without a presence flag because the constructor
        // guarantees both are non-null. The reader then consumes two floats and six ints for them.
        this.geo.writeToParcel(out, flags);
        this.availability.writeToParcel(out, flags);
        WorkSalary workSalary = this.salary;
        // Writes 0 for a missing salary, or 1 followed by its fields. createFromParcel reads this
        // int and calls WorkSalary's CREATOR only when it is nonzero.
        if (workSalary == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            workSalary.writeToParcel(out, flags);
        }
        out.writeString(this.trackCode);
        out.writeString(this.vacancyId);
    }

    public static final class Creator implements Parcelable.Creator<WorkLinkItem> {
        @Override
        public final WorkLinkItem createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Argument order mirrors writeToParcel exactly: three strings, the distance, the
            // nested geo and availability, the flagged salary, then the two optional strings.
            // Java's left-to-right evaluation keeps the reads aligned with the writes.
            return new WorkLinkItem(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt(), WorkGeo.CREATOR.createFromParcel(parcel), WorkAvailability.CREATOR.createFromParcel(parcel), parcel.readInt() == 0 ? null : WorkSalary.CREATOR.createFromParcel(parcel), parcel.readString(), parcel.readString());
        }

        @Override
        public final WorkLinkItem[] newArray(int i) {
            return new WorkLinkItem[i];
        }
    }

    /**
     * Checks company, profession, city, geo and availability for null. hashCode and writeToParcel
     * call methods on geo and availability directly and rely on this check. salary, trackCode and
     * vacancyId may be null.
     */
    public WorkLinkItem(String company2, String profession2, String city2, int distance, WorkGeo workGeo, WorkAvailability workAvailability, WorkSalary workSalary, String trackCode, String vacancyId) {
        Intrinsics.checkNotNullParameter(company2, "company");
        Intrinsics.checkNotNullParameter(profession2, "profession");
        Intrinsics.checkNotNullParameter(city2, "city");
        Intrinsics.checkNotNullParameter(workGeo, "geo");
        Intrinsics.checkNotNullParameter(workAvailability, "availability");
        this.company = company2;
        this.profession = profession2;
        this.city = city2;
        this.distance = distance;
        this.geo = workGeo;
        this.availability = workAvailability;
        this.salary = workSalary;
        this.trackCode = trackCode;
        this.vacancyId = vacancyId;
    }
}
