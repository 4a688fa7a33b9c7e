/*
 * Holds one Model, built by ModelFactory on the first getValue and reused after that.
 */
package app.account;

public class ModelHolder {
  public final kotlin.Lazy model;
  public ModelHolder() {
    this.model = kotlin.LazyKt.lazy(ModelFactory.INSTANCE);
  }
}
