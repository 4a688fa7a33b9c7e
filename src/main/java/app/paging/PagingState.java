package app.paging;

import app.font.Intrinsics;
import app.identity.City;
import app.identity.Country;

import java.io.IOException;

import regex.StringUtils;

import serialize.Parcel2;

/**
 * Paging position: an offset with its cursor and an index with its anchor.
 */
public abstract class PagingState extends Parcel2.Parcelable2 {
    public int index;

    public Country cursor;

    public int offset;
    public City anchor;

    public PagingState() {
    }


    /* Public methods */

    public void reset() {
        // Clears index and anchor through clearAnchor, then offset and cursor, so isAtStart() is
        // true afterwards.
        clearAnchor(null);
        offset = 0;
        cursor = null;
    }

    /*Anchor*/

    // The argument is not used; index and anchor are always cleared.
    public final void clearAnchor(City anchor) {
        this.index = 0;
        this.anchor = null;
    }

    /**
     * Writes this state to {@code out}.
     */
    @Override
    public void serializeTo(Parcel2 out) throws IOException {
        // Throws on a null out before anything is written.
        Intrinsics.checkNotNullParameter(out, "s");

        // Field order is offset, index, cursor, anchor; reading back must use the same order.
        out.writeInt(offset);
        out.writeInt(index);
        out.writeObject(cursor);
        out.writeObject(anchor);
    }

    /**
     * Only the two numbers count here; cursor and anchor are ignored.
     */
    public boolean isAtStart() {
        return this.offset == 0 && this.index == 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PagingState)) return false;
        PagingState s = (PagingState) o;
        // Cursor and anchor are left out, so two states that differ only in them are equal;
        // hashCode uses the same two fields.
        return offset == s.offset
                && index == s.index;
    }

    @Override
    public int hashCode() {
        // Example: offset 2 and index 3 give 31 * 2 + 3 = 65.
        int result = offset;
        result = 31 * result + index;
        return result;
    }


    /**
     * Joins parts with ", ".
     */
    public static final class CommaJoiner {
        public final StringBuilder builder = new StringBuilder();

        /**
         * Appends {@code text}: the first part goes through {@link StringUtils#formatLeading},
         * every later one through {@link StringUtils#formatFollowing}.
         */
        public final void appendEncoded(String text) {
            Intrinsics.checkNotNullParameter(text, "text");
            // The first-part test is an empty builder. If formatLeading returns an empty string,
            // the next part is also treated as first and gets no comma.
            builder.append(builder.length() == 0 ? StringUtils.formatLeading(text) : ", " + StringUtils.formatFollowing(text));
        }

        /**
         * Appends {@code s} unchanged, except that the first part goes through {@link StringUtils#formatLeading}.
         */
        public final void appendRaw(String s) {
            builder.append(builder.length() == 0 ? StringUtils.formatLeading(s) : ", " + s);
        }

        @Override
        public String toString() {
            String s = builder.toString();
            Intrinsics.checkNotNullExpressionValue(s, "builder.toString()");
            return s;
        }
    }
}
