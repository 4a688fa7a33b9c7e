/*
 * Immutable rubric record with thirteen properties, of which only id is required; every other
 * property, including the nested subRubrics list, may be null. Instances come from the
 * package-private constructor or from the nested Builder, which collects values through chained
 * setters, reports them back through its getters and checks on build() that id was set. equals and
 * hashCode treat two nulls as equal and compare values otherwise, reading the other side through
 * Rubric getters so that any Rubric implementation can match. Because subRubrics holds Rubric
 * values, equality and hashing reach into the nested rubrics through the list's own equals and
 * hashCode.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricRecord;
import ru.pelraro.mailnews.arch.utils.Constants;

// Value class for Rubric: what AutoValue generates for it, written out.
final class AutoValue_Rubric extends Rubric {

  private final Integer current;
  private final Integer feedEnabled;
  private final Long id;
  private final String image;
  private final String imageAction;
  private final String name;
  private final String nameRod;
  private final Integer number;
  private final Long parentId;
  private final Integer shift;
  /**
   * The list is stored as given, with no copy, so a caller that later changes it also changes what
   * this rubric reports and its hash code.
   */
  private final List<Rubric> subRubrics;
  private final Boolean subscribed;
  private final Boolean visibility;

  AutoValue_Rubric(Integer current, Integer feedEnabled, Long id, String image, String imageAction, String name, String nameRod, Integer number, Long parentId, Integer shift, List<Rubric> subRubrics, Boolean subscribed, Boolean visibility) {
    this.current = current;
    this.feedEnabled = feedEnabled;
    // id is the only property checked here; the rest are stored as passed, nulls included.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.image = image;
    this.imageAction = imageAction;
    this.name = name;
    this.nameRod = nameRod;
    this.number = number;
    this.parentId = parentId;
    this.shift = shift;
    this.subRubrics = subRubrics;
    this.subscribed = subscribed;
    this.visibility = visibility;
  }

  @Override
  public Integer getCurrent() {
    return current;
  }

  @Override
  public Integer getFeedEnabled() {
    return feedEnabled;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getImage() {
    return image;
  }

  @Override
  public String getImageAction() {
    return imageAction;
  }

  @Override
  public String getName() {
    return name;
  }

  @Override
  public String getNameRod() {
    return nameRod;
  }

  @Override
  public Integer getNumber() {
    return number;
  }

  @Override
  public Long getParentId() {
    return parentId;
  }

  @Override
  public Integer getShift() {
    return shift;
  }

  @Override
  public List<Rubric> getSubRubrics() {
    // Returns the stored list reference rather than a copy, which is the same object that equals
    // and hashCode use.
    return subRubrics;
  }

  @Override
  public Boolean getSubscribed() {
    return subscribed;
  }

  @Override
  public Boolean getVisibility() {
    return visibility;
  }

  @Override
  public String toString() {
    return "Rubric{"
        + "current=" + current + ", "
        + "feedEnabled=" + feedEnabled + ", "
        + "id=" + id + ", "
        + "image=" + image + ", "
        + "imageAction=" + imageAction + ", "
        + "name=" + name + ", "
        + "nameRod=" + nameRod + ", "
        + "number=" + number + ", "
        + "parentId=" + parentId + ", "
        + "shift=" + shift + ", "
        + "subRubrics=" + subRubrics + ", "
        + "subscribed=" + subscribed + ", "
        + "visibility=" + visibility
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Rubric) {
      Rubric that = (Rubric) o;
      // Each nullable property is compared null-safely: null on both sides counts as equal, and
      // null on one side fails the match. id is compared directly because the constructor
      // guarantees it is non-null. For example, two rubrics with id 7 and a null name on both
      // sides are equal if the remaining properties also match.
      return (this.current == null ? that.getCurrent() == null : this.current.equals(that.getCurrent()))
          && (this.feedEnabled == null ? that.getFeedEnabled() == null : this.feedEnabled.equals(that.getFeedEnabled()))
          && this.id.equals(that.getId())
          && (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
          && (this.imageAction == null ? that.getImageAction() == null : this.imageAction.equals(that.getImageAction()))
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.nameRod == null ? that.getNameRod() == null : this.nameRod.equals(that.getNameRod()))
          && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()))
          && (this.parentId == null ? that.getParentId() == null : this.parentId.equals(that.getParentId()))
          && (this.shift == null ? that.getShift() == null : this.shift.equals(that.getShift()))
          && (this.subRubrics == null ? that.getSubRubrics() == null : this.subRubrics.equals(that.getSubRubrics()))
          && (this.subscribed == null ? that.getSubscribed() == null : this.subscribed.equals(that.getSubscribed()))
          && (this.visibility == null ? that.getVisibility() == null : this.visibility.equals(that.getVisibility()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // A null property contributes 0, which agrees with equals treating two nulls as equal, so
    // equal rubrics always produce the same hash.
    h ^= (current == null) ? 0 : current.hashCode();
    h *= 1000003;
    h ^= (feedEnabled == null) ? 0 : feedEnabled.hashCode();
    h *= 1000003;
    // No null check is needed here because the constructor rejects a null id.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (imageAction == null) ? 0 : imageAction.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (nameRod == null) ? 0 : nameRod.hashCode();
    h *= 1000003;
    h ^= (number == null) ? 0 : number.hashCode();
    h *= 1000003;
    h ^= (parentId == null) ? 0 : parentId.hashCode();
    h *= 1000003;
    h ^= (shift == null) ? 0 : shift.hashCode();
    h *= 1000003;
    // The list's hashCode covers its elements, so hashing a rubric also hashes every nested
    // sub-rubric.
    h ^= (subRubrics == null) ? 0 : subRubrics.hashCode();
    h *= 1000003;
    h ^= (subscribed == null) ? 0 : subscribed.hashCode();
    h *= 1000003;
    h ^= (visibility == null) ? 0 : visibility.hashCode();
    return h;
  }

  /**
   * Mutable collector for Rubric properties. Setters return the same builder for chaining and may
   * be called any number of times, with the last value winning.
   */
  static final class Builder implements Rubric.Builder {
    private Integer current;
    private Integer feedEnabled;
    private Long id;
    private String image;
    private String imageAction;
    private String name;
    private String nameRod;
    private Integer number;
    private Long parentId;
    private Integer shift;
    private List<Rubric> subRubrics;
    private Boolean subscribed;
    private Boolean visibility;

    Builder() {
    }

    /**
     * Copies all thirteen properties from an existing rubric, so calling build() without further
     * changes yields a rubric equal to source. The subRubrics list reference is shared, not
     * copied.
     */
    private Builder(Rubric source) {
      this.current = source.getCurrent();
      this.feedEnabled = source.getFeedEnabled();
      this.id = source.getId();
      this.image = source.getImage();
      this.imageAction = source.getImageAction();
      this.name = source.getName();
      this.nameRod = source.getNameRod();
      this.number = source.getNumber();
      this.parentId = source.getParentId();
      this.shift = source.getShift();
      this.subRubrics = source.getSubRubrics();
      this.subscribed = source.getSubscribed();
      this.visibility = source.getVisibility();
    }

    @Override
    public Rubric.Builder current(Integer current) {
      // The optional setters accept null, which clears a value that was set earlier.
      this.current = current;
      return this;
    }

    @Override
    public Rubric.Builder feedEnabled(Integer feedEnabled) {
      this.feedEnabled = feedEnabled;
      return this;
    }

    @Override
    public Rubric.Builder id(Long id) {
      // Fails at the call rather than at build(), so a null id is reported where it was passed.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public Rubric.Builder image(String image) {
      this.image = image;
      return this;
    }

    @Override
    public Rubric.Builder imageAction(String imageAction) {
      this.imageAction = imageAction;
      return this;
    }

    @Override
    public Rubric.Builder name(String name) {
      this.name = name;
      return this;
    }

    @Override
    public Rubric.Builder nameRod(String nameRod) {
      this.nameRod = nameRod;
      return this;
    }

    @Override
    public Rubric.Builder number(Integer number) {
      this.number = number;
      return this;
    }

    @Override
    public Rubric.Builder parentId(Long parentId) {
      this.parentId = parentId;
      return this;
    }

    @Override
    public Rubric.Builder shift(Integer shift) {
      this.shift = shift;
      return this;
    }

    @Override
    public Rubric.Builder subRubrics(List<Rubric> subRubrics) {
      this.subRubrics = subRubrics;
      return this;
    }

    @Override
    public Rubric.Builder subscribed(Boolean subscribed) {
      this.subscribed = subscribed;
      return this;
    }

    @Override
    public Rubric.Builder visibility(Boolean visibility) {
      this.visibility = visibility;
      return this;
    }

    @Override
    public Integer getCurrent() {
      return this.current;
    }

    @Override
    public Integer getFeedEnabled() {
      return this.feedEnabled;
    }

    @Override
    public Long getId() {
      // The other getters return null for unset values, but reading id before it is set throws,
      // because id has no valid null state.
      if (this.id == null) {
        throw new IllegalStateException("Property \"id\" has not been set");
      }
      return this.id;
    }

    @Override
    public String getImage() {
      return this.image;
    }

    @Override
    public String getImageAction() {
      return this.imageAction;
    }

    @Override
    public String getName() {
      return this.name;
    }

    @Override
    public String getNameRod() {
      return this.nameRod;
    }

    @Override
    public Integer getNumber() {
      return this.number;
    }

    @Override
    public Long getParentId() {
      return this.parentId;
    }

    @Override
    public Integer getShift() {
      return this.shift;
    }

    @Override
    public List<Rubric> getSubRubrics() {
      return this.subRubrics;
    }

    @Override
    public Boolean getSubscribed() {
      return this.subscribed;
    }

    @Override
    public Boolean getVisibility() {
      return this.visibility;
    }

    @Override
    public Rubric build() {
      // Builds the list of unset required properties. Only id is required, so the only possible
      // message is "Missing required properties: id".
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Passes the builder's current values, so later setter calls on this builder do not affect
      // the built rubric, although the subRubrics list object is still shared.
      return new AutoValue_Rubric(this.current, this.feedEnabled, this.id, this.image, this.imageAction, this.name, this.nameRod, this.number, this.parentId, this.shift, this.subRubrics, this.subscribed, this.visibility);
    }
  }
}
