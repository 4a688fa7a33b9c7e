/*
 * Immutable content record with state, id, type, url and rubric, all required. Unlike the
 * builder-based models, it validates in its package-visible constructor, throwing
 * NullPointerException that names the null argument. That lets equals and hashCode dereference
 * every field directly.
 */
package ru.pelraro.mailnews.arch.models;

final class AutoValue_ContentObject extends ContentObject {

  private final Boolean state;

  private final Long id;

  private final String type;

  private final String url;

  private final Rubric rubric;

  /**
   * Checks run in parameter order, and each field is assigned right after its check, so with both
   * state and url null the message is "Null state".
   */
  AutoValue_ContentObject(
      Boolean state,
      Long id,
      String type,
      String url,
      Rubric rubric) {
    if (state == null) {
      throw new NullPointerException("Null state");
    }
    this.state = state;
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
    if (url == null) {
      throw new NullPointerException("Null url");
    }
    this.url = url;
    if (rubric == null) {
      throw new NullPointerException("Null rubric");
    }
    this.rubric = rubric;
  }

  @Override
  public Boolean getState() {
    return state;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public String getType() {
    return type;
  }

  @Override
  public String getUrl() {
    return url;
  }

  @Override
  public Rubric getRubric() {
    return rubric;
  }

  @Override
  public String toString() {
    return "ContentObject{"
        + "state=" + state + ", "
        + "id=" + id + ", "
        + "type=" + type + ", "
        + "url=" + url + ", "
        + "rubric=" + rubric
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ContentObject) {
      ContentObject that = (ContentObject) o;
      // Works against any ContentObject through its getters; state is compared with
      // Boolean.equals, so any two true values match regardless of identity.
      return (this.state.equals(that.getState()))
           && (this.id.equals(that.getId()))
           && (this.type.equals(that.getType()))
           && (this.url.equals(that.getUrl()))
           && (this.rubric.equals(that.getRubric()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Same fold as the other models: start at 1, then multiply by 1000003 and XOR each field hash
    // in order: state, id, type, url, rubric.
    int h = 1;
    h *= 1000003;
    h ^= this.state.hashCode();
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.type.hashCode();
    h *= 1000003;
    h ^= this.url.hashCode();
    h *= 1000003;
    h ^= this.rubric.hashCode();
    return h;
  }

}
