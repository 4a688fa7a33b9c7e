/*
 * A shared continuation whose context is i_2.a and whose g ignores any result given to it.
 */
package flow;

import ks.d_2;
import ks.g_2;
import ks.i_2;

public final class EmptyContinuation implements d_2<Object> {
   public static final EmptyContinuation INSTANCE = new EmptyContinuation();

   @Override
   public g_2 getContext() {
      return i_2.a;
   }

   @Override
   public void g(Object result) {
   }
}
