package app.news;

import android.util.DisplayMetrics;

import app.device.DeviceInfoProvider;
import app.font.Intrinsics;
import app.rubrics.datasource.CacheFactory;

import appstate.AppState;

import cities.CityData;

import collections.EmptyMap;
import collections.MapUtils;

import geolocation.GeolocationComponent;

import library.LibraryState;

import net.Headers;
import net.HttpUrl;
import net.Interceptor;
import net.Request;
import net.RequestBody;
import net.Response;

import netutil.ThreadBuffers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

/**
 * Adds device, user and locale query parameters to every request URL; method, headers, body and
 * tags are carried over unchanged.
 */
public final class RequestParamsInterceptor implements Interceptor {

    public final CacheFactory TokenManager;
    public final DeviceInfoProvider deviceInfo;

    public RequestParamsInterceptor(CacheFactory cacheFactory, DeviceInfoProvider deviceInfoProvider) {
        this.TokenManager = cacheFactory;
        this.deviceInfo = deviceInfoProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) {
        HttpUrl.Builder builder = chain.request().url.newBuilder();
        String uid = this.TokenManager.getUid();
        if (uid != null) {
            // The same uid is sent under two parameter names; with no uid, both are left out.
            builder.a("uid", uid);
            builder.a("DeviceId", uid);
        }
        String androidId = this.TokenManager.preferences.getStringValue(CacheFactory.keys[2]);
        // A missing stored value leaves out both android_id and udid.
        if (androidId != null) {
            builder.a("android_id", androidId);
            builder.a("udid", androidId);
        }
        DeviceInfoProvider deviceInfo = this.deviceInfo;
        Objects.requireNonNull(deviceInfo);
        int i = com.google.android.gms.common.a_2.c;
        String playServicesVersion;
        if (com.google.android.gms.common.a_2.e.d(deviceInfo.context) == 0) {
            playServicesVersion = String.valueOf(com.google.android.gms.common.a_2.c);
        } else {
            playServicesVersion = null;
        }
        if (playServicesVersion != null) {
            builder.a("playservices", playServicesVersion);
        }
        if (deviceInfo.simOperatorHash != null) {
            builder.a("connectid", deviceInfo.simOperatorHash);
        }
        builder.a("advertising_id", deviceInfo.getAdvertisingId());


        String string = "Call init() before using the library";
        // Throws once the device parameters are built but before the request proceeds, so no
        // request goes out until AppState is initialized.
        if (!AppState.initialized) {
            String message = string.toString();
            throw new IllegalArgumentException(message);

        }

        LibraryState libraryState = AppState.state;
        Intrinsics.d(libraryState);
        CityData selectedCity = ((GeolocationComponent) libraryState.locationRepository.getValue()).getSelectedCity();
        // With no selected city, geo_id is sent as 0.
        builder.a("geo_id", String.valueOf(selectedCity != null ? selectedCity.id : 0));
        builder.a("device", deviceInfo.densityBucket);
        builder.a("mp", "android");
        builder.a("mmp", "news");
        builder.a("client", "mobile");
        builder.a("noMsg", this.TokenManager.isNoMessages() ? "Y" : "N");
        builder.a("os", "Android");
        builder.a("os_version", deviceInfo.osVersion);
        builder.a("ver", deviceInfo.appVersion);
        builder.a("vendor", deviceInfo.manufacturer);
        builder.a("model", deviceInfo.model);
        DisplayMetrics displayMetrics = deviceInfo.context.getResources().getDisplayMetrics();
        // Screen diagonal in inches from pixels over dpi; above 6.0 means tablet. For example,
        // 1080x2340 px at 400 dpi gives 2.7 by 5.85 in, a diagonal of about 6.44, so tablet.
        double widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        builder.a("device_type", (Math.sqrt(heightInches * heightInches + widthInches * widthInches) > 6.0 ? 1 : 0) != 0 ? "tablet" : "Smartphone");
        builder.a("country", deviceInfo.countryCode);
        builder.a("language", deviceInfo.locale);

        Objects.requireNonNull(deviceInfo);
        // ZZZZ renders this formatter's own time zone, the device default, as for example
        // GMT+03:00; the GMT calendar only supplies the current instant.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZZZ", Locale.ENGLISH);
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        String format = simpleDateFormat.format(Calendar.getInstance(timeZone, Locale.getDefault()).getTime());
        Intrinsics.f(format, "timeZoneFormat.format(currentTime)");

        builder.a("timezone", format);
        builder.a("devices_name", deviceInfo.deviceName);
        builder.a("platform", "superapp");
        HttpUrl url = builder.build();

        Request request = chain.request();
        Intrinsics.h(request, "request");
        new LinkedHashMap();
        String method = request.method;

        RequestBody body = request.body;

        Map o;
        // Tags are copied into a fresh map and then wrapped as unmodifiable; with no tags, the
        // shared EmptyMap is used.
        if (request.tags.isEmpty()) {
            o = new LinkedHashMap();
        } else {
            o = MapUtils.toMutableMap(request.tags);
        }

        Headers headers = request.headers.newBuilder().build();
        byte[] emptyBytes = ThreadBuffers.EMPTY;
        Map immutableMap;
        if (o.isEmpty()) {
            immutableMap = EmptyMap.INSTANCE;
        } else {
            immutableMap = Collections.unmodifiableMap(new LinkedHashMap(o));
            Intrinsics.c(immutableMap, "Collections.unmodifiableMap(LinkedHashMap(this))");
        }

        // Only the URL differs from the incoming request.
        return chain.proceed(new Request(url, method, headers, body, immutableMap));
    }
}
