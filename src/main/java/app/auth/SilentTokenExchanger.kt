package app.auth

import app.auth.profile.ProviderInfo
import com.vk.auth.main.d_2

/**
 * Exchanges a silent token of another app for an access token (the host's implementation:
 * app.webview.SilentTokenExchanger; run by SilentTokenExchangeTask).
 */
interface SilentTokenExchanger {
    fun exchange(providerInfo: ProviderInfo, fastLoginModifiedUser: FastLoginModifiedUser, authFlow: d_2): ExchangeResult

    sealed class ExchangeResult {
        class Success(@JvmField val token: String, @JvmField val userId: Long) : ExchangeResult()

        class Failure(@JvmField val cause: Throwable?, @JvmField val message: String?, @JvmField val isSilent: Boolean) :
            ExchangeResult()
    }
}
