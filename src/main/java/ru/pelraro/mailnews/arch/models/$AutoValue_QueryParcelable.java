/*
 * Holds a search query string and an item count, both required non-null, and gives QueryParcelable
 * its getters, toString and field-by-field equals and hashCode. There is no builder, so the
 * constructor is the only place both values are set.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.google.auto.value.AutoValue;

// Value class for QueryParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_QueryParcelable extends QueryParcelable {

  private final String query;
  private final Integer itemsCount;

  $AutoValue_QueryParcelable(String query, Integer itemsCount) {
    if (query == null) {
      throw new NullPointerException("Null query");
    }
    this.query = query;
    if (itemsCount == null) {
      throw new NullPointerException("Null itemsCount");
    }
    this.itemsCount = itemsCount;
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public Integer getItemsCount() {
    return itemsCount;
  }

  @Override
  public String toString() {
    return "QueryParcelable{"
        + "query=" + query + ", "
        + "itemsCount=" + itemsCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof QueryParcelable) {
      QueryParcelable that = (QueryParcelable) o;
      return this.query.equals(that.getQuery())
          && this.itemsCount.equals(that.getItemsCount());
    }
    return false;
  }

  /**
   * Multiplies by 1000003 and XORs in each field's hash, query first. Reordering these steps would
   * change every hash value.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= query.hashCode();
    h *= 1000003;
    h ^= itemsCount.hashCode();
    return h;
  }
}
