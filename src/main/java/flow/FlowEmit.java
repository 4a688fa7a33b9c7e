package flow;

import kotlin.Unit;

import rs.q_2;

import ss.f0_2;

public final class FlowEmit {
   // Reference to the collector's emit function, used as a three-argument function.
   public static final q_2<et.d_2<Object>, Object, ks.d_2<? super Unit>, Object> emitFunction;

   static {
      EmitAdapter adapter = EmitAdapter.INSTANCE;
      f0_2.b(adapter, 3);
      // Unchecked cast: the adapter implements the raw three-argument q_2 interface.
      emitFunction = (q_2) adapter;
   }
}
