/*
 * Holds one badge click identified by the integer from JSON key badge_id, which Gson fills;
 * equality, hashing and the text form all derive from that id.
 */
package app.model;

import com.google.gson.annotations.SerializedName;

public final class TypeBadgesItem implements TypeClick.ClickItemContract {
    @SerializedName("badge_id")
    private int badgeId;

    @Override
    public boolean equals( Object obj ) {
        boolean equals;
        if (this == obj) equals = true;
        else if ( !(obj instanceof TypeBadgesItem) ) equals = false;
        else {
          TypeBadgesItem other = (TypeBadgesItem) obj;
          // Two items are equal when their badge ids match, so items with id 7 are
          // interchangeable.
          equals = this.badgeId == other.badgeId;
        }
        return equals;
    }

    @Override
    public int hashCode() {
      // Returning the id keeps hashCode consistent with equals.
      return this.badgeId;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("TypeBadgesItem(badgeId=").append(this.badgeId).append(')');
        return builder.toString();
    }
}
