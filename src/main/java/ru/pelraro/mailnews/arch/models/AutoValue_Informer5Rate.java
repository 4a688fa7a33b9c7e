/*
 * Groups three required currency lists, main, secondary and extra, into one immutable value. Each
 * must be non-null in the constructor and in the matching Builder setter, and build() lists every
 * property left unset. Equality and hashing compare the three lists in order. The lists are stored
 * by reference, so their contents are not protected by this class.
 */
package ru.pelraro.mailnews.arch.models;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.databind.annotation.JsonDeserialize;
import com.google.auto.value.AutoValue;
import java.util.List;

// Value class for Informer5Rate: what AutoValue generates for it, written out.
final class AutoValue_Informer5Rate extends Informer5Rate {

  private final List<Currency> main;
  private final List<Currency> secondary;
  private final List<Currency> extra;

  /**
   * Each argument is checked before it is assigned. The first null in the order main, secondary,
   * extra aborts construction with its name in the message.
   */
  AutoValue_Informer5Rate(List<Currency> main, List<Currency> secondary, List<Currency> extra) {
    if (main == null) {
      throw new NullPointerException("Null main");
    }
    this.main = main;
    if (secondary == null) {
      throw new NullPointerException("Null secondary");
    }
    this.secondary = secondary;
    if (extra == null) {
      throw new NullPointerException("Null extra");
    }
    this.extra = extra;
  }

  @Override
  public List<Currency> getMain() {
    return main;
  }

  @Override
  public List<Currency> getSecondary() {
    return secondary;
  }

  @Override
  public List<Currency> getExtra() {
    return extra;
  }

  @Override
  public String toString() {
    return "Informer5Rate{"
        + "main=" + main + ", "
        + "secondary=" + secondary + ", "
        + "extra=" + extra
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof Informer5Rate) {
      Informer5Rate that = (Informer5Rate) o;
      // No null checks are needed here because the constructor guarantees all three lists. Each
      // list's equals compares elements in order.
      return this.main.equals(that.getMain())
          && this.secondary.equals(that.getSecondary())
          && this.extra.equals(that.getExtra());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each list's hash is mixed in with a multiply by 1000003 and an XOR. Moving the same
    // currencies from main to secondary changes the result.
    int h = 1;
    h *= 1000003;
    h ^= main.hashCode();
    h *= 1000003;
    h ^= secondary.hashCode();
    h *= 1000003;
    h ^= extra.hashCode();
    return h;
  }

  /**
   * The setters share a parameter name but each writes its own field. Every one rejects null
   * immediately and returns this.
   */
  static final class Builder implements Informer5Rate.Builder {
    private List<Currency> main;
    private List<Currency> secondary;
    private List<Currency> extra;

    Builder() {
    }

    private Builder(Informer5Rate source) {
      this.main = source.getMain();
      this.secondary = source.getSecondary();
      this.extra = source.getExtra();
    }

    @Override
    public Informer5Rate.Builder main(List<Currency> currencies) {
      if (currencies == null) {
        throw new NullPointerException("Null main");
      }
      this.main = currencies;
      return this;
    }

    @Override
    public Informer5Rate.Builder secondary(List<Currency> currencies) {
      if (currencies == null) {
        throw new NullPointerException("Null secondary");
      }
      this.secondary = currencies;
      return this;
    }

    @Override
    public Informer5Rate.Builder extra(List<Currency> currencies) {
      if (currencies == null) {
        throw new NullPointerException("Null extra");
      }
      this.extra = currencies;
      return this;
    }

    @Override
    public Informer5Rate build() {
      // For example, a Builder where only main was set fails with "Missing required properties:
      // secondary extra".
      String missing = "";
      if (this.main == null) {
        missing += " main";
      }
      if (this.secondary == null) {
        missing += " secondary";
      }
      if (this.extra == null) {
        missing += " extra";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_Informer5Rate(this.main, this.secondary, this.extra);
    }
  }
}
