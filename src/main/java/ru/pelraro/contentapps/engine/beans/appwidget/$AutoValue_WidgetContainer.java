/*
 * Wraps one required JSON string as an immutable value whose equality, hash and text form depend
 * only on that string. WidgetContainerBuilder collects the string, and build() refuses to create
 * AutoValue_WidgetContainer while it is unset.
 */
package ru.pelraro.contentapps.engine.beans.appwidget;

abstract class $AutoValue_WidgetContainer extends WidgetContainer {

  private final String json;

  $AutoValue_WidgetContainer(
      String json) {
    if (json == null) {
      throw new NullPointerException("Null json");
    }
    this.json = json;
  }

  @Override
  public String getJson() {
    return json;
  }

  @Override
  public String toString() {
    return "WidgetContainer{"
        + "json=" + json
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof WidgetContainer) {
      WidgetContainer that = (WidgetContainer) o;
      return (this.json.equals(that.getJson()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= json.hashCode();
    return h;
  }

  /**
   * Setting json to null is accepted here and only rejected when build() is called.
   */
  static final class WidgetContainerBuilder implements WidgetContainer.Builder {
    private String json;

    WidgetContainerBuilder() {
    }

    WidgetContainerBuilder(WidgetContainer source) {
      this.json = source.getJson();
    }

    @Override
    public WidgetContainer.Builder json(String json) {
      this.json = json;
      return this;
    }

    @Override
    public WidgetContainer build() {
      // With json unset, build throws IllegalStateException with the message "Missing required
      // properties: json".
      String missing = "";
      if (this.json == null) {
        missing += " json";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_WidgetContainer(
          this.json);
    }
  }

}
