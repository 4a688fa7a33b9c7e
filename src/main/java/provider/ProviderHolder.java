/*
 * Global mutable static slot for a ComponentHolder, plus a singleton instance.
 */
package provider;

import app.holder.ComponentHolder;

public final class ProviderHolder {

   public static ComponentHolder provider;

   public static final ProviderHolder INSTANCE = new ProviderHolder();
}
