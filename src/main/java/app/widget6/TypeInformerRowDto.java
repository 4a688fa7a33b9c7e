/*
 * Holds the optional left, middle and right parts of an informer row plus an optional action, and
 * carries them through an Android Parcel. writeToParcel and TypeInformerRowDtoCreator must agree
 * on the order: left, a presence int with middle, right, then action. Middle uses an explicit 0/1
 * flag and its own CREATOR. The other three go through writeParcelable and readParcelable with
 * this class's loader.
 */
package app.widget6;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.JsonName;

@Parcelize
public final class TypeInformerRowDto implements Parcelable {
	@JsonName(value = "left")
	private final InformerLeftDto left;
	@JsonName(value = "middle")
	private final InformerMiddleDto middle;
	@JsonName(value = "right")
	private final InformerRightDto right;
	@JsonName(value = "action")
	private final WidgetActionDto action;

	public TypeInformerRowDto() {
		// Every part is optional, so the empty row has all four fields null.
		this(null, null, null, null);
	}

	public TypeInformerRowDto(InformerLeftDto left, InformerMiddleDto middle, InformerRightDto right, WidgetActionDto action) {
		this.left = left;
		this.middle = middle;
		this.right = right;
		this.action = action;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof TypeInformerRowDto)) {
			return false;
		} else {
			TypeInformerRowDto other = (TypeInformerRowDto) object;
			if (!Intrinsics.areEqual(this.left, other.left)) {
				return false;
			} else if (!Intrinsics.areEqual(this.middle, other.middle)) {
				return false;
			} else if (!Intrinsics.areEqual(this.right, other.right)) {
				return false;
			} else if (!Intrinsics.areEqual(this.action, other.action)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		// Null parts hash as 0. With only right set and hashing to 2, value goes 0, 0, 2, then
		// 31*2 = 62.
		int value = this.left == null ? 0 : this.left.hashCode();
		value = 31 * value + (this.middle == null ? 0 : this.middle.hashCode());
		value = 31 * value + (this.right == null ? 0 : this.right.hashCode());
		value = 31 * value + (this.action == null ? 0 : this.action.hashCode());
		return value;
	}

	public String toString() {
		InformerLeftDto left = this.left;
		InformerMiddleDto middle = this.middle;
		InformerRightDto right = this.right;
		WidgetActionDto action = this.action;
		return "SuperAppUniversalWidgetTypeInformerRowDto(left=" + left + ", middle=" + middle + ", right=" + right + ", action=" + action + ")";
	}

	public static final class TypeInformerRowDtoCreator implements Creator {
		public Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Java evaluates the arguments left to right, and that keeps the reads in the write
			// order. Reordering the arguments would misread the parcel.
			return new TypeInformerRowDto((InformerLeftDto) parcel.readParcelable(TypeInformerRowDto.class.getClassLoader()), parcel.readInt() == 0 ? null : (InformerMiddleDto) InformerMiddleDto.CREATOR.createFromParcel(parcel), (InformerRightDto) parcel.readParcelable(TypeInformerRowDto.class.getClassLoader()), (WidgetActionDto) parcel.readParcelable(TypeInformerRowDto.class.getClassLoader()));
		}

		public Object[] newArray(int size) {
			return new TypeInformerRowDto[size];
		}
	}

	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		// writeParcelable handles a null left itself, so no presence flag is written for it.
		out.writeParcelable(this.left, flags);
		// 0 marks a missing middle, and 1 is followed by middle's own fields.
		if (this.middle == null) {
			out.writeInt(0);
		} else {
			out.writeInt(1);
			this.middle.writeToParcel(out, flags);
		}

		out.writeParcelable(this.right, flags);
		out.writeParcelable(this.action, flags);
	}

	public int describeContents() {
		return 0;
	}

	public static final Creator<TypeInformerRowDto> CREATOR = new TypeInformerRowDtoCreator();
}
