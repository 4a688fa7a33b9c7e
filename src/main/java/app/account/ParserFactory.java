package app.account;

import superapp.bridge.ServiceFactory;

public final class ParserFactory extends ss.m_2 implements rs.a_2 {
  public static final ParserFactory INSTANCE = new ParserFactory();
  public ParserFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    // Each invoke returns a new ServiceFactory created with 13; this factory keeps nothing.
    return new ServiceFactory(13);
  }
}
