/*
 * Holds one media restriction as an immutable value whose fields carry JSON key names, passed
 * between Android components as a Parcelable. The nested creator rebuilds it by reading the parcel
 * in exactly the order writeToParcel writes it: two strings, four nullable objects, a nullable
 * list, a nullable integer, another list, one more object, then two strings. Each nullable
 * non-string value is preceded by an int marker, so both methods must change together. equals and
 * hashCode cover all twelve fields, and toString labels them in parcel order.
 */
package app.restriction;

import common.ParcelListWriter;

import account.AccountFieldAppender;

import android.os.Parcel;
import android.os.Parcelable;

import app.dispatch.StringBuilderAppender;
import kotlin.jvm.internal.Intrinsics;

import text.StringBuilderFactory;

import parcel.IntParcelHelper;
import parcel.ListIterators;

import dto.BackgroundImageDto;
import dto.FlagValue;

import kotlinx.parcelize.Parcelize;

import buttons.ButtonDto;

import json.JsonName;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

@Parcelize
public final class MediaRestriction implements Parcelable {

    /**
     * The annotation gives the JSON key for each field; declaration order here differs from the
     * parcel order, which follows the constructor parameters.
     */
    @JsonName("blur")
    private final FlagValue blur;
    @JsonName("button")
    private final ButtonDto button;
    @JsonName("can_play")
    private final FlagValue canPlay;
    @JsonName("can_preview")
    private final FlagValue canPreview;
    @JsonName("card_icon")
    private final List<BackgroundImageDto> cardIcon;
    @JsonName("always_shown")
    private final FlagValue alwaysShown;
    @JsonName("list_icon")
    private final List<BackgroundImageDto> listIcon;
    @JsonName("mute_info_link")
    private final String muteInfoLink;
    @JsonName("icon_name")
    private final String iconName;
    @JsonName("text")
    private final String text;
    @JsonName("title")
    private final String title;
    @JsonName("disclaimer_type")
    private final Integer disclaimerType;

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel.
     */
    public static final Creator<MediaRestriction> CREATOR = new MediaRestrictionCreator();

    public static final class MediaRestrictionCreator implements Creator {
        @Override
        public Object createFromParcel(Parcel parcel) {
            // Reading one value out of turn shifts every later read and corrupts the rest of the
            // object.
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            String title = parcel.readString();
            String text = parcel.readString();
            // For nested objects an int marker comes first: 0 means null, and any other value
            // means the object's own parcel data follows.
            ButtonDto button = (ButtonDto) (parcel.readInt() == 0 ? null : ButtonDto.CREATOR.createFromParcel(parcel));
            FlagValue blur = (FlagValue) (parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel));
            FlagValue canPlay = (FlagValue) (parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel));
            FlagValue canPreview = (FlagValue) (parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel));
            ArrayList<BackgroundImageDto> cardIcon;
            // A list is a marker, then its size, then each element, so a list of two reads as 1,
            // 2, element, element; an empty list reads as 1, 0 and stays an empty list rather than
            // null.
            if (parcel.readInt() == 0) {
                cardIcon = null;
            } else {
                int size = parcel.readInt();
                cardIcon = new ArrayList<>(size);
                // Each step reads one element into the list and yields the next index.
                for (int i = 0; i != size; i = ListIterators.readItems(BackgroundImageDto.CREATOR, parcel, cardIcon, i, 1)) {}
            }
            // The integer uses the same marker scheme, followed by the value itself as a plain
            // int.
            Integer disclaimerType = parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt());
            ArrayList<BackgroundImageDto> listIcon;
            if (parcel.readInt() == 0) {
                listIcon = null;
            } else {
                int size = parcel.readInt();
                listIcon = new ArrayList<>(size);
                // Mirrors the cardIcon read, with the same marker, size and element layout.
                for (int i = 0; i != size; i = ListIterators.readItems(BackgroundImageDto.CREATOR, parcel, listIcon, i, 1)) {}
            }
            FlagValue alwaysShown = (FlagValue) (parcel.readInt() == 0 ? null : FlagValue.CREATOR.createFromParcel(parcel));
            String muteInfoLink = parcel.readString();
            String iconName = parcel.readString();
            // Arguments follow the constructor's order, which matches the read order; a null title
            // here makes the constructor's non-null check throw.
            return new MediaRestriction(
                    title,
                    text,
                    button,
                    blur,
                    canPlay,
                    canPreview,
                    cardIcon,
                    disclaimerType,
                    listIcon,
                    alwaysShown,
                    muteInfoLink,
                    iconName
            );
        }

        @Override
        public Object[] newArray(int size) {
            return new MediaRestriction[size];
        }
    }

    /**
     * Only title is checked for null, and every other field may be null. The lists are kept by
     * reference and not copied, so later changes to the caller's list show through.
     */
    public MediaRestriction(
            String title,
            String text,
            ButtonDto button,
            FlagValue blur,
            FlagValue canPlay,
            FlagValue canPreview,
            List<BackgroundImageDto> cardIcon,
            Integer disclaimerType,
            List<BackgroundImageDto> listIcon,
            FlagValue alwaysShown,
            String muteInfoLink,
            String str) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.title = title;
        this.text = text;
        this.button = button;
        this.blur = blur;
        this.canPlay = canPlay;
        this.canPreview = canPreview;
        this.cardIcon = cardIcon;
        this.disclaimerType = disclaimerType;
        this.listIcon = listIcon;
        this.alwaysShown = alwaysShown;
        this.muteInfoLink = muteInfoLink;
        this.iconName = str;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(title);
        parcel.writeString(text);
        ButtonDto buttonDto = button;
        if (buttonDto == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            buttonDto.writeToParcel(parcel, flags);
        }

        FlagValue flagValue = blur;
        if (flagValue == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            flagValue.writeToParcel(parcel, flags);
        }

        FlagValue flagValue2 = canPlay;
        if (flagValue2 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            flagValue2.writeToParcel(parcel, flags);
        }

        FlagValue flagValue3 = canPreview;
        if (flagValue3 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            flagValue3.writeToParcel(parcel, flags);
        }

        // Null and empty lists stay distinct: null writes only 0, while an empty list still writes
        // a header.
        List listDto = cardIcon;
        if (listDto == null) {
            parcel.writeInt(0);
        } else {
            // The header must match what createFromParcel expects ahead of the elements: a nonzero
            // marker and then the size.
            Iterator cardIconIterator = ParcelListWriter.writeListHeader(parcel, 1, listDto);
            while (cardIconIterator.hasNext()) {
                ((BackgroundImageDto) cardIconIterator.next()).writeToParcel(parcel, flags);
            }
        }

        Integer disclaimer = disclaimerType;
        if (disclaimer == null) {
            parcel.writeInt(0);
        } else {
            // Must produce the marker followed by the value, as read back in createFromParcel.
            IntParcelHelper.writeInteger(parcel, 1, disclaimer);
        }

        List listIconDto = listIcon;
        if (listIconDto == null) {
            parcel.writeInt(0);
        } else {
            Iterator listIconIterator = ParcelListWriter.writeListHeader(parcel, 1, listIconDto);
            while (listIconIterator.hasNext()) {
                ((BackgroundImageDto) listIconIterator.next()).writeToParcel(parcel, flags);
            }
        }

        FlagValue flagValue4 = alwaysShown;
        if (flagValue4 == null) {
            parcel.writeInt(0);
        } else {
            parcel.writeInt(1);
            flagValue4.writeToParcel(parcel, flags);
        }

        // Strings carry no marker because writeString and readString handle null themselves.
        parcel.writeString(muteInfoLink);
        parcel.writeString(iconName);
    }

    @Override
    public int describeContents() {
        // Zero means the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        // instanceof also rejects null, so equals(null) returns false.
        if (!(obj instanceof MediaRestriction)) return false;
        MediaRestriction mediaRestrictionDto = (MediaRestriction) obj;
        if (!Intrinsics.areEqual(title, mediaRestrictionDto.title)) return false;
        if (!Intrinsics.areEqual(text, mediaRestrictionDto.text)) return false;
        if (!Intrinsics.areEqual(button, mediaRestrictionDto.button)) return false;
        // The FlagValue fields are compared by reference rather than with equals.
        if (blur != mediaRestrictionDto.blur) return false;
        if (canPlay != mediaRestrictionDto.canPlay) return false;
        if (canPreview != mediaRestrictionDto.canPreview) return false;
        if (!Intrinsics.areEqual(cardIcon, mediaRestrictionDto.cardIcon)) return false;
        if (!Intrinsics.areEqual(disclaimerType, mediaRestrictionDto.disclaimerType)) return false;
        if (!Intrinsics.areEqual(listIcon, mediaRestrictionDto.listIcon)) return false;
        if (alwaysShown != mediaRestrictionDto.alwaysShown) return false;
        if (!Intrinsics.areEqual(muteInfoLink, mediaRestrictionDto.muteInfoLink)) return false;
        if (!Intrinsics.areEqual(iconName, mediaRestrictionDto.iconName)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // No null guard is needed because the constructor ensures title is non-null.
        int result1 = title.hashCode();
        int result = result1 * 31;
        String str = text;
        int result2 = (result + (str == null ? 0 : str.hashCode())) * 31;
        ButtonDto buttonDto = button;
        int result3 = (result2 + (buttonDto == null ? 0 : buttonDto.hashCode())) * 31;
        FlagValue flagValue = blur;
        int result4 = (result3 + (flagValue == null ? 0 : flagValue.hashCode())) * 31;
        FlagValue flagValue2 = canPlay;
        int result5 = (result4 + (flagValue2 == null ? 0 : flagValue2.hashCode())) * 31;
        FlagValue flagValue3 = canPreview;
        int result6 = (result5
                + (flagValue3 == null ? 0 : flagValue3.hashCode())) * 31;
        List listDto = cardIcon;
        int result7 = (result6 + (listDto == null ? 0 : listDto.hashCode())) * 31;
        Integer disclaimer = disclaimerType;
        int result8 = (result7 + (disclaimer == null ? 0 : disclaimer.hashCode())) * 31;
        List listIconDto = listIcon;
        int result9 = (result8 + (listIconDto == null ? 0 : listIconDto.hashCode())) * 31;
        FlagValue flagValue4 = alwaysShown;
        int result10 = (result9 + (flagValue4 == null ? 0 : flagValue4.hashCode())) * 31;
        String link = muteInfoLink;
        int result11 = (result10 + (link == null ? 0 : link.hashCode())) * 31;
        String icon = iconName;
        // The last field is added without a final multiply.
        int hash = result11 + (icon == null ? 0 : icon.hashCode());
        return hash;
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilderFactory.create(
                "MediaRestrictionDto(title=",
                title,
                ", text=",
                text,
                ", button="
        );
        builder.append(button);
        builder.append(", blur=");
        builder.append(blur);
        builder.append(", canPlay=");
        AccountFieldAppender.appendFields(
                builder,
                canPlay,
                ", canPreview=",
                canPreview,
                ", cardIcon="
        );

        return StringBuilderAppender.appendTail(
                builder.append(cardIcon).append(", disclaimerType=")
                        .append(disclaimerType)
                        .append(", listIcon=")
                        .append(listIcon)
                        .append(", alwaysShown=")
                        .append(alwaysShown)
                        .append(", muteInfoLink="),
                muteInfoLink,
                ", iconName=",
                iconName,
                ")"
        );
    }
}
