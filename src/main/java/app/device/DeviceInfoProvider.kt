/*
 * Supplies device facts for analytics: the advertising id, build and locale data, a screen density
 * bucket and a hashed SIM operator code. getAdvertisingId and its two aliases share one cached id
 * field, which starts empty, is first filled from the preferences and is later replaced by a
 * background fetch that also saves the id there. The other values are computed once, in
 * declaration order, when the provider is built, so values such as deviceName rely on the fields
 * declared above them.
 */
package app.device

import android.content.Context
import android.os.Build
import android.telephony.TelephonyManager
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import news.util.HexFormatter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import logging.LoggerRegistry
import java.nio.charset.Charset
import java.security.MessageDigest
import java.text.SimpleDateFormat

class DeviceInfoProvider(val context: Context, private val prefs: android.content.SharedPreferences) {
    companion object {
        private const val PREF_SAVED_GAID = "deviceInfoProvider.savedGaid"
    }

    /** The device's id for analytics: the advertising id. */
    fun getId(): String = getAdvertisingId()

    // Returns the saved advertising id and refreshes it in the background on first use.
    fun getAdvertisingId(): String {
        // Any error on this path is logged and the current field is returned, which may still be
        // empty.
        return runCatching {
            // The refresh only starts while the field is empty. Once a saved or fetched id is
            // held, later calls return it with no new lookup.
            if (advertisingId == "") {
                // This call gets the saved id, or an empty string on first install. A fresh id
                // only shows up on later calls.
                advertisingId = prefs.getString(PREF_SAVED_GAID, advertisingId)!!
                GlobalScope.launch {
                    withContext(Dispatchers.IO) {
                        runCatching {
                            val info = AdvertisingIdClient.getAdvertisingIdInfo(context)
                            val id = info.id
                            prefs.edit().putString(PREF_SAVED_GAID, id).apply()
                            // This runs off the caller's thread, so a call made before it finishes
                            // still sees the old value.
                            advertisingId = id
                        }.getOrElse { e ->
                            LoggerRegistry.loggers?.forEach { it.debug("DeviceInfoProvider", "failed to get GAID ${e.stackTraceToString()}") }
                        }
                    }
                }
            }
            advertisingId
        }.getOrElse { exception ->
            LoggerRegistry.loggers?.forEach { it.error("DeviceInfoProvider", "Error getting advertising id", exception) }
            advertisingId
        }
    }

    // The advertising id under the name the screens' analytics read.
    fun getGaid(): String = getAdvertisingId()

    // The advertising id under the name the news viewer's push analytics read.
    fun advertisingId(): String = getAdvertisingId()

    val offsetFormat = SimpleDateFormat("Z", java.util.Locale.getDefault())
    val appVersion: String = "5.0.3"
    val model: String = Build.MODEL
    val osVersion: String = Build.VERSION.RELEASE
    val manufacturer: String = Build.MANUFACTURER

    // Maps the display scale factor to its resource density qualifier.
    val densityBucket: String = context.resources.displayMetrics.density.let { density ->
        when {
            // Each bound is the midpoint between two standard scale factors. For example, 2.75 is
            // at least (2+3)/2 = 2.5 and below 3.5, so it maps to xxhdpi.
            density < (0.75f + 1.0f) / 2 -> "ldpi"
            density < (1.0f + 1.5f) / 2 -> "mdpi"
            density < (1.5f + 2.0f) / 2 -> "hdpi"
            density < (2.0f + 3.0f) / 2 -> "xhdpi"
            density < (3.0f + 4.0f) / 2 -> "xxhdpi"
            else -> "xxxhdpi"
        }
    }
    private var advertisingId: String = ""
    val countryCode: String = java.util.Locale.getDefault().country
    val locale: String = "${java.util.Locale.getDefault().language}_$countryCode"
    /**
     * This compares case-sensitively. For example, manufacturer "Acme" and model "X1" give "Acme
     * X1", while model "Acme X1" stays as it is.
     */
    val deviceName: String = if (!model.startsWith(manufacturer)) {
        "$manufacturer $model"
    } else {
        model
    }

    /**
     * This is null when the operator code is missing or empty, or when hashing fails. Each digest
     * byte goes through HexFormatter.instance.b, and the results are joined with no separator.
     */
    val simOperatorHash: String? = (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
        .simOperator
        ?.takeIf { it.isNotEmpty() }
        ?.let { simOperator ->
            runCatching {
                MessageDigest.getInstance("MD5")
                    .digest(simOperator.toByteArray(Charset.defaultCharset()))
                    .joinToString("") { HexFormatter.instance.b(it) as CharSequence }
            }.onFailure { it.printStackTrace() }.getOrNull()
        }
}
