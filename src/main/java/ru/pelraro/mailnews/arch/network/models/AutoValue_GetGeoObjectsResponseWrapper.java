/*
 * Carries one page of geo objects together with the paging counters returned with it, as an
 * immutable value whose five properties are all non-null. The nested Builder takes each value
 * through a setter that rejects null. build() refuses to construct until all five are set, which
 * lets equals, hashCode and toString touch the fields directly. The getters map the JSON keys
 * result, perpage, items_total, page and pages_total onto these properties for Jackson.
 */
package ru.pelraro.mailnews.arch.network.models;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * AutoValue implementation for
 * {@link ru.pelraro.mailnews.arch.network.models.GetGeoObjectsResponseWrapper}.
 */
final class AutoValue_GetGeoObjectsResponseWrapper extends GetGeoObjectsResponseWrapper {
  private final Integer itemsTotal;

  private final Integer itemsCountPerPage;

  private final Integer pagesCountTotal;

  /**
   * Held as the list passed to geoObjects(...), with no copy taken here, so later changes to that
   * list show through this object.
   */
  private final List<GeoObject> geoObjects;

  private final Integer page;

  /**
   * Matches any GetGeoObjectsResponseWrapper through its getters. The lists must hold equal
   * elements in the same order.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof GetGeoObjectsResponseWrapper) {
      GetGeoObjectsResponseWrapper that = (GetGeoObjectsResponseWrapper) o;
      return (this.itemsTotal.equals(that.getItemsTotal()))
           && (this.itemsCountPerPage.equals(that.getItemsCountPerPage()))
           && (this.pagesCountTotal.equals(that.getPagesCountTotal()))
           && (this.geoObjects.equals(that.getGeoObjects()))
           && (this.page.equals(that.getPage()));
    }
    return false;
  }

  /**
   * The objects themselves arrive under the JSON key result, not geo_objects.
   */
  @Override
  @JsonProperty(value = "result")
  public List<GeoObject> getGeoObjects() {
    return geoObjects;
  }

  @Override
  @JsonProperty(value = "perpage")
  public Integer getItemsCountPerPage() {
    return itemsCountPerPage;
  }

  @Override
  @JsonProperty(value = "items_total")
  public Integer getItemsTotal() {
    return itemsTotal;
  }

  @Override
  @JsonProperty(value = "page")
  public Integer getPage() {
    return page;
  }

  /**
   * The paging counters are stored as given. Nothing here checks that page stays within
   * pages_total or that the list size fits perpage.
   */
  @Override
  @JsonProperty(value = "pages_total")
  public Integer getPagesCountTotal() {
    return pagesCountTotal;
  }

  /**
   * Uses the same multiply-by-1000003-then-XOR scheme over the five fields in declaration order.
   * For example, the first step gives 1000003 ^ itemsTotal.hashCode().
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= itemsTotal.hashCode();
    h *= 1000003;
    h ^= itemsCountPerPage.hashCode();
    h *= 1000003;
    h ^= pagesCountTotal.hashCode();
    h *= 1000003;
    h ^= geoObjects.hashCode();
    h *= 1000003;
    h ^= page.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "GetGeoObjectsResponseWrapper{"
        + "itemsTotal=" + itemsTotal + ", "
        + "itemsCountPerPage=" + itemsCountPerPage + ", "
        + "pagesCountTotal=" + pagesCountTotal + ", "
        + "geoObjects=" + geoObjects + ", "
        + "page=" + page
        + "}";
  }

  /**
   * Four Integer parameters share types with their neighbours, so a swapped argument in build()
   * would still compile. Keep the order itemsTotal, itemsCountPerPage, pagesCountTotal,
   * geoObjects, page.
   */
  private AutoValue_GetGeoObjectsResponseWrapper(
      Integer itemsTotal,
      Integer itemsCountPerPage,
      Integer pagesCountTotal,
      List<GeoObject> geoObjects,
      Integer page) {
    this.itemsTotal = itemsTotal;
    this.itemsCountPerPage = itemsCountPerPage;
    this.pagesCountTotal = pagesCountTotal;
    this.geoObjects = geoObjects;
    this.page = page;
  }

  static final class Builder implements GetGeoObjectsResponseWrapper.Builder {
    private Integer itemsTotal;
    private Integer itemsCountPerPage;
    private Integer pagesCountTotal;
    private List<GeoObject> geoObjects;
    private Integer page;
    @Override
    public GetGeoObjectsResponseWrapper.Builder itemsTotal(Integer itemsTotal) {
      if (itemsTotal == null) {
        throw new NullPointerException("Null itemsTotal");
      }
      this.itemsTotal = itemsTotal;
      return this;
    }
    @Override
    public GetGeoObjectsResponseWrapper.Builder itemsCountPerPage(Integer itemsCountPerPage) {
      if (itemsCountPerPage == null) {
        throw new NullPointerException("Null itemsCountPerPage");
      }
      this.itemsCountPerPage = itemsCountPerPage;
      return this;
    }
    @Override
    public GetGeoObjectsResponseWrapper.Builder pagesCountTotal(Integer pagesCountTotal) {
      if (pagesCountTotal == null) {
        throw new NullPointerException("Null pagesCountTotal");
      }
      this.pagesCountTotal = pagesCountTotal;
      return this;
    }
    @Override
    public GetGeoObjectsResponseWrapper.Builder geoObjects(List<GeoObject> geoObjects) {
      if (geoObjects == null) {
        throw new NullPointerException("Null geoObjects");
      }
      this.geoObjects = geoObjects;
      return this;
    }
    @Override
    public GetGeoObjectsResponseWrapper.Builder page(Integer page) {
      if (page == null) {
        throw new NullPointerException("Null page");
      }
      this.page = page;
      return this;
    }
    /**
     * Every check runs before throwing, so the message lists each unset property. If only page is
     * missing, it reads "Missing required properties: page". Any non-null Integer passes,
     * including zero or negative values.
     */
    @Override
    public GetGeoObjectsResponseWrapper build() {
      String missing = "";
      if (this.itemsTotal == null) {
        missing += " itemsTotal";
      }
      if (this.itemsCountPerPage == null) {
        missing += " itemsCountPerPage";
      }
      if (this.pagesCountTotal == null) {
        missing += " pagesCountTotal";
      }
      if (this.geoObjects == null) {
        missing += " geoObjects";
      }
      if (this.page == null) {
        missing += " page";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_GetGeoObjectsResponseWrapper(
          this.itemsTotal,
          this.itemsCountPerPage,
          this.pagesCountTotal,
          this.geoObjects,
          this.page);
    }
  }

}
