/*
 * Holds a catalog header with a required title and an optional subtitle and action button, and
 * moves it through Android Parcels. The title is always written inline. Each optional field is
 * preceded by an int flag: 1 followed by the data, or 0 alone. The Creator reads each flag before
 * deciding whether to build that field. The collection DTO writes and reads its header through
 * writeToParcel and CREATOR directly, so this layout is part of the collection's format too.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import base.ActionButtonDto;
import base.TextDto;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsMiniappsCatalogItemHeaderDto implements Parcelable {
    /**
     * Used directly by the collection DTO's Creator and found by name by Android.
     */
    public static final Parcelable.Creator<AppsMiniappsCatalogItemHeaderDto> CREATOR = new Creator();
    @b_2("title")
    private final TextDto title;
    @b_2("subtitle")
    private final TextDto subtitle;
    @b_2("button")
    private final ActionButtonDto button;

    public AppsMiniappsCatalogItemHeaderDto(
        TextDto title, TextDto subtitle, ActionButtonDto button) {
        super();

        // Only title is required; subtitle and button may be null, and hashCode maps a null one to
        // 0.
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.subtitle = subtitle;
        this.button = button;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsMiniappsCatalogItemHeaderDto)) {
            return false;
        }

        AppsMiniappsCatalogItemHeaderDto other = (AppsMiniappsCatalogItemHeaderDto) object;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.subtitle, other.subtitle)) {
            return false;
        }

        return Intrinsics.areEqual(this.button, other.button);
    }

    @Override
    public int hashCode() {
        int result = this.title.hashCode();
        result = (31 * result) + (this.subtitle == null ? 0 : this.subtitle.hashCode());
        return (31 * result) + (this.button != null ? this.button.hashCode() : 0);
    }

    @Override
    public String toString() {
        TextDto title = this.title;
        TextDto subtitle = this.subtitle;
        ActionButtonDto button = this.button;
        // A null subtitle or button appears as the text null in the result.
        return "AppsMiniappsCatalogItemHeaderDto(title=" + title + ", subtitle=" + subtitle + ", button=" + button + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The title has no presence flag, so a null title here would break the format; the
        // constructor prevents that.
        this.title.writeToParcel(out, flags);

        // optional fields are prefixed with a presence flag
        if (this.subtitle != null) {
            out.writeInt(1);
            this.subtitle.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }

        // Same scheme as the subtitle: with a subtitle present and no button, the output is title,
        // 1, subtitle, 0.
        if (this.button != null) {
            out.writeInt(1);
            this.button.writeToParcel(out, flags);
        } else {
            out.writeInt(0);
        }
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Arguments are evaluated left to right, so the subtitle flag is read before the
            // button flag; both checks treat 0 as absent and any other value as present.
            return new AppsMiniappsCatalogItemHeaderDto(
                TextDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() == 0 ? null : TextDto.CREATOR.createFromParcel(parcel),
                parcel.readInt() != 0 ? ActionButtonDto.CREATOR.createFromParcel(parcel) : null);
        }

        @Override
        public Object[] newArray(int i) {
            // Returns an empty typed array of the requested length, as Parcelable.Creator
            // requires.
            return new AppsMiniappsCatalogItemHeaderDto[i];
        }
    }
}
