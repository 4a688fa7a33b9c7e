/*
 * An immutable record of a snippet link that can be passed through a Parcel: url, views, favorite
 * flag, title and caption, all nullable. The no-argument constructor leaves every field null.
 * writeToParcel writes the strings directly and writes a lone 0 for a null number or flag. The
 * creator reads the same sequence: for views and isFavorite it reads a marker int, treats 0 as
 * null, and otherwise reads the value. equals and hashCode cover all five fields; null equals null
 * and hashes to 0.
 */
package snippets;

import util.BooleanParcelHelper;
import util.StringAppender;

import account.BooleanTextHelper2;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import parcelutil.IntParcelHelper;

import kotlinx.parcelize.Parcelize;

import yb.b_2;

@Parcelize
public final class SnippetsAmpDto implements Parcelable {
    public static final Parcelable.Creator<SnippetsAmpDto> CREATOR = new SnippetsAmpDtoCreator();
    @b_2("url")
    private final String url;
    @b_2("views")
    private final Integer views;
    @b_2("is_favorite")
    private final Boolean isFavorite;
    @b_2("title")
    private final String title;
    @b_2("caption")
    private final String caption;

    public SnippetsAmpDto() {
        this(null, null, null, null, null);
    }

    public SnippetsAmpDto(String url, Integer views, Boolean isFavorite, String title, String caption) {
        this.url = url;
        this.views = views;
        this.isFavorite = isFavorite;
        this.title = title;
        this.caption = caption;
    }

    public static final class SnippetsAmpDtoCreator implements Creator {
        public Object createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Java evaluates arguments left to right, so the reads follow field order: url, the
            // views marker and value, the favorite marker and value, title, caption. For example,
            // a views of 42 is read as a non-zero marker followed by 42. A 0 marker gives null and
            // reads no value.
            return new SnippetsAmpDto(parcel.readString(), parcel.readInt() == 0 ? null : Integer.valueOf(parcel.readInt()), parcel.readInt() == 0 ? null : Boolean.valueOf(parcel.readInt() != 0), parcel.readString(), parcel.readString());
        }

        public Object[] newArray(int size) {
            return new SnippetsAmpDto[size];
        }
    }

    /**
     * No file descriptors are written, so the content flags are 0.
     */
    public int describeContents() {
        return 0;
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof SnippetsAmpDto)) {
            return false;
        }
        SnippetsAmpDto other2 = (SnippetsAmpDto) other;
        if (!Intrinsics.areEqual(url, other2.url)) {
            return false;
        }
        if (!Intrinsics.areEqual(views, other2.views)) {
            return false;
        }
        if (!Intrinsics.areEqual(isFavorite, other2.isFavorite)) {
            return false;
        }
        if (!Intrinsics.areEqual(title, other2.title)) {
            return false;
        }
        return Intrinsics.areEqual(caption, other2.caption);
    }

    public int hashCode() {
        String str = url;
        int i = 0;
        // Each field adds its hash, or 0 when null, and the total is multiplied by 31 before the
        // next field is added. An all-null instance therefore hashes to 0.
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        Integer num = views;
        int hashCode2 = (hashCode + (num == null ? 0 : num.hashCode())) * 31;
        Boolean bool = isFavorite;
        int hashCode3 = (hashCode2 + (bool == null ? 0 : bool.hashCode())) * 31;
        String str2 = title;
        int hashCode4 = (hashCode3 + (str2 == null ? 0 : str2.hashCode())) * 31;
        String str3 = caption;
        if (str3 != null) {
            i = str3.hashCode();
        }
        return hashCode4 + i;
    }

    public String toString() {
        String str = url;
        Integer num = views;
        Boolean bool = isFavorite;
        String str2 = title;
        String str3 = caption;
        StringBuilder builder = new StringBuilder();
        builder.append("SnippetsAmpDto(url=");
        builder.append(str);
        builder.append(", views=");
        builder.append(num);
        builder.append(", isFavorite=");
        BooleanTextHelper2.append(builder, bool, ", title=", str2, ", caption=");
        return StringAppender.appendAndBuild(builder, str3, ")");
    }

    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "out");
        parcel.writeString(url);
        Integer num = views;
        if (num == null) {
            // A lone 0 stands for null, and the creator then reads no views value.
            parcel.writeInt(0);
        } else {
            // The creator reads a non-zero marker and then the int, so this call must write both,
            // in that order.
            IntParcelHelper.writeWithFlag(parcel, 1, num);
        }
        Boolean bool = isFavorite;
        if (bool == null) {
            parcel.writeInt(0);
        } else {
            // The creator reads a non-zero marker and then an int in which non-zero means true.
            BooleanParcelHelper.writeWithFlag(parcel, 1, bool);
        }
        parcel.writeString(title);
        // Caption is written last, matching the creator's final readString.
        parcel.writeString(caption);
    }
}
