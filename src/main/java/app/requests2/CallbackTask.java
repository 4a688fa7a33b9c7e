/*
 * Bundles what one background job needs: an executor, the Callable to run, a Tag, and an optional
 * Handler and CompletionListener that TaskRunner uses to report completion.
 */
package app.requests2;

import android.os.Handler;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;

public class CallbackTask<TW> {
   public final Handler handler;
   public final ExecutorService executor;
   public final Tag tag;
   public final Callable<TW> callable;
   public final CompletionListener<TW> listener;
   /**
    * Volatile because TaskRunner reads it inside a runnable posted to the handler's thread.
    */
   public volatile Future<TW> result;

   public CallbackTask(ExecutorService executor, Handler handler, Callable<TW> callable, Tag tag, CompletionListener<TW> listener) {
      this.handler = handler;
      this.executor = executor;
      this.callable = callable;
      this.tag = tag;
      this.listener = listener;
   }

   public interface CompletionListener<TW> {
      void onComplete(Future<TW> future);
   }

   public interface Tag {
   }
}
