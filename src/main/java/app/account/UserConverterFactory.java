/*
 * Shared INSTANCE whose invoke builds a new UserListMapper over a new ServiceFactory(16) on each
 * call; UserDataService holds it lazily.
 */
package app.account;

import app.users.UserListMapper;
import superapp.bridge.ServiceFactory;

public final class UserConverterFactory extends ss.m_2 implements rs.a_2 {
  public static final UserConverterFactory INSTANCE = new UserConverterFactory();
  public UserConverterFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new UserListMapper(new ServiceFactory(16));
  }
}
