// Stand-ins for the sign-in SDK's auth library (authlib): it only keeps the config it is given.
package authlib

import android.content.Context

class AuthConfig(vararg val parts: Any?) {
    val logger: Any? = null
}

object AuthDefaults

object AuthLib {
    @JvmField
    var config: AuthConfig? = null

    @JvmStatic
    fun checkInitialized() {
        checkNotNull(config) { "AuthLib is not initialized" }
    }
}

class AuthLibInitializer(val context: Context)
