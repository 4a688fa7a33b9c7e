/*
 * Pairs a city search text with a requested item count as an immutable value, with no builder and
 * no JSON mapping. The constructor rejects a null query but accepts any itemsCount, including zero
 * or negative numbers.
 */
package ru.pelraro.mailnews.arch.network.models;

final class AutoValue_SearchCityQuery extends SearchCityQuery {

  private final String query;

  private final int itemsCount;

  AutoValue_SearchCityQuery(
      String query,
      int itemsCount) {
    if (query == null) {
      throw new NullPointerException("Null query");
    }
    this.query = query;
    this.itemsCount = itemsCount;
  }

  @Override
  public String getQuery() {
    return query;
  }

  @Override
  public int getItemsCount() {
    return itemsCount;
  }

  @Override
  public String toString() {
    return "SearchCityQuery{"
        + "query=" + query + ", "
        + "itemsCount=" + itemsCount
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof SearchCityQuery) {
      SearchCityQuery that = (SearchCityQuery) o;
      // query is known non-null from the constructor, so it can be dereferenced directly.
      return (this.query.equals(that.getQuery()))
           && (this.itemsCount == that.getItemsCount());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.query.hashCode();
    h$ *= 1000003;
    // itemsCount is a primitive int and is XORed in as its plain value.
    h$ ^= this.itemsCount;
    return h$;
  }

}
