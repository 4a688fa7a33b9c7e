/*
 * Describes one privacy setting as a tree node. Each node has a required key, title, value,
 * section and type, optional category lists and descriptions, and optional child settings of the
 * same class. writeToParcel flattens the node, including every nested child by recursion, into a
 * fixed sequence of fields. Creator.createFromParcel reads that sequence back in the identical
 * order and recurses through CREATOR for the children. Any field added, removed or reordered must
 * change both sides together. Equality, hashing and the text form cover all eleven fields.
 */
package account;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import common.HashCombiner;
import common.ParcelListWriter;
import common.StringAppender;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.parcelize.Parcelize;
import listio.ParcelListReader;
import parcelio.ListIterators;
import text.StringBuilderFactory;

@Parcelize
public final class AccountPrivacySettingsDto implements Parcelable {

    public static final Parcelable.Creator<AccountPrivacySettingsDto> CREATOR = new Creator();

    @yb.b_2("all_categories")
    private final List<PrivacySettingCategory> allCategories;

    @yb.b_2("description")
    private final String description;

    @yb.b_2("key")
    private final String key;

    @yb.b_2("nested_description")
    private final String nestedDescription;

    /**
     * Child settings of the same type, so instances can nest to any depth. Null means no children
     * and is kept apart from an empty list.
     */
    @yb.b_2("nested_items")
    private final List<AccountPrivacySettingsDto> nestedItems;

    @yb.b_2("parent_categories")
    private final List<PrivacySettingCategory> parentCategories;

    @yb.b_2("section")
    private final String section;

    /**
     * Unlike the other category lists, this one is read from a parcel with no null flag, so the
     * reader always builds a list for it.
     */
    @yb.b_2("supported_categories")
    private final List<PrivacySettingCategory> supportedCategories;

    @yb.b_2("title")
    private final String title;

    @yb.b_2("type")
    private final SettingType type;

    @yb.b_2("value")
    private final PrivacySettingValue value;

    /**
     * key, title, value, section and type are checked for null and throw at once if missing. The
     * four lists and two descriptions may be null. The casts only narrow the wildcard element type
     * for storage.
     */
    public AccountPrivacySettingsDto(String key, String title, PrivacySettingValue value, List<? extends PrivacySettingCategory> supportedCategories, String section, SettingType type, List<? extends PrivacySettingCategory> allCategories, List<AccountPrivacySettingsDto> nestedItems, List<? extends PrivacySettingCategory> parentCategories, String description, String nestedDescription) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(value, "value");
        Intrinsics.checkNotNullParameter(section, "section");
        Intrinsics.checkNotNullParameter(type, "type");
        this.key = key;
        this.title = title;
        this.value = value;
        this.supportedCategories = (List<PrivacySettingCategory>) supportedCategories;
        this.section = section;
        this.type = type;
        this.allCategories = (List<PrivacySettingCategory>) allCategories;
        this.nestedItems = nestedItems;
        this.parentCategories = (List<PrivacySettingCategory>) parentCategories;
        this.description = description;
        this.nestedDescription = nestedDescription;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AccountPrivacySettingsDto)) {
            return false;
        }
        AccountPrivacySettingsDto accountPrivacySettingsDto = (AccountPrivacySettingsDto) obj;
        // Compares all eleven fields. type is an enum, so identity comparison is enough; the rest
        // go through null-tolerant equality, so two null descriptions count as equal.
        return Intrinsics.areEqual(this.key, accountPrivacySettingsDto.key) && Intrinsics.areEqual(this.title, accountPrivacySettingsDto.title) && Intrinsics.areEqual(this.value, accountPrivacySettingsDto.value) && Intrinsics.areEqual(this.supportedCategories, accountPrivacySettingsDto.supportedCategories) && Intrinsics.areEqual(this.section, accountPrivacySettingsDto.section) && this.type == accountPrivacySettingsDto.type && Intrinsics.areEqual(this.allCategories, accountPrivacySettingsDto.allCategories) && Intrinsics.areEqual(this.nestedItems, accountPrivacySettingsDto.nestedItems) && Intrinsics.areEqual(this.parentCategories, accountPrivacySettingsDto.parentCategories) && Intrinsics.areEqual(this.description, accountPrivacySettingsDto.description) && Intrinsics.areEqual(this.nestedDescription, accountPrivacySettingsDto.nestedDescription);
    }

    @Override
    public int hashCode() {
        // Folds the fields in the same order that equals checks them, multiplying by 31 between
        // steps. key, value and type are dereferenced directly because the constructor rejects
        // null for them.
        int titleHash = HashCombiner.combineHash(this.title, this.key.hashCode() * 31, 31);
        int valueHash = (this.value.hashCode() + titleHash) * 31;
        int supportedHash = HashCombiner.combineList(this.supportedCategories, valueHash, 31);
        int sectionHash = HashCombiner.combineHash(this.section, supportedHash, 31);
        int i = (this.type.hashCode() + sectionHash) * 31;
        List<PrivacySettingCategory> allList = this.allCategories;
        int nestedDescriptionHash = 0;
        // From here on, each nullable field adds 0 when null. For example, a null allCategories
        // makes this step (i + 0) * 31.
        int allCategoriesHash = (i + (allList == null ? 0 : allList.hashCode())) * 31;
        List<AccountPrivacySettingsDto> nestedList = this.nestedItems;
        int nestedItemsHash = (allCategoriesHash + (nestedList == null ? 0 : nestedList.hashCode())) * 31;
        List<PrivacySettingCategory> parentList = this.parentCategories;
        int parentCategoriesHash = (nestedItemsHash + (parentList == null ? 0 : parentList.hashCode())) * 31;
        String descriptionText = this.description;
        int descriptionHash = (parentCategoriesHash + (descriptionText == null ? 0 : descriptionText.hashCode())) * 31;
        String nestedDescriptionText = this.nestedDescription;
        if (nestedDescriptionText != null) {
            nestedDescriptionHash = nestedDescriptionText.hashCode();
        }
        return descriptionHash + nestedDescriptionHash;
    }

    @Override
    public String toString() {
        String keyText = this.key;
        String titleText = this.title;
        PrivacySettingValue settingValue = this.value;
        List<PrivacySettingCategory> supportedList = this.supportedCategories;
        String sectionText = this.section;
        SettingType settingType = this.type;
        List<PrivacySettingCategory> allList = this.allCategories;
        List<AccountPrivacySettingsDto> nestedList = this.nestedItems;
        List<PrivacySettingCategory> parentList = this.parentCategories;
        String descriptionText = this.description;
        String nestedDescriptionText = this.nestedDescription;
        // The text lists the fields in the constructor's parameter order, each labelled with its
        // name.
        StringBuilder builder = StringBuilderFactory.create("AccountPrivacySettingsDto(key=", keyText, ", title=", titleText, ", value=");
        builder.append(settingValue);
        builder.append(", supportedCategories=");
        builder.append(supportedList);
        builder.append(", section=");
        builder.append(sectionText);
        builder.append(", type=");
        builder.append(settingType);
        builder.append(", allCategories=");
        ListFieldAppender.appendFields(builder, allList, ", nestedItems=", nestedList, ", parentCategories=");
        ListTextHelper.appendText(builder, parentList, ", description=", descriptionText, ", nestedDescription=");
        return StringAppender.append(builder, nestedDescriptionText, ")");
    }

    @Parcelize
    public enum SettingType implements Parcelable {
        /**
         * Each constant carries a lowercase string, but the parcel form below uses the constant
         * name, not that string.
         */
        @yb.b_2("list") LIST("list"),
        @yb.b_2("binary") BINARY("binary");

        public static final Parcelable.Creator<SettingType> CREATOR = new Creator();

        private final String value;

        SettingType(String value) {
            this.value = value;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            // Writes the constant's name so createFromParcel can resolve it with valueOf. Renaming
            // a constant changes what is written.
            out.writeString(name());
        }

        public static final class Creator implements Parcelable.Creator<SettingType> {
            @Override
            public SettingType createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // valueOf throws IllegalArgumentException for a name that matches no constant, and
                // NullPointerException if the string read is null.
                return SettingType.valueOf(parcel.readString());
            }

            @Override
            public SettingType[] newArray(int i) {
                return new SettingType[i];
            }
        }
    }

    public static final class Creator implements Parcelable.Creator<AccountPrivacySettingsDto> {
        @Override
        public AccountPrivacySettingsDto createFromParcel(Parcel parcel) {
            ArrayList allList;
            ArrayList nestedList;
            ArrayList parentList;
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String keyText = parcel.readString();
            String titleText = parcel.readString();
            // The value is read as a nested Parcelable using this class's loader, which matches
            // writeParcelable on the writing side.
            PrivacySettingValue settingValue = (PrivacySettingValue) parcel.readParcelable(AccountPrivacySettingsDto.class.getClassLoader());
            // Supported categories are read as a bare count and elements, with no leading null
            // flag. The loop stops when the returned index equals the count.
            int readInt = parcel.readInt();
            ArrayList supportedList = new ArrayList(readInt);
            for (int i = 0; i != readInt; i = ParcelListReader.readInto(PrivacySettingCategory.CREATOR, parcel, supportedList, i, 1)) {
            }
            String sectionText = parcel.readString();
            // Type is decoded directly through the enum's Creator. writeToParcel wrote it by
            // calling the enum's own writeToParcel rather than writeParcelable, so no class name
            // comes before it.
            SettingType settingType = SettingType.CREATOR.createFromParcel(parcel);
            // Each optional list starts with a flag. 0 means null; otherwise a count follows, then
            // that many elements.
            if (parcel.readInt() == 0) {
                allList = null;
            } else {
                int allSize = parcel.readInt();
                allList = new ArrayList(allSize);
                for (int index = 0; index != allSize; index = ParcelListReader.readInto(PrivacySettingCategory.CREATOR, parcel, allList, index, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                nestedList = null;
            } else {
                int nestedSize = parcel.readInt();
                nestedList = new ArrayList(nestedSize);
                // Children are rebuilt through this same CREATOR, so createFromParcel recurses
                // once per nested level.
                for (int index = 0; index != nestedSize; index = ParcelListReader.readInto(AccountPrivacySettingsDto.CREATOR, parcel, nestedList, index, 1)) {
                }
            }
            if (parcel.readInt() == 0) {
                parentList = null;
            } else {
                int parentSize = parcel.readInt();
                ArrayList readList = new ArrayList(parentSize);
                for (int index = 0; index != parentSize; index = ParcelListReader.readInto(PrivacySettingCategory.CREATOR, parcel, readList, index, 1)) {
                }
                parentList = readList;
            }
            // Java evaluates arguments left to right, so description is read before
            // nestedDescription, which matches the write order.
            return new AccountPrivacySettingsDto(keyText, titleText, settingValue, supportedList, sectionText, settingType, allList, nestedList, parentList, parcel.readString(), parcel.readString());
        }

        @Override
        public AccountPrivacySettingsDto[] newArray(int i) {
            return new AccountPrivacySettingsDto[i];
        }
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel out, int flags) {
        // The order below is the wire format: key, title, value, supported categories, section,
        // type, the three optional lists, then the two descriptions. createFromParcel must read in
        // exactly this order.
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeString(this.key);
        out.writeString(this.title);
        // Written as a Parcelable with its class information, which readParcelable in the Creator
        // needs to recreate it.
        out.writeParcelable(this.value, flags);
        // Per createFromParcel, this section must be a count followed by elements, without the
        // presence flag that the other lists carry.
        Iterator supportedIterator = ListIterators.writeIterator(this.supportedCategories, out);
        while (supportedIterator.hasNext()) {
            ((PrivacySettingCategory) supportedIterator.next()).writeToParcel(out, flags);
        }
        out.writeString(this.section);
        // Calls the enum's own writeToParcel so only its name is written. The reader pairs this
        // with SettingType.CREATOR directly.
        this.type.writeToParcel(out, flags);
        List<PrivacySettingCategory> list = this.allCategories;
        // A null optional list becomes a single 0. Otherwise the reader expects a nonzero flag,
        // then the size, then the elements, each written by its own writeToParcel.
        if (list == null) {
            out.writeInt(0);
        } else {
            Iterator allIterator = ParcelListWriter.writeSizeAndIterate(out, 1, list);
            while (allIterator.hasNext()) {
                ((PrivacySettingCategory) allIterator.next()).writeToParcel(out, flags);
            }
        }
        List<AccountPrivacySettingsDto> nestedList = this.nestedItems;
        if (nestedList == null) {
            out.writeInt(0);
        } else {
            Iterator nestedIterator = ParcelListWriter.writeSizeAndIterate(out, 1, nestedList);
            // Each child writes its whole subtree here, so the parcel grows with the depth and
            // breadth of the tree.
            while (nestedIterator.hasNext()) {
                ((AccountPrivacySettingsDto) nestedIterator.next()).writeToParcel(out, flags);
            }
        }
        List<PrivacySettingCategory> parentList = this.parentCategories;
        if (parentList == null) {
            out.writeInt(0);
        } else {
            Iterator parentIterator = ParcelListWriter.writeSizeAndIterate(out, 1, parentList);
            while (parentIterator.hasNext()) {
                ((PrivacySettingCategory) parentIterator.next()).writeToParcel(out, flags);
            }
        }
        // Parcel.writeString accepts null and readString returns null for it, so both descriptions
        // round-trip as null.
        out.writeString(this.description);
        out.writeString(this.nestedDescription);
    }
}
