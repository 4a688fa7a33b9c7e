// Stand-ins for the sign-in SDK's session: the signed-in user's token (session.AuthInfo), read
// from the in-process session (api.SessionUtils).
package session

import api.SessionUtils
import com.vk.dto.common.id.UserId

enum class LoginMode { NORMAL }

class AuthInfo(
    @JvmField val userId: UserId,
    @JvmField val accessToken: String,
    @JvmField val secret: String?,
    @JvmField val expiresInSec: Int,
    @JvmField val createdMs: Long
) {
    fun isValid(): Boolean = accessToken.isNotEmpty() &&
        (expiresInSec <= 0 || System.currentTimeMillis() < createdMs + expiresInSec * 1000L)

    companion object {
        @JvmStatic
        fun fromStorage(storage: Any?): AuthInfo? {
            val s = SessionUtils.session ?: return null
            return AuthInfo(s[0] as UserId, s[1] as String, s[2] as String?, s[3] as Int, s[4] as Long)
        }
    }
}
