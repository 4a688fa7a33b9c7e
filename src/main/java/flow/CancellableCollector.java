/*
 * A u_2 built from a parent context and a delegate continuation, whose s(cause) forwards unchanged
 * to the inherited o(cause).
 */
package flow;

import coroutine.context.u_2;

import ks.d_2;
import ks.g_2;

public final class CancellableCollector<T> extends u_2<T> {
   public CancellableCollector(g_2 parentContext, d_2<? super T> delegate) {
      super(parentContext, delegate);
   }

   @Override
   public boolean s(Throwable cause) {
      return this.o(cause);
   }
}
