/*
 * Holds process-wide static state: the AppConfig in settings and lazily built services derived
 * from it. settings must be assigned before getConfig, getApplication, isDebugEnabled or
 * getComputationExecutor run, or they throw UninitializedPropertyAccessException naming settings.
 * Each Lazy runs its initializer object at most once, on first getValue, and returns the cached
 * result afterwards. The task runner initializer reads the computation executor through the same
 * getter, so both share one executor instance.
 */
package app.core4;

import android.app.Application;

import app.build.AppBuildInfo;
import app.cache.CacheStore;
import app.config.AppConfig;
import app.contract.ScreenApi;
import app.executors.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;

import jr.p_2;

import ss.m_2;

import java.util.concurrent.ExecutorService;
import kotlin.jvm.internal.Intrinsics;

public final class CoreConfig {
  public static final CoreConfig INSTANCE = null;
  /**
   * Assigned from outside this class; every reader here treats null as not yet initialized.
   */
  public static AppConfig settings;
  /**
   * Unlike the other readers, this initializer returns false when settings is null, and that false
   * stays cached, so the first read should come after settings is assigned.
   */
  public static final Lazy isGmsAvailable = LazyKt.lazy(GmsAvailabilityInitializer.INSTANCE);
  public static final Lazy networkClient = LazyKt.lazy(NetworkClientInitializer.INSTANCE);
  public static final Lazy computationExecutor = LazyKt.lazy(ComputationExecutorInitializer.INSTANCE);
  public static final Lazy taskRunner = LazyKt.lazy(TaskRunnerInitializer.INSTANCE);

  public static AppConfig.Config getConfig() {
    AppConfig appConfig = settings;
    if (appConfig != null) {
      return appConfig.config;
    }
    Intrinsics.throwUninitializedPropertyAccessException("settings");
    throw null;
  }

  public static Application getApplication() {
    AppConfig appConfig = settings;
    if (appConfig != null) {
      return appConfig.application;
    }
    Intrinsics.throwUninitializedPropertyAccessException("settings");
    throw null;
  }

  /**
   * True for every build type except exactly "release", e.g. "debug" gives true.
   */
  public static boolean isTestBuild() {
    return !"release".equals(AppBuildInfo.buildType);
  }

  public static boolean isDebugEnabled() {
    AppConfig appConfig = settings;
    if (appConfig != null) {
      return appConfig.debugEnabled;
    }
    Intrinsics.throwUninitializedPropertyAccessException("settings");
    throw null;
  }

  /**
   * Returns the single CacheStore created on the first call; later calls return the same instance.
   */
  public static ScreenApi getNetworkClient() {
    return (CacheStore) ((Lazy) networkClient).getValue();
  }

  public static ExecutorService getComputationExecutor() {
    return (ExecutorService) ((Lazy) computationExecutor).getValue();
  }

  public static final class ComputationExecutorInitializer extends m_2 implements rs.a_2 {
    public static final ComputationExecutorInitializer INSTANCE = new ComputationExecutorInitializer();

    public ComputationExecutorInitializer() {
      super(0);
    }

    @Override
    public final Object invoke() {
      AppConfig appConfig = CoreConfig.settings;
      if (appConfig != null) {
        // The executor comes from the Executors object inside settings, so this Lazy caches
        // whatever that inner lazy produced.
        Object value = ((Executors) appConfig.executors).baseComputationExecutorLazy.getValue();
        return (ExecutorService) value;
      }
      Intrinsics.throwUninitializedPropertyAccessException("settings");
      throw null;
    }
  }

  public static final class GmsAvailabilityInitializer extends m_2 implements rs.a_2 {
    public static final GmsAvailabilityInitializer INSTANCE = new GmsAvailabilityInitializer();

    public GmsAvailabilityInitializer() {
      super(0);
    }

    @Override
    public final Object invoke() {
      Boolean valueOf = Boolean.FALSE;
      if (CoreConfig.settings == null) {
        return valueOf;
      }
      AppConfig appConfig = CoreConfig.settings;
      if (appConfig == null) {
        Intrinsics.throwUninitializedPropertyAccessException("settings");
        throw null;
      }
      Application application = appConfig.application;
      int i = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
      // isGooglePlayServicesAvailable returns 0, ConnectionResult.SUCCESS, only when Play services
      // are usable; any other code maps to false.
      int d = com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(application);
      return Boolean.valueOf(d == 0);
    }
  }

  public static final class NetworkClientInitializer extends m_2 implements rs.a_2 {
    public static final NetworkClientInitializer INSTANCE = new NetworkClientInitializer();

    public NetworkClientInitializer() {
      super(0);
    }

    @Override
    public final Object invoke() {
      return new CacheStore();
    }
  }

  public static final class TaskRunnerInitializer extends m_2 implements rs.a_2 {
    public static final TaskRunnerInitializer INSTANCE = new TaskRunnerInitializer();

    public TaskRunnerInitializer() {
      super(0);
    }

    @Override
    public final Object invoke() {
      CoreConfig coreConfig = CoreConfig.INSTANCE;
      ExecutorService computationExecutor = CoreConfig.getComputationExecutor();
      p_2 scheduler = es.a_2.a;
      // Passes the shared computation executor with both flags false; reading it triggers that
      // Lazy, so settings must already be assigned.
      return new yr.d_2(computationExecutor, false, false);
    }
  }
}
