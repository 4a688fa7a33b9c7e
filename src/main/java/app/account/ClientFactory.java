/*
 * Shared INSTANCE whose invoke builds a new ClientImpl on every call and keeps no instance.
 */
package app.account;

import app.mappers.ClientImpl;

public final class ClientFactory extends ss.m_2 implements rs.a_2 {
  public static final ClientFactory INSTANCE = new ClientFactory();
  public ClientFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new ClientImpl();
  }
}
