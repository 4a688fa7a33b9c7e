/*
 * Runnable that, each time it runs, asks the held RequestManager to reload, always passing false.
 */
package app.requests2;

public final class ReloadRunnable implements Runnable {
   public final RequestManager manager;

   @Override
   public final void run() {
      this.manager.reload(false);
   }

   public ReloadRunnable(RequestManager manager) {
      super();
      this.manager = manager;
   }
}
