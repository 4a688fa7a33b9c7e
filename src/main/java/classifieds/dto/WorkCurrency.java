/*
 * Describes a currency by a numeric id, a required name and an optional symbol, carried between
 * Android components as a Parcelable. The parcel layout is id, name, symbol, and createFromParcel
 * reads them back in that same order. equals and hashCode cover all three fields. A missing symbol
 * counts as its own value and hashes to 0.
 */
package classifieds.dto;

import android.os.Parcel;
import android.os.Parcelable;

import kotlinx.parcelize.Parcelize;

import kotlin.jvm.internal.Intrinsics;

import app.ads.IntTextConcat;

import strings.StringAppender;

import helpers.ListIterators;

import yb.b_2;

@Parcelize
public final class WorkCurrency implements Parcelable {
    public static final Parcelable.Creator<WorkCurrency> CREATOR = new Creator();
    @b_2("id")
    private final int id;
    @b_2("name")
    private final String name;
    /**
     * Unlike name, this field may be null. The constructor does not check it, and hashCode maps
     * null to 0.
     */
    @b_2("symbol")
    private final String symbol;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof WorkCurrency)) {
            return false;
        }
        WorkCurrency workCurrency = (WorkCurrency) obj;
        if (this.id != workCurrency.id) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, workCurrency.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.symbol, workCurrency.symbol)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from id * 31 and folds in the name. The symbol is added last and needs its own
        // null guard because it is the only nullable field.
        int j = ListIterators.combineHash(this.name, this.id * 31, 31);
        String str = this.symbol;
        return j + (str == null ? 0 : str.hashCode());
    }

    @Override
    public String toString() {
        int i = this.id;
        String str = this.name;
        String str2 = this.symbol;
        return StringAppender.finish(IntTextConcat.start("ClassifiedsWorkiCurrencyDto(id=", i, ", name=", str, ", symbol="), str2, ")");
    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        Intrinsics.checkNotNullParameter(out, "out");
        out.writeInt(this.id);
        out.writeString(this.name);
        out.writeString(this.symbol);
    }

    public static final class Creator implements Parcelable.Creator<WorkCurrency> {
        @Override
        public final WorkCurrency createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // A null name string in the parcel trips the constructor's check, while a null symbol
            // is accepted.
            return new WorkCurrency(parcel.readInt(), parcel.readString(), parcel.readString());
        }

        @Override
        public final WorkCurrency[] newArray(int i) {
            return new WorkCurrency[i];
        }
    }

    public WorkCurrency(int id, String name2, String symbol) {
        Intrinsics.checkNotNullParameter(name2, "name");
        this.id = id;
        this.name = name2;
        this.symbol = symbol;
    }
}
