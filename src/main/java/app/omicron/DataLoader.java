/*
 * Loads Omicron data for one config, with three load strategies that share the storage and
 * scheduler of the outer DataLoader. Each loader pairs a URL built from its config's host with the
 * appId as a DataId. A load reads the stored entry for that DataId: if one exists it schedules a
 * refresh, and if not it returns an empty OmicronData and calls verifyRetryPolicy. UpdatingLoader
 * also hands a request to its own background thread, and TimeoutLoader first tries a background
 * task before that fallback.
 */
package app.omicron;

import app.auth.session.TaskCallable;
import app.task.SwitchRunnable;

import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicReference;

import network.RemoteConfig;

import app.analytics.ParamsSource;
import ru.pelraro.omicron.storage.DataStorage;
import ru.pelraro.omicron.storage.SerializationDataStorage;

import scheduling.Scheduler;
import scheduling.SchedulerImpl;


public class DataLoader {

    public final app.ui5.AppHub networkClient;
    public final DataStorage storage;
    public final ConfigFetcher executor;
    public final Scheduler scheduler;

    /**
     * Keeps the references as given; the loaders cast storage to SerializationDataStorage and
     * scheduler to SchedulerImpl, so other implementations fail with ClassCastException on load.
     */
    public DataLoader(DataStorage storage, ConfigFetcher executor, Scheduler scheduler, app.ui5.AppHub networkClient) {
        this.storage = storage;
        this.executor = executor;
        this.scheduler = scheduler;
        this.networkClient = networkClient;
    }

    /**
     * Inner, not static, so each loader must be created from a DataLoader instance and uses its
     * storage and scheduler; OmicronManager casts its IframeSettings to this type.
     */
    public abstract class BaseLoader implements IframeSettings {
        /**
         * OmicronManager.getLatestData treats null here as not initialised, but returns the value
         * held in cache, not this one.
         */
        public OmicronData cachedResult;
        public final DataLoader loader = DataLoader.this;
        public final OmicronConfig config;
        public final DataId dataId;
        public final AtomicReference<OmicronData> cache = new AtomicReference<>();

        /**
         * Uri.parse throws NullPointerException on a null host; buildUpon keeps the host's scheme
         * and authority, and path() replaces any path the host had with the fixed API path.
         */
        public BaseLoader(OmicronConfig config) {
            this.config = config;
            // On the app's server (the config's host, the API host setting).
            String url = android.net.Uri.parse(config.host).buildUpon()
                    .path("api/v1/omicron/get")
                    .toString();
            // Pairs the request URL with appId, so loaders for the same appId load the same
            // stored entry.
            this.dataId = new DataId(url, config.appId);
        }

        /**
         * Passes dataId and config.intervalMinutes, in minutes, to the scheduler; the Builder
         * default is 1440, one day. Each load path calls this only when storage already held an
         * entry.
         */
        public void scheduleRefresh()
        {
            DataId dataid = dataId;
            ((SchedulerImpl) scheduler).schedule(dataid, config.intervalMinutes, TimeUnit.MINUTES);
        }

        public void verifyRetryPolicy()
        {
        }

        public abstract OmicronData load();

        /**
         * Request for a first fetch: carries the environment and the config's tags as rules but
         * sets no version, label or segments. Throws IllegalArgumentException when environment is
         * null, checked after the rules are copied.
         */
        public RemoteConfig buildOmicronRequest() {
            RemoteConfig.ConfigBuilder builder =
                    new RemoteConfig.ConfigBuilder();
            Environment environment = config.environment;
            builder.settings = environment;
            builder.condition = null;
            List<ParamsSource> list = config.tags;
            builder.rules.addAll(list);
            if (builder.settings != null) {
                return new RemoteConfig(builder);
            } else {
                throw new IllegalArgumentException("environment is required");
            }
        }
    }

    /**
     * Returns stored or empty data at once and hands a network request to its own thread; load()
     * does not wait for that request.
     */
    public class UpdatingLoader extends BaseLoader {

        /**
         * A single-thread executor per loader, so requests from one loader run one at a time in
         * the order submitted.
         */
        public Executor executor;

        @Override
        public OmicronData load() {
            OmicronData data = ((SerializationDataStorage) storage).load(dataId);
            RemoteConfig request;
            if (data == null) {
                data = OmicronData.builder().build();
                request = buildOmicronRequest();
                verifyRetryPolicy();
            } else {
                // Request with the stored version so that only newer data is fetched.
                RemoteConfig.ConfigBuilder builder = new RemoteConfig.ConfigBuilder();
                builder.version = data.version;
                builder.label = data.appId;
                builder.segments = data.getHeaders();
                builder.settings = config.environment;
                builder.condition = null;
                List<ParamsSource> list = config.tags;
                builder.rules.addAll(list);
                if (builder.settings == null) {
                    throw new IllegalArgumentException("environment is required");
                }
                request = new RemoteConfig(builder);
                // Refresh is scheduled only on this branch; a null environment has already thrown
                // above, before scheduling or submitting anything.
                scheduleRefresh();
            }
            // The returned data is the stored or empty value read above, not the result of this
            // request.
            executor.execute(new SwitchRunnable(this, request));
            return data;
        }

        public UpdatingLoader(OmicronConfig config) {
             super(config);
             executor = Executors.newSingleThreadExecutor();
        }
    }

    public class StoredDataLoader extends BaseLoader {

        @Override
        public OmicronData load() {
            OmicronData data = ((SerializationDataStorage) storage).load(dataId);
            if (data == null) {
                data = OmicronData.builder().build();
                verifyRetryPolicy();
            } else {
                scheduleRefresh();
            }
            return data;
        }

        public StoredDataLoader(OmicronConfig config) {
            super(config);
        }
    }

    public class TimeoutLoader extends BaseLoader{

        public ExecutorService executor;

        @Override
        public OmicronData load() {
            Future future = executor.submit(new TaskCallable(this));
            // With a timeout of 0, get returns only if the task has already finished and otherwise
            // throws TimeoutException at once; the task is not cancelled and keeps running on its
            // executor thread.
            long timeout = 0;
            OmicronData data = null;
            try {
                data = (OmicronData) future.get(timeout, TimeUnit.MILLISECONDS);
            } catch (ExecutionException executionexception) {
                android.util.Log.w("DataLoader", "Load task failed", executionexception.getCause());
            }
            catch (InterruptedException interruptedexception) {
                Thread.currentThread().interrupt();
            }
            catch (TimeoutException timeoutexception) {
                // Falls back to the stored data below.
            }

            // Every failure path, and a task returning null, lands here with data null, then
            // follows the same storage fallback as StoredDataLoader.
            if (data == null) {
                data = ((SerializationDataStorage) storage).load(dataId);
                if (data == null) {
                    data = OmicronData.builder().build();
                    verifyRetryPolicy();
                } else {
                    scheduleRefresh();
                }
            }
            return data;
        }

        public TimeoutLoader(OmicronConfig config) {
             super(config);
             executor = Executors.newSingleThreadExecutor();
        }
    }



    /**
     * Indexed by a ConfigFetcher status (FAILED, RETRIEVED, NOT_MODIFIED): 1 = store the data and
     * mark the refresh, 2 = mark only, 0 = neither.
     */
    public static final class EnumMappings {
        public static final int[] retrievalStatusIndices = {0, 1, 2};
    }
}
