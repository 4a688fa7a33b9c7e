/*
 * Models a group's donut description as an abstract Parcelable with two concrete forms, Enabled
 * and Disabled, each tagged by its own single-constant Type2 enum. JSON input goes through
 * DescriptionDeserializer, which reads the type string and hands the same JSON back to the Gson
 * context for the matching subclass. Each subclass crosses process boundaries through
 * writeToParcel and its Creator, and the Creator must read values in exactly the order they were
 * written. Nullable values are preceded by an int marker, 0 for null. equals, hashCode and
 * toString each cover every field of the subclass.
 */
package donut;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlinx.parcelize.Parcelize;

import helpers.BooleanParcelHelper;
import helpers.HashHelper;
import helpers.ParcelListWriter;
import helpers.StringConcat;
import account.ViewBindings;
import account.ListTextHelper;
import kotlin.jvm.internal.Intrinsics;
import support.IntParcelHelper;
import support.ListIterators;
import images.BackgroundImageDto;
import base.GroupButton;
import kotlin.jvm.internal.DefaultConstructorMarker;
import users.Friend;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import yb.b_2;

@Parcelize()
public abstract class GroupDonutDescription implements Parcelable {
    /**
     * The marker argument is ignored and both constructors are empty, so a subclass gets the same
     * base whichever one it calls.
     */
    public GroupDonutDescription(DefaultConstructorMarker marker) {
    }

    public GroupDonutDescription() {
    }

    @Parcelize()
    public static final class Enabled extends GroupDonutDescription {
        /**
         * Android looks up this static CREATOR field by reflection when unparcelling an Enabled,
         * so EnabledCreator must read fields in the same order writeToParcel writes them.
         */
        public static final Parcelable.Creator<Enabled> CREATOR = new EnabledCreator();

        @b_2("type")
        private final GroupDonutDescription.Enabled.Type2 type;

        @b_2("levels")
        private final List<FlowState> levels;

        @b_2("friends")
        private final List<Friend> friends;

        @b_2("current_level")
        private final Integer currentLevel;

        @Parcelize()
        public static enum Type2 implements Parcelable {
            @b_2("enabled")
            ENABLED;

            public static final Parcelable.Creator<GroupDonutDescription.Enabled.Type2> CREATOR = new TypeCreator();

            /** Ключ в сериализованных данных для {@link Type2#ENABLED}. */
            private final String serializedName = "enabled";

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                // The parcel holds the name string, so TypeCreator can only read it back while the
                // constant keeps that name.
                out.writeString(name());
            }

            public static final class TypeCreator implements Parcelable.Creator<GroupDonutDescription.Enabled.Type2> {
                @Override
                public GroupDonutDescription.Enabled.Type2 createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // valueOf throws IllegalArgumentException when the string matches no constant
                    // and NullPointerException when it is null, so a parcel holding any other name
                    // fails to read.
                    return GroupDonutDescription.Enabled.Type2.valueOf(parcel.readString());
                }

                @Override
                public GroupDonutDescription.Enabled.Type2[] newArray(int size) {
                    return new GroupDonutDescription.Enabled.Type2[size];
                }
            }
        }

        public Enabled(
        GroupDonutDescription.Enabled.Type2 type, 
        List<FlowState> levels, 
        List<Friend> friends, 
        Integer currentLevel) {
            // This selects the constructor taking DefaultConstructorMarker, whose body is empty, so the null argument
            // is not kept.
            super(null);
            
            // Only type is passed to Intrinsics.checkNotNullParameter. friends and currentLevel are stored as given, and
            // writeToParcel writes a null marker for each.
            Intrinsics.checkNotNullParameter(type, "type");
            this.type = type;
            this.levels = levels;
            this.friends = friends;
            this.currentLevel = currentLevel;
        }

        @Override
        public void writeToParcel(
        Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            this.type.writeToParcel(out, flags);
            // Levels get no null marker: EnabledCreator reads the count at once, so the layout
            // here must stay a size followed by each FlowState's own payload.
            Iterator levelIterator = ListIterators.writeSizeAndIterate(this.levels, out);
            while (levelIterator.hasNext()) {
                ((FlowState)levelIterator.next()).writeToParcel(out, flags);
            }
            // The nullable friends list is written as a lone 0 when null; otherwise the creator
            // expects marker 1, the size, then each Friend, which is why beginWrite is given 1.
            List<Friend> it = this.friends;
            if (it == null) {
                out.writeInt(0);
            }
            else {
                Iterator iterator = ParcelListWriter.beginWrite(out, 1, it);
                while (iterator.hasNext()) {
                    Friend item = (Friend)iterator.next();
                    item.writeToParcel(out, flags);
                }
            }
            // The creator reads a marker and then an int. For example, currentLevel 3 must appear
            // as 1 followed by 3, and null as a single 0.
            Integer level = this.currentLevel;
            if (level == null) {
                out.writeInt(0);
            }
            else {
                IntParcelHelper.write(out, 1, level);
            }
        }

        @Override
        public int describeContents() {
            {
                // 0 means the parcel carries no file descriptors.
                return 0;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GroupDonutDescription.Enabled)) {
                return false;
            }
            GroupDonutDescription.Enabled other = (GroupDonutDescription.Enabled) o;
            // Enum constants are singletons, so comparing references is enough here.
            if (this.type != other.type) {
                return false;
            }
            // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so null
            // and empty lists are still different.
            if (!Intrinsics.areEqual(this.levels, other.levels)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.friends, other.friends)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.currentLevel, other.currentLevel)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The fields fold in the usual multiply-by-31 chain. For example, if levelsHash is 10,
            // friends is null and currentLevel is 2, the result is (10 + 0) * 31 + 2 = 312. An
            // enum's hashCode is Object's identity hash, so this value can change between runs.
            int hash = this.type.hashCode() * 31;
            int levelsHash = HashHelper.combine(this.levels, hash, 31);
            List<Friend> friends = this.friends;
            int friendsHash = (levelsHash + (friends == null ? 0 : friends.hashCode())) * 31;
            Integer currentLevel = this.currentLevel;
            return friendsHash + (currentLevel != null ? currentLevel.hashCode() : 0);
        }

        @Override
        public String toString() {
            // The label printed here is fixed text and does not follow the class's simple name.
            return "GroupsGroupDonutDescriptionLevelsEnabledDto(type=" + this.type + ", levels=" + this.levels
                    + ", friends=" + this.friends + ", currentLevel=" + this.currentLevel + ")";
        }

        public static final class EnabledCreator implements Parcelable.Creator<GroupDonutDescription.Enabled> {
            @Override
            public GroupDonutDescription.Enabled createFromParcel(
            Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads happen in the order writeToParcel wrote them: type, levels, friends,
                // currentLevel. Any change to one side must be made to the other.
                GroupDonutDescription.Enabled.Type2 type = GroupDonutDescription.Enabled.Type2.CREATOR.createFromParcel(parcel);
                int levelsCount = parcel.readInt();
                // The count comes straight from the parcel and also sizes the list's initial
                // capacity.
                List<FlowState> levels = new ArrayList<FlowState>(levelsCount);
                // The loop body is empty and all work happens in the update; the loop stops once
                // the index returned by readInto equals levelsCount.
                for (int i = 0; i != levelsCount; i = ListIterators.readInto(FlowState.CREATOR, parcel, levels, i, 1)) {
                }
                List<Friend> friends;
                // A 0 marker means friends was null when written, and then no count follows.
                if (parcel.readInt() == 0) {
                    friends = null;
                }
                else {
                    int friendsCount = parcel.readInt();
                    friends = new ArrayList<Friend>(friendsCount);
                    for (int i2 = 0; i2 != friendsCount; i2 = ListIterators.readInto(Friend.CREATOR, parcel, friends, i2, 1)) {
                    }
                }
                Integer currentLevel;
                if (parcel.readInt() == 0) {
                    currentLevel = null;
                }
                else {
                    // The int is boxed into currentLevel only after a non-zero marker.
                    currentLevel = parcel.readInt();
                }
                // The constructor checks type again, so a type that fails to read stops here.
                return new GroupDonutDescription.Enabled(type, levels, friends, currentLevel);
            }

            @Override
            public GroupDonutDescription.Enabled[] newArray(int size) {
                return new GroupDonutDescription.Enabled[size];
            }
        }

    }

    @Parcelize()
    public static final class Disabled extends GroupDonutDescription {
        /**
         * Found by Android through reflection like Enabled.CREATOR; DisabledCreator mirrors this
         * class's writeToParcel field for field.
         */
        public static final Parcelable.Creator<Disabled> CREATOR = new DisabledCreator();

        @b_2("type")
        private final GroupDonutDescription.Disabled.Type2 type;

        @b_2("image")
        private final List<BackgroundImageDto> image;

        @b_2("statistics")
        private final List<EmptySet> statistics;

        @b_2("text")
        private final String text;

        @b_2("title")
        private final String title;

        @b_2("about_button")
        private final GroupButton aboutButton;

        @b_2("button")
        private final GroupButton button;

        @b_2("friends")
        private final List<Friend> friends;

        @b_2("price")
        private final Integer price;

        @b_2("has_icon")
        private final Boolean hasIcon;

        @b_2("subscription_info")
        private final SubscriptionInfo2 subscriptionInfo;

        @Parcelize()
        public static enum Type2 implements Parcelable {
            @b_2("disabled")
            DISABLED;

            public static final Parcelable.Creator<GroupDonutDescription.Disabled.Type2> CREATOR = new TypeCreator();

            /** Ключ в сериализованных данных для {@link Type2#DISABLED}. */
            private final String serializedName = "disabled";

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel out, int flags) {
                Intrinsics.checkNotNullParameter(out, "out");
                out.writeString(name());
            }

            public static final class TypeCreator implements Parcelable.Creator<GroupDonutDescription.Disabled.Type2> {
                @Override
                public GroupDonutDescription.Disabled.Type2 createFromParcel(Parcel parcel) {
                    Intrinsics.checkNotNullParameter(parcel, "parcel");
                    // Fails in the same way as Enabled's reader when the name is unknown or null.
                    return GroupDonutDescription.Disabled.Type2.valueOf(parcel.readString());
                }

                @Override
                public GroupDonutDescription.Disabled.Type2[] newArray(int size) {
                    return new GroupDonutDescription.Disabled.Type2[size];
                }
            }
        }

        public Disabled(
        GroupDonutDescription.Disabled.Type2 type, 
        List<BackgroundImageDto> image, 
        List<EmptySet> statistics, 
        String text, 
        String title, 
        GroupButton aboutButton, 
        GroupButton button, 
        List<Friend> friends, 
        Integer price, 
        Boolean hasIcon, 
        SubscriptionInfo2 subscriptionInfo) {
            super(null);
            
            // Only type, text and title are passed to Intrinsics.checkNotNullParameter. The remaining nullable fields each
            // get a null marker in writeToParcel.
            Intrinsics.checkNotNullParameter(type, "type");
            Intrinsics.checkNotNullParameter(text, "text");
            Intrinsics.checkNotNullParameter(title, "title");
            this.type = type;
            this.image = image;
            this.statistics = statistics;
            this.text = text;
            this.title = title;
            this.aboutButton = aboutButton;
            this.button = button;
            this.friends = friends;
            this.price = price;
            this.hasIcon = hasIcon;
            this.subscriptionInfo = subscriptionInfo;
        }

        @Override
        public void writeToParcel(
        Parcel out, int flags) {
            Intrinsics.checkNotNullParameter(out, "out");
            this.type.writeToParcel(out, flags);
            // The image and statistics lists are written as a bare size plus items, with no null
            // marker, because the creator reads both counts unconditionally.
            Iterator imageIterator = ListIterators.writeSizeAndIterate(this.image, out);
            while (imageIterator.hasNext()) {
                ((BackgroundImageDto)imageIterator.next()).writeToParcel(out, flags);
            }
            Iterator statisticsIterator = ListIterators.writeSizeAndIterate(this.statistics, out);
            while (statisticsIterator.hasNext()) {
                ((EmptySet)statisticsIterator.next()).writeToParcel(out, flags);
            }
            // text and title go in without markers because the constructor rejects null for both.
            // The creator reads them right after statistics.
            out.writeString(this.text);
            out.writeString(this.title);
            // Each optional button is written as 0 when absent, or as 1 followed by GroupButton's
            // own payload, which the creator reads through GroupButton.CREATOR.
            GroupButton it = this.aboutButton;
            if (it == null) {
                out.writeInt(0);
            }
            else {
                out.writeInt(1);
                it.writeToParcel(out, flags);
            }
            GroupButton buttonValue = this.button;
            if (buttonValue == null) {
                out.writeInt(0);
            }
            else {
                out.writeInt(1);
                buttonValue.writeToParcel(out, flags);
            }
            // This uses the same marker-size-items layout as Enabled's friends list.
            List<Friend> friendsValue = this.friends;
            if (friendsValue == null) {
                out.writeInt(0);
            }
            else {
                Iterator iterator = ParcelListWriter.beginWrite(out, 1, friendsValue);
                while (iterator.hasNext()) {
                    Friend item = (Friend)iterator.next();
                    item.writeToParcel(out, flags);
                }
            }
            Integer priceValue = this.price;
            if (priceValue == null) {
                out.writeInt(0);
            }
            else {
                IntParcelHelper.write(out, 1, priceValue);
            }
            // The creator reads a marker and then an int, treating any non-zero value as true; for
            // example, true must appear as 1 then a non-zero int.
            Boolean hasIconValue = this.hasIcon;
            if (hasIconValue == null) {
                out.writeInt(0);
            }
            else {
                BooleanParcelHelper.write(out, 1, hasIconValue);
            }
            // subscriptionInfo is written last and read last; new fields have to be added at the
            // same position on both sides.
            SubscriptionInfo2 subscriptionInfoValue = this.subscriptionInfo;
            if (subscriptionInfoValue == null) {
                out.writeInt(0);
            }
            else {
                out.writeInt(1);
                subscriptionInfoValue.writeToParcel(out, flags);
            }
        }

        @Override
        public int describeContents() {
            {
                return 0;
            }
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof GroupDonutDescription.Disabled)) {
                return false;
            }
            GroupDonutDescription.Disabled other = (GroupDonutDescription.Disabled) o;
            // type is compared by identity, and the remaining fields go through null-aware
            // areEqual in declaration order.
            if (this.type != other.type) {
                return false;
            }
            if (!Intrinsics.areEqual(this.image, other.image)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.statistics, other.statistics)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, other.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.title, other.title)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.aboutButton, other.aboutButton)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.button, other.button)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.friends, other.friends)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.price, other.price)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.hasIcon, other.hasIcon)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.subscriptionInfo, other.subscriptionInfo)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The chain covers all eleven fields. For example, the tail with priceHash 5, hasIcon
            // true and subscriptionInfo null gives (5 + 1231) * 31 + 0 = 38316, since Boolean.TRUE
            // hashes to 1231.
            int hash = this.type.hashCode() * 31;
            int imageHash = HashHelper.combine(this.image, hash, 31);
            int statisticsHash = HashHelper.combine(this.statistics, imageHash, 31);
            // text and title go through combineHash instead of the null check used for the
            // nullable fields below, because the constructor keeps them non-null.
            int textHash = ListIterators.combineHash(this.text, statisticsHash, 31);
            int titleHash = ListIterators.combineHash(this.title, textHash, 31);
            GroupButton aboutButton = this.aboutButton;
            int aboutButtonHash = (titleHash + (aboutButton == null ? 0 : aboutButton.hashCode())) * 31;
            GroupButton button = this.button;
            int buttonHash = (aboutButtonHash + (button == null ? 0 : button.hashCode())) * 31;
            List<Friend> friends = this.friends;
            int friendsHash = (buttonHash + (friends == null ? 0 : friends.hashCode())) * 31;
            Integer price = this.price;
            int priceHash = (friendsHash + (price == null ? 0 : price.hashCode())) * 31;
            Boolean hasIcon = this.hasIcon;
            int hasIconHash = (priceHash + (hasIcon == null ? 0 : hasIcon.hashCode())) * 31;
            SubscriptionInfo2 subscriptionInfo = this.subscriptionInfo;
            return hasIconHash + (subscriptionInfo != null ? subscriptionInfo.hashCode() : 0);
        }

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("GroupsGroupDonutDescriptionLevelsDisabledDto(type=");
            builder.append(this.type);
            builder.append(", image=");
            builder.append(this.image);
            builder.append(", statistics=");
            // The helper receives the pieces between statistics and title, so the chain below
            // starts by appending title itself.
            ListTextHelper.append(builder, this.statistics, ", text=", this.text, ", title=");
            return builder.append(this.title).append(", aboutButton=").append(this.aboutButton).append(", button=")
                    .append(this.button).append(", friends=").append(this.friends).append(", price=")
                    .append(this.price).append(", hasIcon=").append(this.hasIcon).append(", subscriptionInfo=")
                    .append(this.subscriptionInfo).append(")").toString();
        }

        public static final class DisabledCreator implements Parcelable.Creator<GroupDonutDescription.Disabled> {
            @Override
            public GroupDonutDescription.Disabled createFromParcel(
            Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "parcel");
                // Reads mirror writeToParcel: type, image, statistics, text, title, the two
                // buttons, friends, price, hasIcon, subscriptionInfo.
                GroupDonutDescription.Disabled.Type2 type = GroupDonutDescription.Disabled.Type2.CREATOR.createFromParcel(parcel);
                int imageCount = parcel.readInt();
                List<BackgroundImageDto> image = new ArrayList<BackgroundImageDto>(imageCount);
                // The loop body is empty; readInto in the update adds items until its returned
                // index equals imageCount.
                for (int i = 0; i != imageCount; i = ListIterators.readInto(BackgroundImageDto.CREATOR, parcel, image, i, 1)) {
                }
                int statisticsCount = parcel.readInt();
                List<EmptySet> statistics = new ArrayList<EmptySet>(statisticsCount);
                for (int i2 = 0; i2 != statisticsCount; i2 = ListIterators.readInto(EmptySet.CREATOR, parcel, statistics, i2, 1)) {
                }
                // Both strings are read without markers; a null here makes the constructor call
                // below throw.
                String text = parcel.readString();
                String title = parcel.readString();
                GroupButton aboutButton;
                // Each optional value is guarded by an int marker, and 0 leaves the field null
                // without reading any payload.
                if (parcel.readInt() == 0) {
                    aboutButton = null;
                }
                else {
                    aboutButton = GroupButton.CREATOR.createFromParcel(parcel);
                }
                GroupButton button;
                if (parcel.readInt() == 0) {
                    button = null;
                }
                else {
                    button = GroupButton.CREATOR.createFromParcel(parcel);
                }
                List<Friend> friends;
                if (parcel.readInt() == 0) {
                    friends = null;
                }
                else {
                    int friendsCount = parcel.readInt();
                    friends = new ArrayList<Friend>(friendsCount);
                    for (int i3 = 0; i3 != friendsCount; i3 = ListIterators.readInto(Friend.CREATOR, parcel, friends, i3, 1)) {
                    }
                }
                Integer price;
                if (parcel.readInt() == 0) {
                    price = null;
                }
                else {
                    price = parcel.readInt();
                }
                Boolean hasIcon;
                if (parcel.readInt() == 0) {
                    hasIcon = null;
                }
                else {
                    // Any non-zero int becomes true, so 1 and 7 both decode as true.
                    hasIcon = parcel.readInt() != 0;
                }
                SubscriptionInfo2 subscriptionInfo;
                if (parcel.readInt() == 0) {
                    subscriptionInfo = null;
                }
                else {
                    subscriptionInfo = SubscriptionInfo2.CREATOR.createFromParcel(parcel);
                }
                // Constructing through the public constructor runs its null checks on type, text
                // and title again.
                return new GroupDonutDescription.Disabled(type, image, statistics, text, title, aboutButton, button, friends, price, hasIcon, subscriptionInfo);
            }

            @Override
            public GroupDonutDescription.Disabled[] newArray(int size) {
                return new GroupDonutDescription.Disabled[size];
            }
        }

    }

    /**
     *  Десериализатор для [GroupDonutDescriptionDto]. Выбирает подкласс по значению поля "type".
     */
    public static final class DescriptionDeserializer implements JsonDeserializer {
        /**
         * Gson calls this for the abstract type; the method returns either an Enabled or a
         * Disabled instance, or throws.
         */
        @Override
        public Object deserialize(
        JsonElement json, 
        Type typeOfT, 
        JsonDeserializationContext context) {
            GroupDonutDescription result;
            // The returned string is compared against "disabled" and "enabled", the same names the
            // two Type2 enums use for their constants.
            String type = ViewBindings.readTypeName(json, "json", context, "context", "type");
            // areEqual is null-safe, so a missing type falls through both branches to the
            // exception.
            if (Intrinsics.areEqual(type, "disabled")) {
                Object deserialize = context.deserialize(json, GroupDonutDescription.Disabled.class);
                // If Gson yields null for the subclass, this throws a NullPointerException
                // carrying the given text instead of returning null.
                Intrinsics.checkNotNullExpressionValue(deserialize, "context.deserialize(json…sDisabledDto::class.java)");
                result = (GroupDonutDescription) deserialize;
            }
            else if (Intrinsics.areEqual(type, "enabled")) {
                Object deserialize2 = context.deserialize(json, GroupDonutDescription.Enabled.class);
                Intrinsics.checkNotNullExpressionValue(deserialize2, "context.deserialize(json…lsEnabledDto::class.java)");
                result = (GroupDonutDescription) deserialize2;
            }
            else {
                // Any other value ends deserialization. For example, type "premium" gives the
                // message "no mapping for the type:premium".
                throw new IllegalStateException(StringConcat.concat("no mapping for the type:", type));
            }
            // result is always one of the two subclasses, since the only other path throws.
            return result;
        }

    }

}
