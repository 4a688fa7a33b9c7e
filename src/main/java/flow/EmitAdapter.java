/*
 * Adapts emit on an et.d_2 collector into a three-argument q_2 that takes collector, value and
 * continuation. One shared instance is kept.
 */
package flow;

import rs.q_2;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class EmitAdapter extends FunctionReferenceImpl implements q_2 {
   public static final EmitAdapter INSTANCE = new EmitAdapter();

   public EmitAdapter() {
      super(3, et.d_2.class, "emit", "emit(Ljava/lang/Object;Lkotlin/coroutines/Continuation;)Ljava/lang/Object;", 0);
   }

   @Override
   public Object d(Object collector, Object value, Object continuation) {
      return ((et.d_2) collector).a(value, (ks.d_2) continuation);
   }
}
