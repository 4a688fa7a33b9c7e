/*
 * Takes a serializable snapshot of device, locale and application facts once in the constructor
 * and exposes it through getters, query parameters and value equality. All thirteen fields are
 * final, so a new instance is needed to see changes such as a new locale or time zone. equals and
 * hashCode cover the same thirteen fields. Subclasses reuse appendQueryParams, putIfNotEmpty and
 * appendIfNotEmpty to add their own parameters or JSON.
 */
package ru.pelraro.deviceinfo;

import android.content.Context;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.Serializable;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

import org.json.JSONException;
import org.json.JSONObject;

import resources.app.device.Strings;
import ru.pelraro.util.log.Log;
import ru.pelraro.ads.mediation.deviceinfo.DeviceId;
import ru.pelraro.tools.HashUtils;

public class DeviceInfo implements Serializable {
    private static final long serialVersionUID = -116906673341019693L;

    static {
        Log.getLog(DeviceInfo.class);
    }

    private final String appVersion;
    private final String country;
    private final String deviceName;
    private final String id;
    private final String locale;
    private final String model;
    private final String os;
    private final String osVersion;
    private final String playServicesVersion;
    private final String timezone;
    private final String deviceType;
    private final String vendor;
    private final String simOperator;


    public DeviceInfo(final Context context) {
        os = "Android";
        osVersion = Build.VERSION.RELEASE;
        vendor = Build.MANUFACTURER;
        // The package name and the app_version string are joined with no separator.
        appVersion = context.getPackageName() + context.getResources().getString(Strings.app_version);
        model = Build.MODEL;
        // Devices with a diagonal over 6 inches count as tablets.
        deviceType = screenDiagonal(context) > 6 ? "tablet" : "Smartphone";
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        // Stored as language_country, for example en_US; country keeps only the region part.
        this.locale = locale.getLanguage() + '_' + locale.getCountry();
        country = locale.getCountry();
        timezone = formatTimezone();
        deviceName = buildDeviceName();
        id = new DeviceId().getDeviceId(context);
        playServicesVersion = String.valueOf(com.google.android.gms.common.b_2.f);
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        // The raw operator code is kept, and only its hash leaves the class, through
        // getHashedSimOperator.
        simOperator = tm.getSimOperator();
    }

    /**
     * Physical diagonal in inches from pixel counts and per-axis density. Example: 1080 by 1920
     * pixels at 400 dpi gives 2.7 and 4.8 inches, so sqrt(7.29 + 23.04) is about 5.5 and the
     * device is a Smartphone.
     */
    private static double screenDiagonal(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        double x = metrics.widthPixels / metrics.xdpi;
        double y = metrics.heightPixels / metrics.ydpi;
        return Math.sqrt(x * x + y * y);
    }

    /**
     * Same language_country form as the locale field, computed on demand without building an
     * instance.
     */
    public static final String localeString(Context context) {
        Configuration config = context.getResources().getConfiguration();
        Locale locale = config.locale;
        return locale.getLanguage() + '_' + locale.getCountry();
    }

    /**
     * Prefixes the model with the manufacturer unless the model already starts with it, compared
     * case-sensitively. Example: manufacturer ABC with model ABC 10 gives ABC 10, and with model
     * X5 gives ABC X5.
     */
    public static String buildDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        if (model.startsWith(manufacturer)) {
            return model;
        } else {
            return manufacturer + ' ' + model;
        }
    }

    /**
     * The calendar's GMT zone does not affect the output. getTime returns an instant, and the
     * formatter, created with the default zone, prints that zone's offset through the ZZZZ
     * pattern.
     */
    public static String formatTimezone() {
        Calendar cal = Calendar.getInstance(TimeZone.getTimeZone("GMT"), Locale.getDefault());
        Date currentLocalTime = cal.getTime();
        SimpleDateFormat date = new SimpleDateFormat("ZZZZ");

        return date.format(currentLocalTime);
    }

    /**
     * Compares all thirteen fields of any DeviceInfo, subclasses included, so two snapshots of the
     * same device and app state are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DeviceInfo)) {
            return false;
        }

        DeviceInfo that = (DeviceInfo) o;

        if (!appVersion.equals(that.appVersion)) {
            return false;
        }
        if (!country.equals(that.country)) {
            return false;
        }
        if (!deviceName.equals(that.deviceName)) {
            return false;
        }
        if (!id.equals(that.id)) {
            return false;
        }
        if (!locale.equals(that.locale)) {
            return false;
        }
        if (!model.equals(that.model)) {
            return false;
        }
        if (!os.equals(that.os)) {
            return false;
        }
        if (!osVersion.equals(that.osVersion)) {
            return false;
        }
        if (!playServicesVersion.equals(that.playServicesVersion)) {
            return false;
        }
        if (!simOperator.equals(that.simOperator)) {
            return false;
        }
        if (!timezone.equals(that.timezone)) {
            return false;
        }
        if (!deviceType.equals(that.deviceType)) {
            return false;
        }
        if (!vendor.equals(that.vendor)) {
            return false;
        }

        return true;
    }

    public String getCountry() {
        return country;
    }

    /**
     * Like buildDeviceName, but keyed on Build.BRAND and joined with a space, so the two can
     * differ when brand and manufacturer differ.
     */
    public String getDisplayModel() {
        return getModel().startsWith(Build.BRAND)
                ? getModel()
                : new StringBuilder(Build.BRAND).append(" ").append(getModel()).toString();
    }

    public String getId() {
        return id;
    }

    /**
     * Folds the same fields as equals in a fixed order with the usual multiplier 31, so equal
     * objects have equal hashes.
     */
    @Override
    public int hashCode() {
        int result = os.hashCode();
        result = 31 * result + osVersion.hashCode();
        result = 31 * result + model.hashCode();
        result = 31 * result + country.hashCode();
        result = 31 * result + vendor.hashCode();
        result = 31 * result + appVersion.hashCode();
        result = 31 * result + deviceType.hashCode();
        result = 31 * result + locale.hashCode();
        result = 31 * result + timezone.hashCode();
        result = 31 * result + deviceName.hashCode();
        result = 31 * result + id.hashCode();
        result = 31 * result + playServicesVersion.hashCode();
        result = 31 * result + simOperator.hashCode();
        return result;
    }

    public String getLocale() {
        return locale;
    }

    public String getModel() {
        return model;
    }

    public String getOs() {
        return os;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getPlayServicesVersion() {
        return playServicesVersion;
    }

    /**
     * Returns the MD5 of the SIM operator, or null when the operator is empty or the digest is
     * unavailable.
     */
    public String getHashedSimOperator() {
        return hashOrNull(simOperator);
    }

    public String getTimezone() {
        return timezone;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public String getVendor() {
        return vendor;
    }

    private static String hashString(String name) {
        try {
            return HashUtils.md5(name);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return null;
        }
    }

    public String getAppVersion() {
        return appVersion;
    }

    /**
     * Null or empty input gives null without hashing.
     */
    public static String hashOrNull(final String name) {
        return TextUtils.isEmpty(name) ? null : hashString(name);
    }

    /**
     * The two optional parameters are appended first, and only when non-empty. appendIfNotEmpty
     * returns the builder, so the ten fixed parameters chain after them unconditionally.
     */
    public void appendQueryParams(final Uri.Builder builder) {
        appendIfNotEmpty(builder, "playservices", getPlayServicesVersion());
        appendIfNotEmpty(builder, "connectid", getHashedSimOperator())
                .appendQueryParameter("os", os)
                .appendQueryParameter("os_version", osVersion)
                .appendQueryParameter("ver", appVersion)
                .appendQueryParameter("vendor", vendor)
                .appendQueryParameter("model", model)
                .appendQueryParameter("device_type", deviceType)
                .appendQueryParameter("country", country)
                .appendQueryParameter("language", locale)
                .appendQueryParameter("timezone", timezone)
                .appendQueryParameter("device_name", deviceName);
    }

    /**
     * Skips null or empty values, so the JSON gets no key for them.
     */
    protected void putIfNotEmpty(JSONObject json, String key, String value) throws JSONException {
        if (TextUtils.isEmpty(value)) {
            return;
        }

        json.put(key, value);
    }

    protected Uri.Builder appendIfNotEmpty(final Uri.Builder builder, final String key, final String value) {
        if (!TextUtils.isEmpty(value)) {
            builder.appendQueryParameter(key, value);
        }
        return builder;
    }
}
