/*
 * Shared INSTANCE whose invoke builds a new ResponseStore on every call; ResponseHolder wraps it
 * in a lazy.
 */
package app.account;

import app.mappers.ResponseStore;

public final class ResponseFactory extends ss.m_2 implements rs.a_2 {
  public static final ResponseFactory INSTANCE = new ResponseFactory();
  public ResponseFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new ResponseStore();
  }
}
