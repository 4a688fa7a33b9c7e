/*
 * Trades a provider token for an access token through a blocking HTTPS call to a host read from
 * resources. exchange builds the query from the device id, token and token uuid, then signs it
 * with HMAC-SHA256 through sign and the hex extension. It appends that signature as a last query
 * parameter and sends the request with OkHttp. A reply whose JSON status is success has its nested
 * result decoded into VkAuthResult, and any exception along the way becomes a Failure.
 */
package app.webview

import android.content.Context
import android.net.Uri
import app.auth.FastLoginModifiedUser
import app.auth.profile.ProviderInfo
import app.auth.SilentTokenExchanger.ExchangeResult
import app.device.DeviceInfoProvider
import logging.LoggerRegistry
import com.vk.auth.main.d_2
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import java.security.SecureRandom
import java.security.SignatureException
import java.util.Formatter
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import ru.pelraro.mailnews.R
import ru.pelraro.mailnews.auth.vkid.model.VkAuthResult

internal class SilentTokenExchanger(
    private val httpClient: OkHttpClient,
    private val deviceInfo: DeviceInfoProvider,
    private val context: Context,
) : app.auth.SilentTokenExchanger {
    /**
     * This method blocks the calling thread until the response arrives, because it uses execute().
     * Android forbids network access on the main thread, so it must be called from a background
     * thread.
     */
    override fun exchange(
        providerInfo: ProviderInfo,
        fastLoginModifiedUser: FastLoginModifiedUser,
        authFlow: d_2,
    ): ExchangeResult {
        val uriBuilder = Uri.Builder().apply {
            scheme("https")
            authority(context.resources.getString(R.string.kolibri_host))
            appendPath("v1")
            appendEncodedPath("exchange-silent-token/")
            appendQueryParameter("device_id", deviceInfo.getAdvertisingId())
            appendQueryParameter("token", providerInfo.token)
            appendQueryParameter("token_uuid", providerInfo.uuid)
        }
        val uri = uriBuilder.build()
        // Each parameter becomes its name directly followed by its value, taken in sorted name
        // order. For example, device_id=a, token=b and token_uuid=c give
        // "device_idatokenbtoken_uuidc", so the insertion order does not affect the signature.
        val uriParameters = buildList {
            uri.queryParameterNames.sorted().forEach { name ->
                val value = uri.getQueryParameter(name)
                add("$name$value")
            }
        }
        // The 32 random bytes become a 64-character lowercase hex id. The id is mixed into the
        // signed text and also sent after the dot in sign.
        val nonce = ByteArray(32).also { SecureRandom().nextBytes(it) }
        val id = nonce.toHexString()
        val secret = context.resources.getString(R.string.com_vk_id_client_secret)
        val uriParamsStr = uriParameters.joinToString(separator = "")
        // The client secret serves twice, as part of the signed message and as the HMAC key.
        val signString = uriParamsStr + secret + id
        // If signing throws, the error is only logged and result is empty. The request is still
        // sent, with a sign of just "." followed by the id.
        val result: String = try {
            sign(signString, secret)
        } catch (e: Exception) {
            val message = "Error while calculate hash: " + e.stackTraceToString()
            LoggerRegistry.loggers?.forEach { logger ->
                logger.error("NewsVkSilentTokenExchanger", message, null)
            }
            ""
        }
        val sign = "$result.$id"
        // Appending to the same builder keeps the earlier parameters. sign is added after the
        // signed string was built, so it is not part of it.
        val url = uriBuilder.appendQueryParameter("sign", sign).build().toString()
        // These defaults are what gets returned when the response or its status is not a success.
        var accessToken = ""
        var accessTokenId: Long = 0
        try {
            val request = Request.Builder().url(url).build()
            // use closes the response even when parsing throws.
            httpClient.newCall(request).execute().use { response ->
            if (response.isSuccessful) {
                val body = response.body
                if (body != null) {
                    val tokenResultString = body.string() ?: error("Received empty body")
                    val tokenResultJson = JSONObject(tokenResultString)
                    // getString throws JSONException when status or result is missing, and the
                    // outer catch turns that into a Failure.
                    if (tokenResultJson.getString("status") == "success") {
                        tokenResultJson.getString("result").let {
                            // The result field holds a nested JSON string, which is parsed
                            // leniently with a fresh Json instance on each call.
                            Json {
                                isLenient = true
                            }.decodeFromString<VkAuthResult>(it)
                        }
                            .run {
                                accessToken = this.accessToken
                                accessTokenId = this.accessTokenId.toLong()
                            }
                    } else {
                        val message = "Error response while token exchange = " +
                                tokenResultJson.getString("result")
                        LoggerRegistry.loggers?.forEach { logger ->
                            logger.error("NewsVkSilentTokenExchanger", message, null)
                        }
                    }
                }
            }
            }
        } catch (e: Exception) {
            val message = "Error while token exchange = " +
                e.stackTraceToString()
            LoggerRegistry.loggers?.forEach { logger ->
                logger.error("NewsVkSilentTokenExchanger", message, null)
            }
            return ExchangeResult.Failure(e, context.getString(R.string.vk_auth_error), true)
        }
        return ExchangeResult.Success(accessToken, accessTokenId)
    }

    /**
     * Returns the lowercase hex HMAC-SHA256 of data under key, with both encoded in the platform
     * default charset. The 32-byte MAC gives 64 hex characters. A missing algorithm or a rejected
     * key is rethrown as SignatureException.
     */
    @Throws(SignatureException::class)
    fun sign(data: String, key: String): String {
        try {
            // create an HmacSHA256 instance initialised with the key
            val secretKeySpec = SecretKeySpec(key.toByteArray(), "HmacSHA256")
            val mac = Mac.getInstance(secretKeySpec.algorithm)
            mac.init(secretKeySpec)
            // compute the HMAC of the input data
            val rawHmac: ByteArray = mac.doFinal(data.toByteArray())
            return rawHmac.toHexString()
        } catch (exception: NoSuchAlgorithmException) {
            throw SignatureException("error building signature, no such algorithm in device HmacSHA256")
        } catch (exception: InvalidKeyException) {
            throw SignatureException("error building signature, invalid key HmacSHA256")
        }
    }

    /**
     * Each byte is formatted with %02x, which prints a negative byte as its unsigned value, so -1
     * becomes "ff". The output is always twice the array length.
     */
    fun ByteArray.toHexString() = Formatter(StringBuilder(size * 2))
        .run { this@toHexString.forEach { format("%02x", it) }; toString() }

    companion object
}
