package app.account;

import app.users.MessagesStatusMapper;

public final class HandlerFactory extends ss.m_2 implements rs.a_2 {
  public static final HandlerFactory INSTANCE = new HandlerFactory();
  public HandlerFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    // Each invoke returns a new mapper of the messages API's answers; this factory keeps no instance.
    return new MessagesStatusMapper();
  }
}
