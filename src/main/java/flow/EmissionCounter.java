/*
 * Folds over an emitting coroutine context and checks each element against the element under the
 * same key in the collector's context. The running count passes through each call to l, so one
 * mismatch drops it to Integer.MIN_VALUE, and later matches add on top of that low value. The job
 * element is handled apart by climbing its parent chain.
 */
package flow;

import app.coroutine.f1_2;
import app.coroutine.n_2;

import coroutine.context.u_2;

import ks.g_2;

import rs.p_2;

import ss.m_2;

public final class EmissionCounter extends m_2 implements p_2 {
   public final ContextCheckedCollector<?> collector;

   public EmissionCounter(ContextCheckedCollector<?> collector) {
      super(2);
      this.collector = collector;
   }

   // Counts the context elements that match the collector's context; a mismatch yields
   // Integer.MIN_VALUE, and a job that is not a child of the collecting job is rejected.
   @Override
   public Object l(Object count, Object element) {
      int result = ((Number) count).intValue();
      g_2.a_2 contextElement = (g_2.a_2) element;
      g_2.b_2 key = contextElement.getKey();
      g_2.a_2 collectElement = this.collector.context.b(key);
      int ignored = f1_2.l;
      if (key == f1_2.b_2.a) {
         f1_2 collectJob = (f1_2) collectElement;
         f1_2 job = (f1_2) contextElement;

         // Climbs from the emitting job towards the root, through the parent of each u_2's handle.
         // The climb stops at the collector's job, at a job that is not a u_2, or at null when a
         // handle is missing.
         while(true) {
            if (job == null) {
               job = null;
               break;
            }
            if(job == collectJob || !(job instanceof u_2))
            {
               break;
            }

            n_2 handle = ((u_2)job).D();

            if(handle != null)
            {
               job = handle.getParent();
               continue;
            }

            job = null;
         }

         // If the climb ended at null and the collector has no job, the two match and nothing is
         // thrown. Otherwise the emitting job must be the collector's job or one of its
         // descendants.
         if(job != collectJob)
         {
            throw new IllegalStateException(("Flow invariant is violated:\n\t\tEmission from another coroutine is detected.\n\t\tChild of " + job + ", expected child of " + collectJob + ".\n\t\tFlowCollector is not thread-safe and concurrent emissions are prohibited.\n\t\tTo mitigate this restriction please use 'channelFlow' builder instead of 'flow'").toString());
         }

         // The job element adds to the count only when the collector's context holds a job.
         if (collectJob != null) {
            result++;
         }
      } else if (contextElement != collectElement) {
         result = Integer.MIN_VALUE;
      } else {
         result++;
      }

      return result;
   }
}
