/*
 * Returns the ApiModule's injectionApi field on each get, read at call time, with no null check.
 */
package app.core3;

import app.inject.Provider;

import ru.pelraro.verify.core.api.ApiModule;

public final class ApiFieldProvider implements Provider {
  public final ApiModule api;

  public ApiFieldProvider(ApiModule api) {
    this.api = api;
  }

  @Override
  public Object get() {
    return api.injectionApi;
  }
}
