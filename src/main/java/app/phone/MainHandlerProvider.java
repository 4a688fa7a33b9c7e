/*
 * Zero-argument function that creates a Handler on the main looper each time it runs; ViewUtils
 * wraps INSTANCE in a lazy delegate so one Handler is made on first use.
 */
package app.phone;

import android.os.Handler;
import android.os.Looper;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainHandlerProvider extends Lambda<Handler> implements Function0<Handler> {
  public static final MainHandlerProvider INSTANCE;

  public MainHandlerProvider() {
    super(0);
  }

  static {
    INSTANCE = new MainHandlerProvider();
  }

  @Override
  public final Handler invoke() {
    Looper looper = Looper.getMainLooper();
    return new Handler(looper);
  }
}
