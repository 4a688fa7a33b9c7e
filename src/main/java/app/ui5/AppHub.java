/*
 * Gathers many unrelated service hooks in one class that implements ten interfaces. Its working
 * parts are a last-location lookup through a connected location client, a byte-buffer file
 * encoder, and a POST request wrapped as an observable that is subscribed on a single scheduler
 * and observed on the main thread. It also resolves screens, turning an id, link or bare address
 * into a normalized URI and a screen name before passing them to ScreenRoutes. The other hooks
 * return fixed values, do nothing or only log, and none of the methods reads or writes a shared
 * field.
 */
package app.ui5;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.util.Log;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import app.auth.FragmentAuth;

import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.m_2;

import app.account.DataSourceApi;

import com.bumptech.glide.load.Encoder;
import com.bumptech.glide.load.Options;

import async.Callbacks;
import async.PendingResult;

import collections.CollectionUtils;

import java.io.File;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;

import app.leaderboard.LaunchInfo;

import app.sdk.ViewContainer;

import app.auth.session.TaskCallable;

import app.ui3.TypeCallsItem;

import location.LocationClient;
import location.LocationService;
import location.LocationServiceHelper;

import geo.LocationApi;

import app.cache.AppCacheState;

import suppression.ValueProvider;

import app.requests.ResponseParser;

import app.font.Intrinsics;

import app.rx.Schedulers;

import app.requests.ScreenRoutes;

import api.requests.MiscApiRequest;

import player.config.PlayerConfig;

import regex.NumberParser;
import regex.StringSearch;
import regex.StringUtils;

import text.StringAppender;
import text.StringConcat;

import io.BufferWriter;

import http.HttpRequest;

import ui.dialog.CallableSupplier;

import observables.CallableObservable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import app.dispatch2.ActionThunk;

import async.AsyncRunner;

import com.google.android.gms.common.api.ApiException;

import events.AppEventListener;

import results.ResultHandler;

import analytics.AnalyticsLogger;

import app.auth.AuthProvider;

import io.reactivex.Observable;

public class AppHub implements Encoder, ResultHandler, Callbacks, AppEventListener, ValueProvider, AnalyticsLogger, AuthProvider, DataSourceApi, ViewContainer, app.auth.AuthAnalytics {
    public static AppHub instance;

    /**
     * The kind argument is neither stored nor checked, so instances built with different values
     * behave the same.
     */
    public AppHub(int kind) {
    }

    /**
     * Each call builds a new PlayerConfig, so callers of this method never share one config
     * object.
     */
    @Override
    public Object provide() {
        return new PlayerConfig();
    }

    /**
     * Returns the last known location for this app's package, or null. The client is fetched under
     * LocationApi.CLIENT_KEY and cast to LocationClient before the try block, so a failure in that
     * lookup or in the casts propagates instead of becoming null.
     */
    public Location getLastLocation(GoogleApiClient googleApiClient) {
        com.google.android.gms.common.api.a_2.g_2<LocationClient> clientKey = LocationApi.CLIENT_KEY;
        com.google.android.gms.common.internal.d_2.b(true, "GoogleApiClient parameter is required.");
        com.google.android.gms.common.api.a_2.f_2 client = (com.google.android.gms.common.api.a_2.f_2) ((m_2) googleApiClient).G.get(clientKey);
        com.google.android.gms.common.internal.d_2.j(client, "Appropriate Api was not requested.");
        LocationClient locationClient = (LocationClient) client;
        com.google.android.gms.common.internal.d_2.l(true, "GoogleApiClient is not configured to use the LocationServices.API Api. Pass thisinto GoogleApiClient.Builder#addApi() to use this feature.");
        // Any exception from the connection check or the service call ends as null, so a null
        // result does not tell the caller which step failed.
        try {
            LocationServiceHelper serviceHelper = locationClient.serviceHelper;
            serviceHelper.serviceProvider.checkConnected();
            return ((LocationService) serviceHelper.serviceProvider.getService()).getLastLocation(serviceHelper.context.getPackageName());
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Schedules an ActionThunk built from the entry's WebView and its js name. The key is not
     * used, and when the WebView is null nothing is scheduled.
     */
    public void showRemovedEntry(long key, AppCacheState appCacheState) {
        Intrinsics.checkNotNullParameter(appCacheState, "removedEntry");
        WebView webView = appCacheState.webView;
        String name = appCacheState.js.name;
        if (webView != null) {
            AsyncRunner.run(null, new ActionThunk(webView, name), 1);
        }
    }

    @Override
    public boolean encode(Object obj, File file, Options options) {
        // Only ByteBuffer data is accepted: the cast throws ClassCastException for anything else,
        // and only IOException is caught below.
        ByteBuffer byteBuffer = (ByteBuffer) obj;
        try {
            BufferWriter.write(byteBuffer, file);
            return true;
        } catch (IOException e) {
            // A write failure is reported as false rather than thrown. Level 3 is Log.DEBUG, so
            // the message is written only when debug logging is enabled for this tag.
            if (Log.isLoggable("ByteBufferEncoder", 3)) {
                Log.d("ByteBufferEncoder", "Failed to write data", e);
            }
            return false;
        }
    }

    public Observable postRequest(String postUrl, String postData, Map headers) {
        // Only the url is checked. postData and headers are handed to HttpRequest unchanged, and
        // the remaining request fields are left null.
        Intrinsics.checkNotNullParameter(postUrl, "url");
        HttpRequest.HttpMethod method = HttpRequest.HttpMethod.POST;
        HttpRequest request = new HttpRequest(postData, postUrl, method, headers, null, null, null, null, null);
        TaskCallable callable = new TaskCallable(request);
        CallableSupplier supplier = new CallableSupplier(callable);
        // Work is subscribed on Schedulers.single and observed on the Android main thread, so
        // subscribers receive results on the UI thread.
        return new CallableObservable<>(supplier, 0).subscribeOn(Schedulers.single).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Resolves an id or a link to LaunchInfo. Validation failures come back as Observable.error
     * with an IllegalArgumentException rather than as thrown exceptions, so callers must handle
     * them in onError.
     */
    public Observable<LaunchInfo> resolveScreen(String url, String source) {
        String normalizedUrl;
        Observable result;
        Intrinsics.checkNotNullParameter(url, "url");
        ScreenRoutes screenRoutes = ScreenRoutes.INSTANCE;
        Intrinsics.checkNotNullParameter(url, "url");
        // Input that matches the numeric-id pattern is treated as an id. For example, "12345" goes
        // to resolveById(12345, 0, "12345", source). If parseLong returns null, the raw text is
        // resolved as a name, serving as both the name and the URL.
        if (ScreenRoutes.NUMERIC_ID_REGEX.pattern.matcher(url).matches()) {
            Long parseLong = NumberParser.parseLong(url);
            if (parseLong != null) {
                result = ScreenRoutes.resolveById(parseLong.longValue(), 0L, url, source);
            } else {
                result = ScreenRoutes.resolveByName(url, url, source);
            }
            return result;
        }
        // Lower-case the scheme of network urls, keep app links, add https:// to bare addresses
        if (URLUtil.isNetworkUrl(url)) {
            if (StringUtils.startsWith$default(url, "http", false, 2) || StringUtils.startsWith$default(url, "https", false, 2)) {
                normalizedUrl = url;
            } else {
                int schemeEnd = StringSearch.indexOf$default(url, "://", 0, false, 6);
                String substring = url.substring(0, schemeEnd);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String…ing(startIndex, endIndex)");
                Locale locale = Locale.ROOT;
                String lowerCase = substring.toLowerCase(locale);
                Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(Locale.ROOT)");
                String substring2 = url.substring(schemeEnd);
                Intrinsics.checkNotNullExpressionValue(substring2, "this as java.lang.String).substring(startIndex)");
                normalizedUrl = StringAppender.append(new StringBuilder(), lowerCase, substring2);
            }
        } else if (!StringUtils.startsWith(url, "vkontakte://", true) && !StringUtils.startsWith(url, "vk://", true)) {
            normalizedUrl = StringAppender.append(new StringBuilder(), "https://", url);
        } else {
            normalizedUrl = url;
        }
        Uri parse = Uri.parse(normalizedUrl);
        TypeCallsItem typeCallsItem = TypeCallsItem.instance;
        Intrinsics.checkNotNullExpressionValue(parse, "uri");
        // Which URIs qualify is decided by TypeCallsItem.isSupported. This check and the
        // empty-path check put the caller's original input, not the normalized URL, in the error
        // message.
        if (!TypeCallsItem.isSupported(parse)) {
            return Observable.error(new IllegalArgumentException(StringConcat.concat("Wrong url for screen resolving: ", url)));
        }
        String path = parse.getPath();
        boolean emptyPath = false;
        if (path == null || path.length() == 0) {
            emptyPath = true;
        }
        if (emptyPath) {
            return Observable.error(new IllegalArgumentException(StringConcat.concat("Wrong url for screen resolving: ", url)));
        }
        String path2 = parse.getPath();
        Intrinsics.checkNotNull(path2);
        // Only the text after the last '/' is matched, so "/a/b/page" yields "page" and the
        // earlier segments are ignored.
        String lastSegment = StringSearch.substringAfterLast(path2, '/');
        String screenName;
        Matcher matcher = ScreenRoutes.PATH_REGEX.pattern.matcher(lastSegment);
        if (matcher.matches()) {
            // Join group 2 and, when present, group 4 with an underscore
            String suffix = matcher.group(4);
            StringBuilder builder = new StringBuilder();
            builder.append(matcher.group(2));
            // A blank group 4, such as only spaces, counts as absent, so no trailing underscore is
            // added.
            if (suffix != null && !StringUtils.isBlank(suffix)) {
                builder.append("_");
                builder.append(suffix);
            }
            screenName = builder.toString();
            Intrinsics.checkNotNullExpressionValue(screenName, "StringBuilder().apply(builderAction).toString()");
        } else {
            // For the fallback, the whole last segment must match FALLBACK_PATH_REGEX and group 1
            // must have captured. Unlike the earlier errors, this message carries the normalized
            // URL.
            Matcher matcher2 = ScreenRoutes.FALLBACK_PATH_REGEX.pattern.matcher(lastSegment);
            if (!matcher2.matches() || (screenName = matcher2.group(1)) == null) {
                return Observable.error(new IllegalArgumentException(StringConcat.concat("Wrong url for screen resolving: ", normalizedUrl)));
            }
        }
        // The normalized URL, not the caller's raw input, is passed along with the screen name.
        return ScreenRoutes.resolveByName(screenName, normalizedUrl, source);
    }

    @Override
    public void logEvent(String name, Bundle bundle) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null);
        }
    }

    public static final boolean isMainThread() {
        // On a thread without a Looper, myLooper returns null, which never equals the main looper,
        // so the result is false.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            return true;
        }
        return false;
    }

    @Override
    public void clear(ImageView imageView) {
    }

    @Override
    public Drawable getPlaceholder(Context context) {
        return null;
    }

    @Override
    public FragmentAuth getFragmentHandle(Fragment fragment) {
        return null;
    }

    public Observable<Map<String, Boolean>> checkStatuses(long id, List<String> peerIds) {
        // The peerIds are joined with commas, so ["7", "9"] becomes "7,9", and sent together with
        // id in one MiscApiRequest.
        return ResponseParser.request$default(new MiscApiRequest(id, CollectionUtils.join(peerIds, ",", null, null, 0, null, null, 62), 3), null, 1, null);
    }

    @Override
    public Object handleResult(PendingResult pendingResult) throws ApiException {
        // A true result yields null, and false becomes an ApiException with status code 13. The
        // result is unboxed directly, so a null result raises a NullPointerException instead.
        if (!(Boolean) pendingResult.getResult()) {
            throw new ApiException(new Status(13, "listener already unregistered"));
        }
        return null;
    }

    /**
     * The Google Pay transactions bridge's readiness check (IS_NATIVE_PAYMENT_ENABLED). The pay SDK can't be had here,
     * so this default bridge has no pay client: native payment is never available.
     */
    public jr.q_2<Boolean> isGooglePayAvailable(Context context) {
        // The context is not read. Single.just emits Boolean.FALSE to every subscriber without any
        // lookup.
        return jr.q_2.a(io.reactivex.Single.just(Boolean.FALSE));
    }
}
