/*
 * Runs a CallbackTask's callable and, whether it returns or throws, posts the listener's
 * onComplete onto the task's handler.
 */
package app.requests2;

import android.os.Handler;

import java.util.concurrent.Callable;

public final class TaskRunner implements Callable<Object> {
   public final CallbackTask task;

   @Override
   public final Object call() throws Exception {
      try {
         return this.task.callable.call();
      } finally {
         // notify the listener on the handler's thread, whether or not the call failed
         if(this.task.listener != null) {
            Handler handler = this.task.handler;
            if(handler != null) {
               handler.post(new Runnable() {
                  @Override
                  public final void run() {
                     CallbackTask task = TaskRunner.this.task;
                     // Passes the task's result field as it stands when this runnable runs on the
                     // handler thread.
                     task.listener.onComplete(task.result);
                  }
               });
            }
         }

      }
   }

   public TaskRunner(CallbackTask task) {
      super();
      this.task = task;
   }
}
