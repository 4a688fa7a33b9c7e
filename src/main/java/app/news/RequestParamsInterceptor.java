/*
 * Adds device, user and client query parameters to every outgoing request URL, then passes the
 * request on with only its URL changed. Values come from the token cache (uid, stored id, message
 * flag), the device info provider and the selected city in the app component. Parameters whose
 * source is null are left out, except those added unconditionally. The app state must be
 * initialized before any request passes through here, or interception throws.
 */
package app.news;

import android.util.DisplayMetrics;

import app.device.DeviceInfoProvider;
import app.font.Intrinsics;
import app.rubrics.datasource.CacheFactory;

import app.city.CitySelectViewModel;

import appstate.AppState;

import cities.CityData;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.TimeZone;

public final class RequestParamsInterceptor implements Interceptor {

    public final CacheFactory TokenManager;
    public final DeviceInfoProvider deviceInfo;

    public RequestParamsInterceptor(CacheFactory cacheFactory, DeviceInfoProvider deviceInfoProvider) {
        this.TokenManager = cacheFactory;
        this.deviceInfo = deviceInfoProvider;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws java.io.IOException {
        HttpUrl.Builder builder = chain.request().url().newBuilder();
        String uid = this.TokenManager.getUid();
        if (uid != null) {
            // The same uid is sent under two names.
            builder.addQueryParameter("uid", uid);
            builder.addQueryParameter("DeviceId", uid);
        }
        String androidId = this.TokenManager.preferences.getStringValue(CacheFactory.keys[2]);
        if (androidId != null) {
            builder.addQueryParameter("android_id", androidId);
            builder.addQueryParameter("udid", androidId);
        }
        DeviceInfoProvider deviceInfo = this.deviceInfo;
        Objects.requireNonNull(deviceInfo);
        int i = com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE;
        String playServicesVersion;
        // Zero is the success result, so the services version is sent only when they are available
        // on the device.
        if (com.google.android.gms.common.GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(deviceInfo.getContext()) == 0) {
            playServicesVersion = String.valueOf(com.google.android.gms.common.GoogleApiAvailability.GOOGLE_PLAY_SERVICES_VERSION_CODE);
        } else {
            playServicesVersion = null;
        }
        if (playServicesVersion != null) {
            builder.addQueryParameter("playservices", playServicesVersion);
        }
        if (deviceInfo.getSimOperatorHash() != null) {
            builder.addQueryParameter("connectid", deviceInfo.getSimOperatorHash());
        }
        // Added unconditionally, unlike the ids above.
        builder.addQueryParameter("advertising_id", deviceInfo.getAdvertisingId());


        String string = "Call init() before using the library";
        // Throwing here aborts the call before it reaches the network.
        if (!AppState.initialized) {
            String message = string.toString();
            throw new IllegalArgumentException(message);

        }

        Intrinsics.d(AppState.component);
        CityData selectedCity = ((CitySelectViewModel) AppState.component.locationRepository.getValue()).getSelectedCity();
        // Without a selected city, geo_id is sent as 0.
        builder.addQueryParameter("geo_id", String.valueOf(selectedCity != null ? selectedCity.cityId : 0));
        builder.addQueryParameter("device", deviceInfo.getDensityBucket());
        builder.addQueryParameter("mp", "android");
        builder.addQueryParameter("mmp", "news");
        builder.addQueryParameter("client", "mobile");
        builder.addQueryParameter("noMsg", this.TokenManager.isNoMessages() ? "Y" : "N");
        builder.addQueryParameter("os", "Android");
        builder.addQueryParameter("os_version", deviceInfo.getOsVersion());
        builder.addQueryParameter("ver", deviceInfo.getAppVersion());
        builder.addQueryParameter("vendor", deviceInfo.getManufacturer());
        builder.addQueryParameter("model", deviceInfo.getModel());
        DisplayMetrics displayMetrics = deviceInfo.getContext().getResources().getDisplayMetrics();
        double widthInches = displayMetrics.widthPixels / displayMetrics.xdpi;
        double heightInches = displayMetrics.heightPixels / displayMetrics.ydpi;
        // Devices with a screen diagonal above 6 inches count as tablets. Example: 1080x1920 px at
        // 400 dpi gives 2.7 by 4.8 inches, a diagonal of about 5.5, so Smartphone.
        builder.addQueryParameter("device_type", (Math.sqrt(heightInches * heightInches + widthInches * widthInches) > 6.0 ? 1 : 0) != 0 ? "tablet" : "Smartphone");
        builder.addQueryParameter("country", deviceInfo.getCountryCode());
        builder.addQueryParameter("language", deviceInfo.getLocale());

        Objects.requireNonNull(deviceInfo);
        // The GMT calendar only supplies the current instant; the formatter writes the offset of
        // its own default time zone with pattern ZZZZ.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("ZZZZ", Locale.ENGLISH);
        TimeZone timeZone = TimeZone.getTimeZone("GMT");
        String format = simpleDateFormat.format(Calendar.getInstance(timeZone, Locale.getDefault()).getTime());
        Intrinsics.f(format, "timeZoneFormat.format(currentTime)");

        builder.addQueryParameter("timezone", format);
        builder.addQueryParameter("devices_name", deviceInfo.getDeviceName());
        builder.addQueryParameter("platform", "superapp");
        HttpUrl url = builder.build();

        Request request = chain.request();
        Intrinsics.h(request, "request");
        // Only the URL differs from the incoming request: method, headers, body and tags are kept.
        return chain.proceed(request.newBuilder().url(url).build());
    }
}
