/*
 * Runs one of several blocking jobs chosen by kind, for callers that wrap it in an Rx source. The
 * jobs are loading countries, executing an ApiRequest, picking and validating a provider package,
 * uploading a photo, calling an API method and parsing its JSON, or refreshing cached data through
 * a DataLoader. Each constructor fixes the kind and its source, and call() casts source back to
 * that type. Failures leave call() as exceptions, with network I/O errors turned into
 * ApiException.
 */
package app.auth.session;

import android.content.ComponentName;
import android.content.Context;

import java.io.IOException;
import java.util.Date;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import api.ApiException;
import app.base.ApiRequest;
import app.core.AppContext;
import app.countries.CountryLoader;
import app.task.ApiManager2;
import app.omicron.DataLoader;
import app.omicron.OmicronData;
import app.upload.UploadParams;
import auth.provider.ProviderValidator;
import app.log.ErrorLogger;
import results.ProviderResult;
import scheduling.SchedulerImpl;

import pt.b0_2;

import ru.pelraro.mailnews.R;
import ru.pelraro.omicron.storage.DataStorage;
import ru.pelraro.omicron.storage.SerializationDataStorage;

public final class TaskCallable implements Callable {

    public final int kind;
    public final Object source;

    @Override
    public final Object call() throws Exception {
        switch (kind) {
            case 0: {
                AbstractPhoneFormatProvider abstractPhoneFormatProvider = (AbstractPhoneFormatProvider) source;
                CountryLoader countryLoader = CountryLoader.INSTANCE;
                return CountryLoader.getCountries(abstractPhoneFormatProvider.appContext);
            }
            case 1: {
                ApiRequest x = (ApiRequest) source;
                // Runs the request with the manager from AppContext.INSTANCE on the calling thread
                // and returns whatever it produces.
                return x.execute(AppContext.INSTANCE.getManager());
            }
            case 2: {
                ProviderValidator providerValidator = (ProviderValidator) source;
                // Only the first component from the settings is considered. With no component or
                // no package name, the result wraps null instead of returning null directly.
                final ComponentName component = kotlin.collections.CollectionsKt.firstOrNull(providerValidator.settings.getComponents(true));
                Object provider = null;
                if (component != null) {
                    final String packageName = component.getPackageName();
                    if (packageName != null) {
                        provider = providerValidator.validateProvider(packageName);
                    }
                }
                return new ProviderResult<>(provider);
            }
            // The account's new photo is uploaded (SilentAuthProvider.saveAvatar).
            case 3: {
                UploadParams uploadParams = (UploadParams) source;
                return uploadParams.upload();
            }
            case 4: {
                ApiManager2 apiManager2 = (ApiManager2) source;
                // Building the request sits outside the try, so anything it throws reaches the
                // caller without logging or conversion.
                final b0_2 request = apiManager2.buildRequest();
                try {
                    String c;
                    try {
                        c = apiManager2.execute(request);
                    }
                    catch (ApiException e_) {
                        // An ApiException is logged and rethrown as is, keeping its code.
                        ErrorLogger.INSTANCE.log(e_);
                        throw e_;
                    }
                    catch (IOException e) {
                        ErrorLogger.INSTANCE.log(e);
                        String methodName = apiManager2.methodName;
                        // I/O failures become an ApiException: createError is tried first, and if
                        // it returns null a fallback is built with code -1, the method name and
                        // the localized network-error string.
                        ApiException error = apiManager2.createError(methodName, null);
                        if (error == null) {
                            Context context = apiManager2.config.context;
                            String string = context.getString(R.string.vk_common_network_error);
                            error = new ApiException(-1, methodName, true, string);
                        }
                        throw error;
                    }
                    // A body that is not valid JSON makes the JSONObject constructor throw
                    // JSONException, which neither catch handles.
                    return new JSONObject(c);
                }
                catch (IOException e) {
                    // Any IOException escaping the inner block gets the same logging and
                    // ApiException conversion as above.
                    ErrorLogger.INSTANCE.log(e);
                    String methodName = apiManager2.methodName;
                    ApiException error = apiManager2.createError(methodName, null);
                    if (error == null) {
                        Context context = apiManager2.config.context;
                        String string = context.getString(R.string.vk_common_network_error);
                        error = new ApiException(-1, methodName, true, string);
                    }
                    throw error;
                }
            }
            // Handles kind 5 and any other kind not listed above: the timeout loader's fetch through
            // its DataLoader's ConfigFetcher, when the refresh interval has passed for its data id.
            default: {
                DataLoader.TimeoutLoader anonymousClass = (DataLoader.TimeoutLoader) source;
                DataLoader loader = anonymousClass.loader;
                OmicronData t = null;
                // When the refresh is not due, nothing is retrieved, stored or marked, and null is
                // returned.
                if (!((SchedulerImpl) loader.scheduler).isRefreshDue(anonymousClass.dataId, anonymousClass.config.intervalMinutes, TimeUnit.MINUTES)) {
                    return null;
                }
                final int x2 = loader.executor.retrieve(anonymousClass.dataId, anonymousClass.buildOmicronRequest());
                // The retrieval result is mapped through retrievalStatusIndices. Index 1 fetches,
                // saves, caches and then marks the refresh, index 2 only marks it, and any other
                // index does neither.
                switch (DataLoader.EnumMappings.retrievalStatusIndices[x2]) {
                    case 1: {
                        OmicronData loaded = loader.executor.fetchData();
                        t = loaded;
                        DataStorage storage = loader.storage;
                        ((SerializationDataStorage) storage).save(anonymousClass.dataId, loaded);
                        // The cache is set only after the storage save returns, so a save that
                        // throws leaves the cache unchanged and skips the timestamp.
                        anonymousClass.cache.set(t);
                        // falls through so that the timestamp is stored as well
                    }
                    case 2: {
                        ((SchedulerImpl) loader.scheduler).markRefreshed(anonymousClass.dataId, new Date());
                        break;
                    }
                    default:
                        break;
                }
                // t stays null unless the index-1 path assigned it.
                return t;
            }
        }
    }

    /**
     * Kind 0 pairs with AbstractPhoneFormatProvider.n(), which wraps this callable to load the
     * country list.
     */
    public TaskCallable(AbstractPhoneFormatProvider abstractPhoneFormatProvider) {
        kind = 0;
        source = abstractPhoneFormatProvider;
    }

    public TaskCallable(ApiRequest request) {
        kind = 1;
        source = request;
    }

    public TaskCallable(UploadParams uploadParams) {
        kind = 3;
        source = uploadParams;
    }

    public TaskCallable(ApiManager2 apiManager2) {
        kind = 4;
        source = apiManager2;
    }

    public TaskCallable(DataLoader.TimeoutLoader timeoutLoader) {
        kind = 5;
        source = timeoutLoader;
    }
}
