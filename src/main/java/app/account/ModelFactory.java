/*
 * Shared INSTANCE whose invoke creates a new Model on every call; ModelHolder passes it to a lazy.
 */
package app.account;

import app.mappers.Model;

public final class ModelFactory extends ss.m_2 implements rs.a_2 {
  public static final ModelFactory INSTANCE = new ModelFactory();
  public ModelFactory() {
    super(0);
  }
  @Override
  public final Object invoke() {
    return new Model();
  }
}
