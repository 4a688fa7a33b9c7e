/*
 * Immutable two-part key made of a Long id and an Integer priorityKey, both required non-null. Two
 * keys are equal only when both parts match, so the key can serve as a composite key in hash-based
 * collections.
 */
package ru.pelraro.mailnews.arch.models;

import com.google.auto.value.AutoValue;

// Value class for NewsEntityKey: what AutoValue generates for it, written out.
final class AutoValue_NewsEntityKey extends NewsEntityKey {

  private final Long id;
  private final Integer priorityKey;

  AutoValue_NewsEntityKey(Long id, Integer priorityKey) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (priorityKey == null) {
      throw new NullPointerException("Null priorityKey");
    }
    this.priorityKey = priorityKey;
  }

  @Override
  public Long getId() {
    return id;
  }

  @Override
  public Integer getPriorityKey() {
    return priorityKey;
  }

  @Override
  public String toString() {
    return "NewsEntityKey{"
        + "id=" + id + ", "
        + "priorityKey=" + priorityKey
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NewsEntityKey) {
      NewsEntityKey that = (NewsEntityKey) o;
      // Both parts must match: keys with the same id but different priorityKey values are
      // different keys.
      return this.id.equals(that.getId())
          && this.priorityKey.equals(that.getPriorityKey());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    // Each part is mixed in after a multiply by 1000003, so order matters; id 1 with priorityKey 2
    // does not hash the same as id 2 with priorityKey 1.
    h ^= id.hashCode();
    h *= 1000003;
    h ^= priorityKey.hashCode();
    return h;
  }
}
