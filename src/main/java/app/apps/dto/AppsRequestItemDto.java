/*
 * Carries one app request entry read from JSON through Gson's @SerializedName keys and passes it
 * between Android components as a Parcelable. The constructor stores eleven fields and checks only
 * type for null, so every other reference field may be absent. writeToParcel and the nested
 * creator share one fixed order: each nullable Integer, enum or list field is preceded by an int
 * flag, 0 for null and 1 for present, and the creator must read back in exactly that order. The
 * nested ReadStatus enum parcels itself by constant name.
 */
package app.apps.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.parcelize.Parcelize;

@Parcelize
public final class AppsRequestItemDto implements Parcelable {
    /**
     * Android finds this static CREATOR field by name to rebuild instances, so it must stay in
     * step with writeToParcel.
     */
    public static final Parcelable.Creator<AppsRequestItemDto> CREATOR = new AppsRequestItemDtoCreator();

    @SerializedName("type")
    private final String type;

    @SerializedName("app_id")
    private final int appId;

    @SerializedName("text")
    private final String text;

    /**
     * Null when the JSON has no such key; in the parcel it sits behind a presence flag.
     */
    @SerializedName("unread")
    private final ReadStatus unread;

    @SerializedName("id")
    private final Integer id;

    @SerializedName("from_id")
    private final Integer fromId;

    @SerializedName("date")
    private final Integer date;

    @SerializedName("key")
    private final String key;

    @SerializedName("button")
    private final String button;

    @SerializedName("name")
    private final String name;

    /**
     * Null and empty stay distinct: a null list parcels as a single 0 flag, and an empty one as 1
     * followed by size 0.
     */
    @SerializedName("from")
    private final List<TypeGroupsEventItem> from;

    public AppsRequestItemDto(String type, int appId, String text, ReadStatus unread, Integer id, Integer fromId, Integer date, String key, String button, String name, List<TypeGroupsEventItem> from) {
        // Throws when type is null, which is why hashCode can call type.hashCode() without a null
        // guard.
        Intrinsics.checkNotNullParameter(type, "type");
        this.type = type;
        this.appId = appId;
        this.text = text;
        this.unread = unread;
        this.id = id;
        this.fromId = fromId;
        this.date = date;
        this.key = key;
        this.button = button;
        this.name = name;
        this.from = from;
    }

    public String toString() {
        String type = this.type;
        int appId = this.appId;
        String text = this.text;
        ReadStatus unread = this.unread;
        Integer id = this.id;
        Integer fromId = this.fromId;
        Integer date = this.date;
        String key = this.key;
        String button = this.button;
        String name = this.name;
        List from = this.from;
        // Null fields print as "null", and the list prints through its own toString.
        StringBuilder builder = (new StringBuilder()).append("AppsRequestItemDto(type=").append(type).append(", appId=").append(appId).append(", text=").append(text).append(", unread=").append(unread).append(", id=").append(id).append(", fromId=").append(fromId).append(", date=").append(date).append(", key=").append(key).append(", button=").append(button).append(", name=").append(name).append(", from=");
        return (builder.append(from).append(")")).toString();
    }

    public int hashCode() {
        // Fields are folded in declaration order with multiplier 31, and null adds 0. Example:
        // with only type and appId set, the result is type.hashCode()*31^10 + appId*31^9, with int
        // overflow wrapping.
        int result = this.type.hashCode();
        result = result * 31 + this.appId;
        result = result * 31 + (this.text == null ? 0 : this.text.hashCode());
        result = result * 31 + (this.unread == null ? 0 : this.unread.hashCode());
        result = result * 31 + (this.id == null ? 0 : this.id.hashCode());
        result = result * 31 + (this.fromId == null ? 0 : this.fromId.hashCode());
        result = result * 31 + (this.date == null ? 0 : this.date.hashCode());
        result = result * 31 + (this.key == null ? 0 : this.key.hashCode());
        result = result * 31 + (this.button == null ? 0 : this.button.hashCode());
        result = result * 31 + (this.name == null ? 0 : this.name.hashCode());
        result = result * 31 + (this.from == null ? 0 : this.from.hashCode());
        return result;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AppsRequestItemDto)) {
            return false;
        } else {
            AppsRequestItemDto that = (AppsRequestItemDto)other;
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals.
            if (!Intrinsics.areEqual(this.type, that.type)) {
                return false;
            } else if (this.appId != that.appId) {
                return false;
            } else if (!Intrinsics.areEqual(this.text, that.text)) {
                return false;
            } else if (this.unread != that.unread) {
                return false;
            } else if (!Intrinsics.areEqual(this.id, that.id)) {
                return false;
            } else if (!Intrinsics.areEqual(this.fromId, that.fromId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.date, that.date)) {
                return false;
            } else if (!Intrinsics.areEqual(this.key, that.key)) {
                return false;
            } else if (!Intrinsics.areEqual(this.button, that.button)) {
                return false;
            } else if (!Intrinsics.areEqual(this.name, that.name)) {
                return false;
            } else {
                // List equality compares elements in order, so the same items in a different order
                // make the objects unequal.
                return Intrinsics.areEqual(this.from, that.from);
            }
        }
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        Intrinsics.checkNotNullParameter(dest, "out");
        // Strings need no flag, because writeString encodes null itself and readString returns it.
        dest.writeString(this.type);
        dest.writeInt(this.appId);
        dest.writeString(this.text);
        ReadStatus unread = this.unread;
        // Presence flag: 0 means null and nothing else follows, while 1 means the enum's own
        // parcel form follows.
        if (unread == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            unread.writeToParcel(dest, flags);
        }

        // Each nullable Integer uses the same flag-then-value pattern. For example, id = 42 writes
        // 1 then 42, and a null id writes only 0.
        Integer value = this.id;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }

        value = this.fromId;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }

        value = this.date;
        if (value == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            dest.writeInt(value);
        }

        dest.writeString(this.key);
        dest.writeString(this.button);
        dest.writeString(this.name);
        List list = this.from;
        if (list == null) {
            dest.writeInt(0);
        } else {
            dest.writeInt(1);
            // The size goes before the items so the creator knows how many to read, and each item
            // then writes its own data.
            dest.writeInt(list.size());
            Iterator iterator = list.iterator();

            while(iterator.hasNext()) {
                ((TypeGroupsEventItem)iterator.next()).writeToParcel(dest, flags);
            }
        }

    }

    /**
     * Reads in exactly the order writeToParcel writes. Reordering either side would shift every
     * later read onto the wrong value.
     */
    public static final class AppsRequestItemDtoCreator implements Creator {
        public final AppsRequestItemDto createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "parcel");
            String type = in.readString();
            int appId = in.readInt();
            String text = in.readString();
            ReadStatus unread = null;
            if (in.readInt() != 0) {
                // Consumes the constant name written by ReadStatus.writeToParcel.
                unread = (ReadStatus) ReadStatus.CREATOR.createFromParcel(in);
            }

            // The flag is read first, and the value is read only when the flag is nonzero,
            // matching the layout of 0 alone or 1 followed by the value.
            Integer id = in.readInt() == 0 ? null : in.readInt();
            Integer fromId = in.readInt() == 0 ? null : in.readInt();
            Integer date = in.readInt() == 0 ? null : in.readInt();
            String key = in.readString();
            String button = in.readString();
            String name = in.readString();
            List from;
            if (in.readInt() == 0) {
                from = null;
            } else {
                int size = in.readInt();
                // Pre-sized to the parceled count. A size of 0 skips the loop and yields an empty
                // list rather than null.
                ArrayList items = new ArrayList(size);

                for(int i = 0; i != size; ++i) {
                    Parcelable item = TypeGroupsEventItem.CREATOR.createFromParcel(in);
                    items.add((TypeGroupsEventItem)item);
                }

                from = (List)items;
            }

            // type comes from readString, so passing it here runs the constructor's null check
            // again.
            return new AppsRequestItemDto(type, appId, text, unread, id, fromId, date, key, button, name, from);
        }

        public final AppsRequestItemDto[] newArray(int size) {
            return new AppsRequestItemDto[size];
        }
    }

    @Parcelize
    public static enum ReadStatus implements Parcelable {
        @SerializedName("0")
        READ(0),

        @SerializedName("1")
        UNREAD(1);

        public static final Parcelable.Creator<ReadStatus> CREATOR = new ReadStatusCreator();
        private final int code;

        private ReadStatus(int code) {
            this.code = code;
        }

        public void writeToParcel(Parcel dest, int flags) {
            Intrinsics.checkNotNullParameter(dest, "out");
            // Only the name is parceled, and ReadStatusCreator turns it back into a constant with
            // valueOf.
            dest.writeString(this.name());
        }

        public int describeContents() {
            return 0;
        }

        public static final class ReadStatusCreator implements Creator {
            public ReadStatus createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "parcel");
                // valueOf throws when the string matches no constant name or is null.
                return ReadStatus.valueOf(in.readString());
            }

            /**
             * Returns an array of nulls of the requested length, for reading Parcelable arrays.
             */
            public ReadStatus[] newArray(int size) {
                return new ReadStatus[size];
            }
        }
    }
}
