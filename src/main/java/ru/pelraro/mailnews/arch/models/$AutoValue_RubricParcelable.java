/*
 * Holds one rubric and its sub-rubrics as an immutable value, with getters, toString, equals and
 * hashCode for RubricParcelable. Eight properties are required non-null: parentId, name,
 * feedEnabled, id, subRubrics, number, visibility and subscribed. Five may be null: shift, image,
 * nameRod, imageAction and current. The constructor, the Builder setters and build() all follow
 * that split, and equals and hashCode add null guards only for the nullable five. Because
 * subRubrics holds further RubricParcelable values, equality, hashing and toString descend through
 * the whole sub-rubric tree via the list's own methods.
 */
package ru.pelraro.mailnews.arch.models;

import android.os.Parcelable;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.ArrayList;
import java.util.List;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricEntity;
import ru.pelraro.mailnews.arch.storage.room.entities.RubricWithSubRubricsEntity;

// Value class for RubricParcelable: what AutoValue generates for it, written out.
abstract class $AutoValue_RubricParcelable extends RubricParcelable {

  /**
   * Fields follow the constructor's parameter order. Getters, toString, equals and hashCode use
   * another order starting at image; that order fixes the printed text and the hash value.
   */
  private final Long parentId;
  private final Integer shift;
  private final String name;
  private final String image;
  private final String nameRod;
  private final Integer feedEnabled;
  private final String imageAction;
  private final Long id;
  /**
   * The list object passed in is kept as given; its elements are themselves RubricParcelable
   * values, which makes the data a tree.
   */
  private final List<RubricParcelable> subRubrics;
  private final Integer number;
  private final Boolean visibility;
  private final Integer current;
  private final Boolean subscribed;

  /**
   * Nullable parameters are stored without a check. Required ones throw NullPointerException
   * naming the first null in parameter order, so with both parentId and name null the message is
   * "Null parentId".
   */
  $AutoValue_RubricParcelable(Long parentId, Integer shift, String name, String image, String nameRod, Integer feedEnabled, String imageAction, Long id, List<RubricParcelable> subRubrics, Integer number, Boolean visibility, Integer current, Boolean subscribed) {
    if (parentId == null) {
      throw new NullPointerException("Null parentId");
    }
    this.parentId = parentId;
    this.shift = shift;
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    this.image = image;
    this.nameRod = nameRod;
    if (feedEnabled == null) {
      throw new NullPointerException("Null feedEnabled");
    }
    this.feedEnabled = feedEnabled;
    this.imageAction = imageAction;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (subRubrics == null) {
      throw new NullPointerException("Null subRubrics");
    }
    this.subRubrics = subRubrics;
    if (number == null) {
      throw new NullPointerException("Null number");
    }
    this.number = number;
    if (visibility == null) {
      throw new NullPointerException("Null visibility");
    }
    this.visibility = visibility;
    this.current = current;
    if (subscribed == null) {
      throw new NullPointerException("Null subscribed");
    }
    this.subscribed = subscribed;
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
  public Integer getFeedEnabled() {
    return feedEnabled;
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
  public String getNameRod() {
    return nameRod;
  }

  @Override
  public List<RubricParcelable> getSubRubrics() {
    return subRubrics;
  }

  @Override
  public Boolean getVisibility() {
    return visibility;
  }

  @Override
  public Integer getNumber() {
    return number;
  }

  @Override
  public Integer getCurrent() {
    return current;
  }

  @Override
  public Boolean getSubscribed() {
    return subscribed;
  }

  @Override
  public Long getParentId() {
    return parentId;
  }

  @Override
  public Integer getShift() {
    return shift;
  }

  /**
   * Nested sub-rubrics are printed through the list's toString, so a deep tree produces a long
   * string containing every descendant.
   */
  @Override
  public String toString() {
    return "RubricParcelable{"
        + "image=" + image + ", "
        + "imageAction=" + imageAction + ", "
        + "feedEnabled=" + feedEnabled + ", "
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "nameRod=" + nameRod + ", "
        + "subRubrics=" + subRubrics + ", "
        + "visibility=" + visibility + ", "
        + "number=" + number + ", "
        + "current=" + current + ", "
        + "subscribed=" + subscribed + ", "
        + "parentId=" + parentId + ", "
        + "shift=" + shift
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof RubricParcelable) {
      RubricParcelable that = (RubricParcelable) o;
      // Nullable properties count as equal when both sides are null and are otherwise compared
      // with equals; required ones call equals directly because this side is never null.
      return (this.image == null ? that.getImage() == null : this.image.equals(that.getImage()))
          && (this.imageAction == null ? that.getImageAction() == null : this.imageAction.equals(that.getImageAction()))
          && this.feedEnabled.equals(that.getFeedEnabled())
          && this.id.equals(that.getId())
          && this.name.equals(that.getName())
          && (this.nameRod == null ? that.getNameRod() == null : this.nameRod.equals(that.getNameRod()))
          && this.subRubrics.equals(that.getSubRubrics())
          && this.visibility.equals(that.getVisibility())
          && this.number.equals(that.getNumber())
          && (this.current == null ? that.getCurrent() == null : this.current.equals(that.getCurrent()))
          && this.subscribed.equals(that.getSubscribed())
          && this.parentId.equals(that.getParentId())
          && (this.shift == null ? that.getShift() == null : this.shift.equals(that.getShift()));
    }
    return false;
  }

  /**
   * Each step multiplies by 1000003 and then XORs in the property's hash, in the same order as
   * equals. A null optional property contributes 0, so rubrics that are equal under equals always
   * hash alike. subRubrics.hashCode() recurses into every sub-rubric's hashCode.
   */
  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (image == null) ? 0 : image.hashCode();
    h *= 1000003;
    h ^= (imageAction == null) ? 0 : imageAction.hashCode();
    h *= 1000003;
    h ^= feedEnabled.hashCode();
    h *= 1000003;
    h ^= id.hashCode();
    h *= 1000003;
    h ^= name.hashCode();
    h *= 1000003;
    h ^= (nameRod == null) ? 0 : nameRod.hashCode();
    h *= 1000003;
    h ^= subRubrics.hashCode();
    h *= 1000003;
    h ^= visibility.hashCode();
    h *= 1000003;
    h ^= number.hashCode();
    h *= 1000003;
    h ^= (current == null) ? 0 : current.hashCode();
    h *= 1000003;
    h ^= subscribed.hashCode();
    h *= 1000003;
    h ^= parentId.hashCode();
    h *= 1000003;
    h ^= (shift == null) ? 0 : shift.hashCode();
    return h;
  }

  /**
   * Unlike the required setters, the setters for optional properties accept null, so calling
   * image(null) clears a value copied from an existing rubric.
   */
  static final class Builder implements RubricParcelable.Builder {
    private String image;
    private String imageAction;
    private Integer feedEnabled;
    private Long id;
    private String name;
    private String nameRod;
    private List<RubricParcelable> subRubrics;
    private Boolean visibility;
    private Integer number;
    private Integer current;
    private Boolean subscribed;
    private Long parentId;
    private Integer shift;

    Builder() {
    }

    /**
     * Copies every property from an existing rubric through its getters, sharing the same
     * subRubrics list object, so a modified copy can be built.
     */
    private Builder(RubricParcelable source) {
      this.image = source.getImage();
      this.imageAction = source.getImageAction();
      this.feedEnabled = source.getFeedEnabled();
      this.id = source.getId();
      this.name = source.getName();
      this.nameRod = source.getNameRod();
      this.subRubrics = source.getSubRubrics();
      this.visibility = source.getVisibility();
      this.number = source.getNumber();
      this.current = source.getCurrent();
      this.subscribed = source.getSubscribed();
      this.parentId = source.getParentId();
      this.shift = source.getShift();
    }

    @Override
    public RubricParcelable.Builder image(String s) {
      this.image = s;
      return this;
    }

    @Override
    public RubricParcelable.Builder imageAction(String s) {
      this.imageAction = s;
      return this;
    }

    @Override
    public RubricParcelable.Builder feedEnabled(Integer i) {
      if (i == null) {
        throw new NullPointerException("Null feedEnabled");
      }
      this.feedEnabled = i;
      return this;
    }

    @Override
    public RubricParcelable.Builder id(Long i) {
      if (i == null) {
        throw new NullPointerException("Null id");
      }
      this.id = i;
      return this;
    }

    @Override
    public RubricParcelable.Builder name(String s) {
      if (s == null) {
        throw new NullPointerException("Null name");
      }
      this.name = s;
      return this;
    }

    @Override
    public RubricParcelable.Builder nameRod(String s) {
      this.nameRod = s;
      return this;
    }

    @Override
    public RubricParcelable.Builder subRubrics(List<RubricParcelable> rubricParcelableList) {
      if (rubricParcelableList == null) {
        throw new NullPointerException("Null subRubrics");
      }
      this.subRubrics = rubricParcelableList;
      return this;
    }

    @Override
    public RubricParcelable.Builder visibility(Boolean b) {
      if (b == null) {
        throw new NullPointerException("Null visibility");
      }
      this.visibility = b;
      return this;
    }

    @Override
    public RubricParcelable.Builder number(Integer i) {
      if (i == null) {
        throw new NullPointerException("Null number");
      }
      this.number = i;
      return this;
    }

    @Override
    public RubricParcelable.Builder current(Integer i) {
      this.current = i;
      return this;
    }

    @Override
    public RubricParcelable.Builder subscribed(Boolean b) {
      if (b == null) {
        throw new NullPointerException("Null subscribed");
      }
      this.subscribed = b;
      return this;
    }

    @Override
    public RubricParcelable.Builder parentId(Long l) {
      if (l == null) {
        throw new NullPointerException("Null parentId");
      }
      this.parentId = l;
      return this;
    }

    @Override
    public RubricParcelable.Builder shift(Integer i) {
      this.shift = i;
      return this;
    }

    @Override
    public RubricParcelable build() {
      // Only the eight required properties are checked here; optional ones left unset simply stay
      // null in the built rubric. Names accumulate with leading spaces, giving for example
      // "Missing required properties: id name" when both were never set.
      String missing = "";
      if (this.feedEnabled == null) {
        missing += " feedEnabled";
      }
      if (this.id == null) {
        missing += " id";
      }
      if (this.name == null) {
        missing += " name";
      }
      if (this.subRubrics == null) {
        missing += " subRubrics";
      }
      if (this.visibility == null) {
        missing += " visibility";
      }
      if (this.number == null) {
        missing += " number";
      }
      if (this.subscribed == null) {
        missing += " subscribed";
      }
      if (this.parentId == null) {
        missing += " parentId";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Argument order must follow the constructor, which begins with parentId and shift rather
      // than the builder's field order. name, image, nameRod and imageAction are all Strings, and
      // shift, feedEnabled, number and current are all Integers, so a misordered call would still
      // compile.
      return new AutoValue_RubricParcelable(this.parentId, this.shift, this.name, this.image, this.nameRod, this.feedEnabled, this.imageAction, this.id, this.subRubrics, this.number, this.visibility, this.current, this.subscribed);
    }
  }
}
