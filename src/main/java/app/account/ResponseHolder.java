package app.account;

public final class ResponseHolder {
  public final kotlin.Lazy responseStore;
  public ResponseHolder() {
    // The responseStore field is built from ResponseFactory.INSTANCE, which creates a new
    // ResponseStore on each invoke.
    this.responseStore = hs.i_2.b(ResponseFactory.INSTANCE);
  }
}
