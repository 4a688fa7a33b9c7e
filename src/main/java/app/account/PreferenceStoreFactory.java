package app.account;

/**
 * Lazy factory of the kit's default preferences store: each invoke hands out the one store the kit
 * sets up (crypto.PreferenceStore).
 */
public final class PreferenceStoreFactory extends ss.m_2 implements rs.a_2 {
  public static final PreferenceStoreFactory INSTANCE = new PreferenceStoreFactory();

  public PreferenceStoreFactory() {
    super(0);
  }

  @Override
  public final Object invoke() {
    return crypto.PreferenceStore.INSTANCE;
  }
}
