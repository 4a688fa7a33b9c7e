/*
 * Builds the OkHttpClient, which is a default client unless both TLS and pinning are enabled in
 * TlsConfig. With pinning, the system trust manager and two pinned-certificate managers from
 * bundled assets are combined and placed behind the config's pluggable trust manager, which then
 * backs the client's SSL socket factory.
 */
package app.di

import app.tls.TlsConfig
import javax.net.ssl.SSLContext
import kotlin.jvm.functions.Function2
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.Json
import net.valdelia.CompositeTrustManager
import net.valdelia.PinnedTrustManager
import net.valdelia.PluggableTrustManager
import okhttp3.OkHttpClient
import org.koin.core.scope.Scope
import su.a_2

internal object TlsSocketDefinition : Function2<Scope, a_2, OkHttpClient> {
    @Suppress("MagicNumber", "NestedBlockDepth", "MaxLineLength")
    override fun invoke(scope: Scope, params: a_2): OkHttpClient {
        val config = scope.get<TlsConfig>()
        val builder = OkHttpClient.Builder()
        return if (!config.tlsEnabled) {
            builder.build()
        } else {
            if (config.usePinnedTrustManager) {
                val eventsStream = config.context.assets.open("vk_domains.json")
                val eventText = eventsStream.bufferedReader().use { it.readText() }
                // A list stored under "custom_tls.vk_domains" overrides the bundled asset; when
                // none is stored, the asset text is used.
                val hardcodedValue = config.prefs.getString("custom_tls.vk_domains", eventText) ?: eventText
                // The text must be a JSON array of strings or decoding throws; the same list is
                // given to both pinned managers.
                val value: List<String> = Json.decodeFromString(ListSerializer(String.serializer()), hardcodedValue)
                val pinnedCertStream = config.context.assets.open("vk.pem.txt")
                val newsStream = config.context.assets.open("news_test.pem.txt")
                val compositeTrustManager = CompositeTrustManager(
                    config.systemTrustManager,
                    pinnedCertStream.use { PinnedTrustManager(it, value) },
                    newsStream.use { PinnedTrustManager(it, value) },
                )
                // Throws unless the custom trust manager is a PluggableTrustManager; setting its
                // delegate changes that shared instance for every holder of it.
                val pluggableTrustManager = config.customTrustManager as PluggableTrustManager
                pluggableTrustManager.delegate = compositeTrustManager
                val sslContext = SSLContext.getInstance("TLS")
                sslContext.init(null, arrayOf(pluggableTrustManager), null)
                builder.sslSocketFactory(sslContext.socketFactory, pluggableTrustManager)
            }
            builder.build()
        }
    }
}
