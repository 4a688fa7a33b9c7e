/*
 * Supplies the Context stored in the ApiModule's config on each get, read at call time; a null
 * context throws NullPointerException instead of being returned.
 */
package app.core3;

import android.content.Context;

import app.inject.Provider;

import java.util.Objects;

import ru.pelraro.verify.core.api.ApiModule;

public final class ContextProvider implements Provider {
  public final ApiModule api;

  public ContextProvider(ApiModule api) {
    this.api = api;
  }

  @Override
  public Object get() {
    Context context = api.config.context;
    Objects.requireNonNull(context, "Cannot return null from a non-@Nullable @Provides method");
    return context;
  }
}
