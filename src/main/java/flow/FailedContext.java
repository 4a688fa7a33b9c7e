/*
 * A context wrapper that forwards folding, key lookup, key removal and combining to the wrapped
 * context. None of these four operations reads the exception, so code that needs the failure must
 * read the exception field itself.
 */
package flow;

import ks.g_2;

import rs.p_2;

// Keeps the exception thrown downstream next to the context it delegates to.
public final class FailedContext implements g_2 {
   public final Throwable exception;
   public final g_2 context;

   public FailedContext(Throwable exception, g_2 context) {
      this.exception = exception;
      this.context = context;
   }

   @Override
   public <R> R Y(R initial, p_2<? super R, ? super g_2.a_2, ? extends R> operation) {
      return this.context.Y(initial, operation);
   }

   @Override
   public <E extends g_2.a_2> E b(g_2.b_2<E> key) {
      return this.context.b(key);
   }

   @Override
   public g_2 l0(g_2.b_2<?> key) {
      return this.context.l0(key);
   }

   @Override
   public g_2 H(g_2 context) {
      return this.context.H(context);
   }
}
