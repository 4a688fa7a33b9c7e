// Stand-ins for the sign-in SDK's session helpers (api.SessionUtils, ApiHosts, token provider
// holders): the session is kept in memory for this process; the API hosts point at localhost.
package api

import android.content.Context
import app.task.SessionState
import com.vk.dto.common.id.UserId

object ApiHosts {
    @JvmField
    var baseDomain: String = "localhost"
}

object SessionUtils {
    @JvmField
    var sessionState: SessionState? = null

    /** The current session: user, token, secret, lifetime and creation time; null when signed out. */
    @JvmField
    var session: Array<Any?>? = null

    @JvmStatic
    fun getVersion(context: Context): String =
        try {
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: Exception) {
            ""
        }

    @JvmStatic
    fun setSessionState(state: SessionState) {
        sessionState = state
    }

    @JvmStatic
    fun save(userId: UserId, accessToken: String, secret: String?, expiresInSec: Int, createdMs: Long) {
        session = arrayOf(userId, accessToken, secret, expiresInSec, createdMs)
    }

    @JvmStatic
    fun updateWithBanner(userId: UserId, accessToken: String, secret: String?, expiresInSec: Int, createdMs: Long, notify: Boolean) =
        save(userId, accessToken, secret, expiresInSec, createdMs)

    @JvmStatic
    fun clear(context: Context) {
        session = null
    }
}

/** Hands the API client the current token from the given provider. */
class TokenProviderAdapter<T>(private val provider: () -> T) : () -> T {
    override fun invoke(): T = provider()
}

class TokenProviderHolder(@JvmField val source: Any?)
