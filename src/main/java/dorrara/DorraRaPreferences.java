package dorrara;

import core.FeatureController;

import app.executor.AppExecutor;

public final class DorraRaPreferences extends FeatureController {
   public DorraRaPreferences(AppExecutor executors) {
      // All work runs on the executor that executors.named returns for "dorrara".
      super(executors.named("dorrara"));
   }
}
