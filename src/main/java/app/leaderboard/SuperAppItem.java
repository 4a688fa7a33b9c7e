/*
 * Holds one app entry in final fields and moves it through Parcel2. writeToParcel emits the
 * fourteen fields in a fixed order, and the CREATOR's createFromParcel reads them back in that
 * same order, so adding or reordering a field must change both sides together. Reading checks that
 * title, status and description are non-null; the constructor checks only status.
 */
package app.leaderboard;

import serialize.Parcel2;

import java.io.IOException;
import java.io.Serializable;
import kotlin.jvm.internal.Intrinsics;

public final class SuperAppItem extends Parcel2.Parcelable2 {

    /**
     * createFromParcel reads fields in write order. The three ints after iconUrl arrive as int3,
     * int2 and int4 and are passed in that order as level, version and category, matching the
     * write sequence.
     */
    public static final Parcel2.ParcelableCreator<SuperAppItem> CREATOR = new Parcel2.ParcelableCreator<SuperAppItem>() {
        @Override
        public SuperAppItem createFromParcel(Parcel2 parcel2) {
            Intrinsics.checkNotNullParameter(parcel2, "s");
            int int1  = parcel2.readInt();
            String string2 = parcel2.readString();
            Intrinsics.checkNotNull(string2);
            Serializable serializable = parcel2.readSerializable();
            Intrinsics.checkNotNull(serializable);
            ItemStatus itemStatus = (ItemStatus) serializable;
            // launchParams is read with ItemImages' class loader. title and description go through
            // checkNotNull, while iconUrl and hash may come back null.
            ItemImages launchParams = (ItemImages) parcel2.readParcelable(ItemImages.class.getClassLoader());
            String string3 = parcel2.readString();
            int int3 = parcel2.readInt();
            int int2 = parcel2.readInt();
            int int4 = parcel2.readInt();
            boolean z = parcel2.readBoolean();
            boolean z2 = parcel2.readBoolean();
            String string4 = parcel2.readString();
            Intrinsics.checkNotNull(string4);
            // sortOrder, updateTime and hash are read inline as constructor arguments. Java
            // evaluates arguments left to right, so they still follow write order.
            return new SuperAppItem(int1,string2,itemStatus,launchParams, string3,int3,int2,int4,z,z2,string4,parcel2.readInt(),parcel2.readLong(),parcel2.readString());
        }

        @Override
        public SuperAppItem[] newArray(int i) {
            return new SuperAppItem[i];
        }
    };
    public final int appId;
    public final String title;
    public final ItemStatus status;
    /** The item's picture in its sizes (the order's images); null without one. */
    public final ItemImages launchParams;
    public final String iconUrl;
    public final int level;
    public final int version;
    public final int category;
    public final boolean hasMenu;
    public final boolean isNew;
    public final String description;
    public final int sortOrder;
    public final long updateTime;
    public final String hash;

    @Override
    public void writeToParcel(Parcel2 parcel2) throws IOException {
        Intrinsics.checkNotNullParameter(parcel2, "s");
        parcel2.writeInt(appId);
        parcel2.writeString(title);
        parcel2.writeSerializable(status);
        parcel2.writeParcelable(launchParams);
        parcel2.writeString(iconUrl);
        parcel2.writeInt(level);
        parcel2.writeInt(version);
        parcel2.writeInt(category);
        // Booleans are written as single bytes, 1 for true and 0 for false, and the reader takes
        // them with readBoolean.
        parcel2.writeByte(hasMenu ? (byte) 1 : 0);
        parcel2.writeByte(isNew ? (byte) 1 : 0);
        parcel2.writeString(description);
        parcel2.writeInt(sortOrder);
        parcel2.writeLong(updateTime);
        parcel2.writeString(hash);
    }

    public SuperAppItem(int id, String title, ItemStatus status, ItemImages params, String url,
                        int level, int version, int category, boolean hasMenu, boolean isNew,
                        String description, int sortOrder, long updateTime, String url2) {
        // Only status is checked here. Other references, including title and description, are
        // stored as given.
        Intrinsics.checkNotNullParameter(status, "status");
        appId = id;
        this.title = title;
        this.status = status;
        this.launchParams = params;
        iconUrl = url;
        this.level = level;
        this.version = version;
        this.category = category;
        this.hasMenu = hasMenu;
        this.isNew = isNew;
        this.description = description;
        this.sortOrder = sortOrder;
        this.updateTime = updateTime;
        hash = url2;
    }
}
