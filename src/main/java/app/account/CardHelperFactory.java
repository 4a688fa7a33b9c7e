/*
 * Shared INSTANCE whose invoke returns a new CardHelper on every call; CardLoader passes it to a
 * lazy.
 */
package app.account;

import app.mappers.CardHelper;

public final class CardHelperFactory extends ss.m_2 implements rs.a_2 {
  public static final CardHelperFactory INSTANCE = new CardHelperFactory();
  public CardHelperFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new CardHelper();
  }
}
