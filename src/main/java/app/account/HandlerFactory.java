package app.account;

import app.mappers.Handler;

public final class HandlerFactory extends ss.m_2 implements rs.a_2 {
  public static final HandlerFactory INSTANCE = new HandlerFactory();
  public HandlerFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    // Each invoke returns a new Handler; this factory keeps no instance.
    return new Handler();
  }
}
