/*
 * Carries a badge's text, its kind and an optional list of image entries, and writes them to an
 * Android Parcel in a fixed order: value string, type name, then the image list. The list slot
 * starts with an int. A 0 means the list was null; otherwise a header from ParcelListWriter
 * follows, then each BadgeImageDto's own parcel form. BaseBadgeDtoCreator reads the same slots in
 * the same order, and equals, hashCode and toString cover all three fields.
 */
package app.widget6;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import a.ParcelListWriter;
import kotlin.jvm.internal.Intrinsics;
import j4.BuilderFinisher;
import kotlinx.parcelize.Parcelize;
import vx.ParcelListReader;
import yb.JsonName;

@Parcelize
public final class BaseBadgeDto implements Parcelable {
	public static final Creator<BaseBadgeDto> CREATOR = new BaseBadgeDtoCreator();
	@JsonName(value = "value")
	private final String value;
	@JsonName(value = "type")
	private final BadgeType type;
	@JsonName(value = "images")
	private final List<BadgeImageDto> images;

	/**
	 * value and type must be non-null, while images may be null, and every other method checks for
	 * that.
	 */
	public BaseBadgeDto(String value, BadgeType type, List<BadgeImageDto> images) {
		Intrinsics.checkNotNullParameter(value, "value");
		Intrinsics.checkNotNullParameter(type, "type");
		this.value = value;
		this.type = type;
		this.images = images;
	}

	public void writeToParcel(Parcel out, int flags) {
		Intrinsics.checkNotNullParameter(out, "out");
		out.writeString(this.value);
		this.type.writeToParcel(out, flags);
		List<BadgeImageDto> images = this.images;
		if (images == null) {
			// A lone 0 tells the creator to skip the size and leave images null.
			out.writeInt(0);
		} else {
			// The creator expects a non-zero int and then the element count here, so the header
			// written must match that layout.
			Iterator iterator = ParcelListWriter.writeHeader(out, 1, images);
			while (iterator.hasNext()) {
				((BadgeImageDto) iterator.next()).writeToParcel(out, flags);
			}
		}
	}

	public int describeContents() {
		return 0;
	}

	public boolean equals(Object object) {
		if (this == object) {
			return true;
		} else if (!(object instanceof BaseBadgeDto)) {
			return false;
		} else {
			BaseBadgeDto other = (BaseBadgeDto) object;
			if (!Intrinsics.areEqual(this.value, other.value)) {
				return false;
			} else if (this.type != other.type) {
				return false;
			} else if (!Intrinsics.areEqual(this.images, other.images)) {
				return false;
			} else {
				return true;
			}
		}
	}

	public int hashCode() {
		int hash = this.value.hashCode();
		hash = 31 * hash + this.type.hashCode();
		// A null list contributes 0. For example, a value hash of 1 and a type hash of 2 give
		// 31*1+2 = 33, and with null images 31*33+0 = 1023.
		return 31 * hash + (this.images == null ? 0 : this.images.hashCode());
	}

	public String toString() {
		String value = this.value;
		BadgeType type = this.type;
		List<BadgeImageDto> images = this.images;
		return BuilderFinisher.finish(new StringBuilder().append("SuperAppUniversalWidgetBaseBadgeDto(value=").append(value)
				.append(", type=").append(type).append(", images="), images, ")");
	}

	@Parcelize
	public static enum BadgeType implements Parcelable {
		@JsonName(value = "new")
		 NEW("new"),
		@JsonName(value = "discount")
		 DISCOUNT("discount"),
		@JsonName(value = "image")
		 IMAGE("image");

		private final String wireName;

		public static final Creator<BadgeType> CREATOR = new BadgeType.BadgeTypeCreator();

		private BadgeType(String wireName) {
			this.wireName = wireName;
		}

		public int describeContents() {
			return 0;
		}

		public void writeToParcel(Parcel out, int flags) {
			Intrinsics.checkNotNullParameter(out, "out");
			// Writes name(), like NEW, not wireName, and BadgeTypeCreator maps it back through
			// valueOf.
			out.writeString(this.name());
		}

		public static final class BadgeTypeCreator implements Creator {
			public Object createFromParcel(Parcel parcel) {
				Intrinsics.checkNotNullParameter(parcel, "parcel");
				return BadgeType.valueOf(parcel.readString());
			}

			public Object[] newArray(int size) {
				return new BadgeType[size];
			}
		}
	}

	public static final class BaseBadgeDtoCreator implements Creator {
		public Object createFromParcel(Parcel parcel) {
			Intrinsics.checkNotNullParameter(parcel, "parcel");
			// Reads must stay in the write order: value, then type, then the list slot.
			String value = parcel.readString();
			BadgeType type = BadgeType.CREATOR.createFromParcel(parcel);
			ArrayList<BadgeImageDto> images;
			if (parcel.readInt() == 0) {
				images = null;
			} else {
				int size = parcel.readInt();
				// size comes from the parcel. The loop then leaves all work to readItem, which
				// must return the next index, and it stops once that index equals size.
				images = new ArrayList<>(size);

				// the reader call fills the list and advances the index
				for (int index = 0; index != size; index = ParcelListReader.readItem(BadgeImageDto.CREATOR, parcel, images, index, 1)) {
				}
			}

			return new BaseBadgeDto(value, type, images);
		}

		public Object[] newArray(int size) {
			return new BaseBadgeDto[size];
		}
	}
}
