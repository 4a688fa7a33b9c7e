/*
 * Holds an email address, its label and an optional id. Gson annotations map the fields to JSON
 * keys, and a hand-written Parcelable form lets Android components pass the object between them.
 * The constructor checks that email and label are non-null, while the id may be null. The parcel
 * layout is the email string, then the label's own inline encoding, then a presence flag followed
 * by the id only when one exists. The nested creator reads in exactly that order, and equals and
 * hashCode use all three fields.
 */
package app.identity.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class IdentityEmailDto implements Parcelable {
    @SerializedName("email")
    private final String email;
    @SerializedName("label")
    private final IdentityLabelDto label;
    /**
     * Null means no id, and both the parcel flag and equals keep it distinct from any number.
     */
    @SerializedName("id")
    private final Integer id;
    public static final Parcelable.Creator<IdentityEmailDto> CREATOR = new IdentityEmailDtoCreator();

    public IdentityEmailDto(String email,
                            IdentityLabelDto label,
                            Integer id) {
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(label, "label");
        this.email = email;
        this.label = label;
        this.id = id;
    }

    public final String getEmail() {
        return email;
    }

    public final Integer getId() {
        return id;
    }

    public final IdentityLabelDto getLabel() {
        return label;
    }

    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof IdentityEmailDto)) {
            return false;
        }
        IdentityEmailDto other = (IdentityEmailDto) o;
        if (!Intrinsics.areEqual(this.email, other.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.label, other.label)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, an email hash of 10, a label hash of 4 and a null id give ((10 * 31) + 4) *
        // 31 + 0 = 9734.
        int result = this.email.hashCode() * 31;
        result = (this.label.hashCode() + result) * 31;
        return result + (this.id == null ? 0 : this.id.hashCode());
    }

    @Override
    public String toString() {
        return "IdentityEmailDto(email=" + this.email + ", label=" + this.label + ", id=" + this.id + ")";
    }

    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.email);
        // The label writes inline into this parcel, so the id's presence flag follows the label's
        // bytes directly.
        this.label.writeToParcel(out, flags);
        // presence flag first, then the value itself
        if (this.id == null) {
            out.writeInt(0);
        } else {
            out.writeInt(1);
            out.writeInt(this.id);
        }
    }


    public static final class IdentityEmailDtoCreator implements Parcelable.Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The argument order matches the write order. The id's second int is read only when
            // the flag int is nonzero.
            return new IdentityEmailDto(
                    parcel.readString(),
                    IdentityLabelDto.CREATOR.createFromParcel(parcel),
                    parcel.readInt() == 0 ? null : parcel.readInt()
            );
        }

        public Object[] newArray(int size) {
            return new IdentityEmailDto[size];
        }
    }

}
