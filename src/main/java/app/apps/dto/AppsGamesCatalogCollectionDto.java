/*
 * Holds one games collection from the catalog: an id, a header, a count, a list of game entries
 * and an optional track code. It also moves that collection across Android Parcels. writeToParcel
 * and the nested Creator must keep the same field order: id string, header, count int, list size
 * followed by each game, then track code. A change on one side has to be made on the other.
 * equals, hashCode and toString all cover the same five fields, so two instances with equal
 * contents compare equal and hash alike.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import lists.ListIterators;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class AppsGamesCatalogCollectionDto implements Parcelable {
    /**
     * Android finds this static field by name when it rebuilds instances from a Parcel, so it must
     * stay public, static and named CREATOR.
     */
    public static final Parcelable.Creator<AppsGamesCatalogCollectionDto> CREATOR = new Creator();
    @b_2("id")
    private final String id;
    @b_2("header")
    private final AppsMiniappsCatalogItemHeaderDto header;
    @b_2("count")
    private final int count;
    @b_2("items")
    private final List<AppsMiniappsCatalogGameDto> items;
    @b_2("trackcode")
    private final String trackcode;

    public AppsGamesCatalogCollectionDto(
        String id,
        AppsMiniappsCatalogItemHeaderDto header,
        int count,
        List<AppsMiniappsCatalogGameDto> items,
        String trackcode) {
        super();

        // Only id and header are rejected when null; trackcode may be null, and hashCode and
        // writeString both accept that.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(header, "header");
        this.id = id;
        this.header = header;
        // count is stored as given and is not compared with the size of items.
        this.count = count;
        this.items = items;
        this.trackcode = trackcode;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof AppsGamesCatalogCollectionDto)) {
            return false;
        }

        AppsGamesCatalogCollectionDto other = (AppsGamesCatalogCollectionDto) object;
        if (!Intrinsics.areEqual(this.id, other.id)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.header, other.header)) {
            return false;
        }
        if (this.count != other.count) {
            return false;
        }
        if (!Intrinsics.areEqual(this.items, other.items)) {
            return false;
        }

        return Intrinsics.areEqual(this.trackcode, other.trackcode);
    }

    @Override
    public int hashCode() {
        // Fields are combined with the usual 31 multiplier in the same order that equals checks
        // them; a null trackcode adds 0.
        int result = this.id.hashCode();
        result = (31 * result) + this.header.hashCode();
        result = (31 * result) + Integer.hashCode(this.count);
        result = (31 * result) + this.items.hashCode();
        return (31 * result) + (this.trackcode == null ? 0 : this.trackcode.hashCode());
    }

    @Override
    public String toString() {
        String id = this.id;
        AppsMiniappsCatalogItemHeaderDto header = this.header;
        int count = this.count;
        List<AppsMiniappsCatalogGameDto> items = this.items;
        String trackcode = this.trackcode;
        StringBuilder builder = new StringBuilder();
        builder.append("AppsGamesCatalogCollectionDto(id=")
            .append(id)
            .append(", header=")
            .append(header)
            .append(", count=")
            .append(count)
            .append(", items=")
            .append(items)
            .append(", trackcode=");
        builder.append(trackcode).append(")");

        return builder.toString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        // The order of writes here is the order in which Creator.createFromParcel reads: id,
        // header, count, list, trackcode.
        out.writeString(this.id);
        // The header writes itself inline with no class name or presence flag, so the reader calls
        // the header CREATOR directly.
        this.header.writeToParcel(out, flags);
        out.writeInt(this.count);
        // The Creator reads an int size right after count and then that many games, so this
        // helper's output has to be that size prefix before the loop writes each game.
        Iterator iterator = ListIterators.writeSizeAndIterate(this.items, out);

        while (iterator.hasNext()) {
            ((AppsMiniappsCatalogGameDto) iterator.next()).writeToParcel(out, flags);
        }

        // trackcode goes last; a null string written with writeString reads back as null.
        out.writeString(this.trackcode);
    }

    public static final class Creator implements android.os.Parcelable.Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String id = parcel.readString();
            // Reads follow the write order exactly; reading a field out of turn would misalign
            // every field after it.
            AppsMiniappsCatalogItemHeaderDto header = AppsMiniappsCatalogItemHeaderDto.CREATOR.createFromParcel(parcel);
            int count = parcel.readInt();
            int size = parcel.readInt();
            // The list is presized to the count read from the Parcel; for a size of 0 the loop
            // body never runs and items stays empty.
            ArrayList items = new ArrayList(size);
            int index = 0;
            // The loop ends only when the index returned by readInto equals size.
            while (index != size) {
                index = ListIterators.readInto(AppsMiniappsCatalogGameDto.CREATOR, parcel, items, index, 1);
            }
            // trackcode is read after all the games, matching its position at the end of
            // writeToParcel.
            return new AppsGamesCatalogCollectionDto(id, header, count, items, parcel.readString());
        }

        @Override
        public Object[] newArray(int i) {
            return new AppsGamesCatalogCollectionDto[i];
        }
    }
}
