/*
 * Function-reference wrapper around HostResolver.setHost that changes the resolver's static host
 * only when the new value differs from the current one.
 */
package app.core4;

import app.host.HostResolver;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import rs.l_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SetHostAction extends FunctionReferenceImpl implements l_2 {
  @Override
  public final Object b(Object obj) {
    String host = (String) obj;
    Intrinsics.checkNotNullParameter(host, "p0");
    HostResolver hostResolver = (HostResolver) this.receiver;
    // The lock is the resolver instance; the current host must already be set, or an
    // UninitializedPropertyAccessException is thrown before any write.
    synchronized (hostResolver) {
      Intrinsics.checkNotNullParameter(host, "host");
      String str = HostResolver.vkHost;
      if (str == null) {
        Intrinsics.throwUninitializedPropertyAccessException("actualVkHost");
        throw null;
      }
      // Passing the same host is a no-op; otherwise both static host fields receive the new value.
      if (!Intrinsics.areEqual(str, host)) {
        HostResolver.vkHost = host;
        HostResolver.oldVkHost = host;
      }
    }
    return Unit.INSTANCE;
  }

  public SetHostAction(HostResolver hostResolver) {
    super(1, hostResolver, HostResolver.class, "setHost", "setHost(Ljava/lang/String;)V", 0);
  }
}
