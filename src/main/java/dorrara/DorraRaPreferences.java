package dorrara;

import base.ExecutorHolder;

import app.executor.AppExecutor;

public final class DorraRaPreferences extends ExecutorHolder {
   public DorraRaPreferences(AppExecutor executors) {
      // All work runs on the executor that executors.named returns for "dorrara".
      super(executors.named("dorrara"));
   }
}
