/*
 * An immutable day, month and year value that travels through Parcel2 as three ints in day, month,
 * year order. CREATOR reads them back in the same order, so writeToParcel and create must change
 * together. Equality and the hash use all three fields.
 */
package app.auth.profile;

import java.io.IOException;
import java.util.Locale;

import serialize.Parcel2;

/**
 * A picked birthday. Its text (toString) is what the birthday field shows and what
 * account.validateBirthday is sent: dd.MM.yyyy, ten characters; EMPTY has no date and shows "".
 */
public final class Birthday extends Parcel2.Parcelable2
{
    public static final Birthday EMPTY = new Birthday(0, 0, 0);

    public static final Parcel2.ParcelableCreator<Birthday> CREATOR = new Parcel2.ParcelableCreator<Birthday>()
    {
        @Override
        public Birthday create(Parcel2 s)
        {
            return new Birthday(s.readInt(), s.readInt(), s.readInt());
        }

        @Override
        public Birthday[] newArray(int size)
        {
            return new Birthday[size];
        }
    };

    public final int day;
    public final int month;
    public final int year;

    public Birthday(int day, int month, int year)
    {
        this.day = day;
        this.month = month;
        this.year = year;
    }

    @Override
    public void writeToParcel(Parcel2 s) throws IOException
    {
        s.writeInt(day);
        s.writeInt(month);
        s.writeInt(year);
    }

    @Override
    public boolean equals(Object other)
    {
        if (!(other instanceof Birthday)) return false;
        Birthday that = (Birthday) other;
        return day == that.day && month == that.month && year == that.year;
    }

    @Override
    public int hashCode()
    {
        return (day * 31 + month) * 31 + year;
    }

    @Override
    public String toString()
    {
        // Year 0 marks no date, so EMPTY and any birthday with year 0 print as "". Otherwise each
        // field is zero-padded; for example, (5, 3, 1990) gives 05.03.1990.
        if (year == 0) return "";
        return String.format(Locale.US, "%02d.%02d.%04d", day, month, year);
    }
}
