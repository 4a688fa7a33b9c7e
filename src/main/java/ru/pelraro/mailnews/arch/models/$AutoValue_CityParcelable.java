/*
 * Holds a city's name with its own id and the ids of its country and state, all required and
 * non-null. The constructor takes name, id, countryId and stateId in that order, while toString,
 * equals, hashCode and the builder use countryId, id, name, stateId. build converts between the
 * two orders, so any change to the properties must keep both in step.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;

// Value class for CityParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_CityParcelable extends CityParcelable {

  private final String name;
  /**
   * The ids are boxed Longs and are compared with equals, never with ==, which would compare the
   * boxes rather than the numbers.
   */
  private final Long id;
  private final Long countryId;
  private final Long stateId;

  $AutoValue_CityParcelable(String name, Long id, Long countryId, Long stateId) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (countryId == null) {
      throw new NullPointerException("Null countryId");
    }
    this.countryId = countryId;
    if (stateId == null) {
      throw new NullPointerException("Null stateId");
    }
    this.stateId = stateId;
  }

  @Override
  public Long getCountryId() {
    return countryId;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public Long getStateId() {
    return stateId;
  }

  @Override
  public String toString() {
    // Properties print in the builder's order, not the constructor's, starting with countryId.
    return "CityParcelable{"
        + "countryId=" + countryId + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "stateId=" + stateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof CityParcelable) {
      CityParcelable that = (CityParcelable) o;
      return this.countryId.equals(that.getCountryId())
          && this.id.equals(that.getId())
          && this.name.equals(that.getName())
          && this.stateId.equals(that.getStateId());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash follows the same order as equals; reordering the rounds would change every city's
    // hash.
    int h = 1;
    h *= 1000003;
    h ^= countryId.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= stateId.hashCode();
    return h;
  }

  static final class Builder implements CityParcelable.Builder {
    private Long countryId;
    private Long id;
    private String name;
    private Long stateId;

    Builder() {
    }

    private Builder(CityParcelable source) {
      this.countryId = source.getCountryId();
      this.id = source.getId();
      this.name = source.getName();
      this.stateId = source.getStateId();
    }

    @Override
    public CityParcelable.Builder countryId(Long countryId) {
      if (countryId == null) {
        throw new NullPointerException("Null countryId");
      }
      this.countryId = countryId;
      return this;
    }

    @Override
    public CityParcelable.Builder id(Long id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public CityParcelable.Builder name(String name) {
      if (name == null) {
        throw new NullPointerException("Null name");
      }
      this.name = name;
      return this;
    }

    @Override
    public CityParcelable.Builder stateId(Long stateId) {
      if (stateId == null) {
        throw new NullPointerException("Null stateId");
      }
      this.stateId = stateId;
      return this;
    }

    @Override
    public CityParcelable build() {
      // With only name set the message reads "Missing required properties: countryId id stateId".
      String missing = "";
      if (this.countryId == null) {
        missing += " countryId";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.stateId == null) {
        missing += " stateId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // The values are reordered here into the constructor's order, name, id, countryId, stateId;
      // since all three ids are Long, passing them in the builder's field order would still
      // compile but put the country id into id.
      return new AutoValue_CityParcelable(this.name, this.id, this.countryId, this.stateId);
    }
  }
}
