/*
 * Holds a promo banner with a title, a description, a list of background images and a button, and
 * carries it through Android Parcels. writeToParcel emits the two strings, the image list size and
 * images, and then the button. The Creator reads them back in that same order. hashCode calls
 * hashCode on the title, description and button directly, and the constructor rejects null for all
 * three.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import images.BackgroundImageDto;
import lists.ListIterators;
import parcels.ParcelLists;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsGamesCatalogPromoBannerDto implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances, so it has to keep this
     * name and stay public and static.
     */
    public static final Parcelable.Creator<AppsGamesCatalogPromoBannerDto> CREATOR = new Creator();
    @b_2("title")
    private final String title;
    @b_2("description")
    private final String description;
    @b_2("background_images")
    private final List<BackgroundImageDto> backgroundImages;
    @b_2("button")
    private final PromoButtonDto button;

    public AppsGamesCatalogPromoBannerDto(
        String title,
        String description,
        List<BackgroundImageDto> backgroundImages,
        PromoButtonDto button) {
        super();

        // title, description and button must not be null; backgroundImages is stored without a
        // check.
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(button, "button");
        this.title = title;
        this.description = description;
        this.backgroundImages = backgroundImages;
        this.button = button;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsGamesCatalogPromoBannerDto)) {
            return false;
        }

        AppsGamesCatalogPromoBannerDto other = (AppsGamesCatalogPromoBannerDto) object;
        if (!Intrinsics.areEqual(this.title, other.title)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.description, other.description)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.backgroundImages, other.backgroundImages)) {
            return false;
        }

        return Intrinsics.areEqual(this.button, other.button);
    }

    @Override
    public int hashCode() {
        // Fields are combined with the 31 multiplier in the same order that equals compares them.
        int result = this.title.hashCode();
        result = (31 * result) + this.description.hashCode();
        result = (31 * result) + this.backgroundImages.hashCode();
        return (31 * result) + this.button.hashCode();
    }

    @Override
    public String toString() {
        String title = this.title;
        String description = this.description;
        List<BackgroundImageDto> backgroundImages = this.backgroundImages;
        PromoButtonDto button = this.button;
        StringBuilder builder = new StringBuilder();
        builder.append("AppsGamesCatalogPromoBannerDto(title=")
            .append(title)
            .append(", description=")
            .append(description)
            .append(", backgroundImages=");

        return builder.append(backgroundImages).append(", button=").append(button).append(")").toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.title);
        out.writeString(this.description);
        // The Creator reads an int size right after description, so the image list must be written
        // here as a size followed by each image.
        Iterator iterator = ListIterators.writeSizeAndIterate(this.backgroundImages, out);

        while (iterator.hasNext()) {
            // writeParcelable stores the concrete class name before each image's data, unlike the
            // games in the collection DTO, which write themselves inline.
            out.writeParcelable((Parcelable) iterator.next(), flags);
        }

        // The button is written last and inline with no presence flag, which is why it has to be
        // non-null.
        this.button.writeToParcel(out, flags);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String description = parcel.readString();
            // Reads mirror writeToParcel: title, description, then the image count.
            int size = parcel.readInt();
            ArrayList backgroundImages = new ArrayList(size);
            int index = 0;
            // The loop stops only when the index returned by the helper equals size; a size of 0
            // leaves the list empty.
            while (index != size) {
                index = ParcelLists.readNextParcelable(AppsGamesCatalogPromoBannerDto.class, parcel, backgroundImages, index, 1);
            }
            // The button is read last through PromoButtonDto.CREATOR directly, matching the inline
            // write with no flag.
            return new AppsGamesCatalogPromoBannerDto(title, description, backgroundImages, PromoButtonDto.CREATOR.createFromParcel(parcel));
        }

        @Override
        public Object[] newArray(int i) {
            return new AppsGamesCatalogPromoBannerDto[i];
        }
    }
}
