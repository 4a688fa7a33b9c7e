// Stand-in for the sign-in SDK's user id checks: 0 is no user, negative ids are guests.
package users

import com.vk.dto.common.id.UserId

object UserIdUtils {
    @JvmStatic
    fun isGuest(userId: UserId): Boolean = userId.value < 0

    @JvmStatic
    fun isValid(userId: UserId): Boolean = userId.value > 0
}
