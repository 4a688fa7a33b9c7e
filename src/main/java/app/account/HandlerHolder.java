package app.account;

public class HandlerHolder {
  public final kotlin.Lazy handler;
  public HandlerHolder() {
    // The handler field is built from HandlerFactory.INSTANCE, which creates a new MessagesStatusMapper on each
    // invoke.
    this.handler = kotlin.LazyKt.lazy(HandlerFactory.INSTANCE);
  }
}
