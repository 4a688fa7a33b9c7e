/*
 * Supplies the ApiModule's uncaught-exception handler on each get, read at call time; when the
 * field is null it throws NullPointerException rather than returning null.
 */
package app.core3;

import app.inject.Provider;

import java.util.Objects;

import ru.pelraro.verify.core.api.ApiModule;

public final class ExceptionHandlerProvider implements Provider {
  public final ApiModule api;

  public ExceptionHandlerProvider(ApiModule api) {
    this.api = api;
  }

  @Override
  public Object get() {
    Thread.UncaughtExceptionHandler handler = api.exceptionHandler;
    Objects.requireNonNull(handler, "Cannot return null from a non-@Nullable @Provides method");
    return handler;
  }
}
