/*
 * Holds one page of a geo-object listing as five immutable values: a total item count, a per-page
 * count, a total page count, the page number and the object list, all read through the parent
 * type's getters. Callers fill the nested Builder with chained setters, and build() passes the
 * values to a concrete subclass constructor that fills the final fields. equals and hashCode walk
 * the same five fields in the same order (geoObjects, itemsTotal, itemsCountPerPage, page,
 * pagesCountTotal), so objects that compare equal also hash alike.
 */
package ru.pelraro.mailnews.arch.network.models;

import android.os.Parcelable;
import android.support.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;
import ru.pelraro.mailnews.arch.models.GeoObjectParcelable;

// Value class for GetGeoObjectsResponseWrapperParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_GetGeoObjectsResponseWrapperParcelable extends GetGeoObjectsResponseWrapperParcelable {

  /**
   * Every field is a boxed Integer or a List, so each may be null; nothing in this class rejects a
   * missing value.
   */
  private final Integer itemsTotal;
  private final Integer itemsCountPerPage;
  private final Integer pagesCountTotal;
  private final List<GeoObjectParcelable> geoObjects;
  private final Integer page;

  /**
   * Stores each argument as given, including the list reference, so later changes a caller makes
   * to that list show through getGeoObjects and change the equals and hashCode results.
   */
  $AutoValue_GetGeoObjectsResponseWrapperParcelable(Integer itemsTotal, Integer itemsCountPerPage, Integer pagesCountTotal, List<GeoObjectParcelable> geoObjects, Integer page) {
    this.itemsTotal = itemsTotal;
    this.itemsCountPerPage = itemsCountPerPage;
    this.pagesCountTotal = pagesCountTotal;
    this.geoObjects = geoObjects;
    this.page = page;
  }

  @Override
  public List<GeoObjectParcelable> getGeoObjects() {
    return geoObjects;
  }

  @Override
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  public Integer getItemsCountPerPage() {
    return itemsCountPerPage;
  }

  @Override
  public Integer getPage() {
    return page;
  }

  @Override
  public Integer getPagesCountTotal() {
    return pagesCountTotal;
  }

  @Override
  public String toString() {
    return "GetGeoObjectsResponseWrapperParcelable{"
        + "geoObjects=" + geoObjects + ", "
        + "itemsTotal=" + itemsTotal + ", "
        + "itemsCountPerPage=" + itemsCountPerPage + ", "
        + "page=" + page + ", "
        + "pagesCountTotal=" + pagesCountTotal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract parent type, so any object of that type can match, and a
    // null argument gives false because instanceof is false for null. A field matches when both
    // sides are null or when equals holds.
    if (o instanceof GetGeoObjectsResponseWrapperParcelable) {
      GetGeoObjectsResponseWrapperParcelable that = (GetGeoObjectsResponseWrapperParcelable) o;
      return (this.geoObjects == null ? that.getGeoObjects() == null : this.geoObjects.equals(that.getGeoObjects()))
          && (this.itemsTotal == null ? that.getItemsTotal() == null : this.itemsTotal.equals(that.getItemsTotal()))
          && (this.itemsCountPerPage == null ? that.getItemsCountPerPage() == null : this.itemsCountPerPage.equals(that.getItemsCountPerPage()))
          && (this.page == null ? that.getPage() == null : this.page.equals(that.getPage()))
          && (this.pagesCountTotal == null ? that.getPagesCountTotal() == null : this.pagesCountTotal.equals(that.getPagesCountTotal()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field multiplies by 1000003 and XORs in the field's hash, or 0
    // for null; int overflow wraps. An Integer hashes to its own value, so an itemsTotal of 7 XORs
    // 7 into h.
    int h = 1;
    h *= 1000003;
    h ^= (geoObjects == null) ? 0 : geoObjects.hashCode();
    h *= 1000003;
    h ^= (itemsTotal == null) ? 0 : itemsTotal.hashCode();
    h *= 1000003;
    h ^= (itemsCountPerPage == null) ? 0 : itemsCountPerPage.hashCode();
    h *= 1000003;
    h ^= (page == null) ? 0 : page.hashCode();
    h *= 1000003;
    h ^= (pagesCountTotal == null) ? 0 : pagesCountTotal.hashCode();
    return h;
  }

  static final class Builder implements GetGeoObjectsResponseWrapperParcelable.Builder {
    private List<GeoObjectParcelable> geoObjects;
    private Integer itemsTotal;
    private Integer itemsCountPerPage;
    private Integer page;
    private Integer pagesCountTotal;

    Builder() {
    }

    /**
     * Copies every value from an existing instance, so a builder made this way rebuilds an equal
     * object unless a setter changes something.
     */
    private Builder(GetGeoObjectsResponseWrapperParcelable source) {
      this.geoObjects = source.getGeoObjects();
      this.itemsTotal = source.getItemsTotal();
      this.itemsCountPerPage = source.getItemsCountPerPage();
      this.page = source.getPage();
      this.pagesCountTotal = source.getPagesCountTotal();
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable.Builder geoObjects(List<GeoObjectParcelable> val) {
      this.geoObjects = val;
      return this;
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable.Builder itemsTotal(Integer val) {
      this.itemsTotal = val;
      return this;
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable.Builder itemsCountPerPage(Integer val) {
      this.itemsCountPerPage = val;
      return this;
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable.Builder page(Integer val) {
      this.page = val;
      return this;
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable.Builder pagesCountTotal(Integer val) {
      this.pagesCountTotal = val;
      return this;
    }

    @Override
    public GetGeoObjectsResponseWrapperParcelable build() {
      // Arguments follow the constructor's order (itemsTotal, itemsCountPerPage, pagesCountTotal,
      // geoObjects, page), not the setters' order; three of them are Integer, so a swap among
      // those would still compile. No field is checked, so an unset value reaches the object as
      // null.
      return new AutoValue_GetGeoObjectsResponseWrapperParcelable(this.itemsTotal, this.itemsCountPerPage, this.pagesCountTotal, this.geoObjects, this.page);
    }
  }
}
