/*
 * Holds a single non-null badge alignment and moves it through an Android Parcel. The whole parcel
 * form is one string, the enum constant's name. BadgeAlign.writeToParcel writes it and
 * BadgeAlign.CREATOR reads it back, so the outer class adds no bytes of its own.
 */
package app.widget6;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import yb.JsonName;

@Parcelize
public final class BadgeStyleDto implements Parcelable {
	@JsonName("align")
	private final BadgeAlign align;

	public static final Creator<BadgeStyleDto> CREATOR = new BadgeStyleDtoCreator();

   public BadgeStyleDto(BadgeAlign align) {
      // A null alignment is rejected here, so equals and hashCode can use the field without null
      // checks.
      Intrinsics.checkNotNullParameter(align, "align");
      this.align = align;
   }

   public boolean equals(Object object) {
      if (this == object) {
         return true;
      } else if (!(object instanceof BadgeStyleDto)) {
         return false;
      } else {
         BadgeStyleDto other = (BadgeStyleDto)object;
         // Enum constants are singletons, so comparing references is enough.
         return this.align == other.align;
      }
   }

   public int hashCode() {
      return this.align.hashCode();
   }

   public String toString() {
      return "SuperAppUniversalWidgetBaseBadgeStyleDto(align=" + this.align + ")";
   }

	public static final class BadgeStyleDtoCreator implements Creator {
		public Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads exactly what writeToParcel wrote: the alignment string and nothing else.
			return new BadgeStyleDto(BadgeAlign.CREATOR.createFromParcel(parcel));
		}

		public Object[] newArray(int size) {
			return new BadgeStyleDto[size];
		}
	}



	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		this.align.writeToParcel(out, flags);
	}

	@Parcelize
	public static enum BadgeAlign implements Parcelable {
		@JsonName(value = "left")
		LEFT("left"),
		@JsonName(value = "right")
		RIGHT("right");

		private final String wireName;

		public static final Creator<BadgeAlign> CREATOR = new BadgeAlignCreator();

		private BadgeAlign(String wireName) {
			this.wireName = wireName;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			// Writes the constant name, such as LEFT, not wireName, so renaming a constant breaks
			// reading of parcels written under the old name.
			out.writeString(this.name());
		}

		public static final class BadgeAlignCreator implements Creator {
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				// valueOf throws IllegalArgumentException on a string that names no constant, and
				// NullPointerException on null.
				return BadgeAlign.valueOf(parcel.readString());
			}

			public Object[] newArray(int size) {
				return new BadgeAlign[size];
			}
		}
	}
}
