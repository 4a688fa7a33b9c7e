package app.account;

import app.dispatch.DispatcherFactory;

public final class ParserFactory extends ss.m_2 implements rs.a_2 {
  public static final ParserFactory INSTANCE = new ParserFactory();
  public ParserFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    // Each invoke returns a new DispatcherFactory created with 13; this factory keeps nothing.
    return new DispatcherFactory(13);
  }
}
