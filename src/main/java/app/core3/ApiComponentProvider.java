/*
 * Supplies the component held by an ApiModule on each get call, reading the field at call time and
 * throwing NullPointerException while it is still null.
 */
package app.core3;

import app.inject.Provider;

import java.util.Objects;

import ru.pelraro.verify.core.api.ApiModule;

public final class ApiComponentProvider implements Provider {
  public final ApiModule api;

  public ApiComponentProvider(ApiModule api) {
    this.api = api;
  }

  @Override
  public Object get() {
    ApiModule.ApiComponent component = api.component;
    Objects.requireNonNull(component, "Cannot return null from a non-@Nullable @Provides method");
    return component;
  }
}
