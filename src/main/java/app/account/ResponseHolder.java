/*
 * Holds one ResponseStore, created by ResponseFactory on the first getValue and reused.
 */
package app.account;

public final class ResponseHolder {
  public final kotlin.Lazy responseStore;
  public ResponseHolder() {
    this.responseStore = kotlin.LazyKt.lazy(ResponseFactory.INSTANCE);
  }
}
