/*
 * Builds the push-notification settings payload from the Firebase messaging token, a uid, the
 * enabled flag, device info and the selected city, then posts it through the remote client. getUid
 * reuses the uid cached in preferences. Only when none is cached does it send the Firebase
 * installation id to pushClient.getUid and cache the answer.
 */
package app.repository

import app.city.CitySelectViewModel
import app.device.DeviceInfoProvider
import app.rubrics.datasource.CacheFactory
import app.rubrics.datasource.SettingsRemoteDataSource
import com.google.firebase.installations.FirebaseInstallations
import com.google.firebase.messaging.FirebaseMessaging
import ru.pelraro.mailnews.data.dto.SettingsPushDto
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.coroutines.suspendCoroutine

class SettingsRepository(
    @JvmField val preferences: CacheFactory,
    private val pushClient: SettingsRemoteDataSource,
    private val clientInfo: DeviceInfoProvider,
    private val subscription: CitySelectViewModel
) {
    suspend fun getPushSettings(): SettingsPushDto {
        val abTestGroup = "content_news_v2"
        val platform = "android"
        val cmsAccountCode = "content_news"
        // Bridges the Firebase task callbacks into this coroutine: success resumes with the token,
        // and failure rethrows here, so a failed token fetch aborts the whole build.
        val token = suspendCoroutine<String> { continuation ->
            FirebaseMessaging.getInstance().token
                .addOnSuccessListener { continuation.resume(it) }
                .addOnFailureListener { continuation.resumeWithException(it) }
        }
        val uid = getUid()
        val pushOn = if(preferences.isEnabled()) 0 else -1
        val offset = TimeZone.getTimeZone("GMT")
        // The calendar is set to GMT, and timezoneOffset is the text GMT followed by whatever
        // offsetFormat produces for the current time.
        val calendar = Calendar.getInstance(offset, Locale.getDefault())

        val timezoneOffset = StringBuilder("GMT")
            .append(clientInfo.offsetFormat.format(calendar.time))

        // Without a selected city the city id sent is 0. The content list is always empty, and the
        // default window covers the whole day.
        val dto =  SettingsPushDto(
            cmsAccountCode,
            platform,
            token,
            uid,
            pushOn,
            SettingsPushDto.Settings(
                SETTINGS_VERSION,
                timezoneOffset.toString(),
                abTestGroup,
                SettingsPushDto.Settings.Client(
                    clientInfo.appVersion,
                    clientInfo.model,
                    clientInfo.osVersion
                ),
                SettingsPushDto.Settings.Capabilities(
                    SettingsPushDto.Settings.Capabilities.DefaultCaps("00:00-23:59"),
                    SettingsPushDto.Settings.Capabilities.CanContent(
                        (subscription.getSelectedCity()?.cityId ?: 0).toLong(),
                        listOf()
                    )
                )
            )
        )

        return dto
    }

    suspend fun getUid(): String {
        var uid = preferences.uid
        if (uid == null) {
            uid = pushClient.getUid(suspendCoroutine<String> { continuation ->
                FirebaseInstallations.getInstance().id
                    .addOnSuccessListener { continuation.resume(it) }
                    .addOnFailureListener { continuation.resumeWithException(it) }
            })
            preferences.uid = uid
        }

        return uid
    }

    suspend fun sendPushSettings() {
        // Any failure from the token, the uid or the request propagates to the caller.
        pushClient.api.setPushSettings(getPushSettings())
    }

    companion object {
        private const val SETTINGS_VERSION = 1
    }
}
