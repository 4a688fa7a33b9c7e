// Stand-ins for the superapp kit's encrypted preferences (recovered names crypto.SafePrefs, also written
// EncryptedPreference; crypto.CryptoConfig, CryptoManager, CryptoState, EncryptedPreferences, PreferenceProvider,
// PreferenceStore): the kit's setup stores them; values live in plain private preferences, nothing is encrypted.
package crypto

import android.content.Context
import android.content.SharedPreferences
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

/** One preferences file of the kit: keys and values can be wiped. */
open class SafePrefs(context: Context, name: String) {
    @JvmField val preferences: SharedPreferences = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    fun clearKeys() {
        preferences.edit().clear().apply()
    }

    fun clearValues() {
        preferences.edit().clear().apply()
    }
}

typealias EncryptedPreference = SafePrefs

/** The kit's default preferences store, set up once with the application context. */
object PreferenceStore {
    @JvmStatic var context: Context? = null

    @JvmStatic fun init(context: Context) {
        this.context = context.applicationContext
    }
}

class PreferenceProvider(@JvmField val store: PreferenceStore)

/** The crypto provider chosen by the host (none here). */
object CryptoConfig {
    @JvmStatic var provider: Any? = null

    @JvmField val Default = CryptoConfig
}

class CryptoManager(
    @JvmField val context: Context,
    @JvmField val executor: Any?,
    @JvmField val config: CryptoConfig,
    @JvmField val preferences: PreferenceProvider,
)

/** The one crypto setup of the process: the latch opens once it is stored. */
object CryptoState {
    @JvmField val latch = CountDownLatch(1)
    @JvmField val lock = ReentrantLock()
    @JvmStatic var preferenceStore: PreferenceStore? = null
    @JvmStatic var cryptoManager: CryptoManager? = null
}

object EncryptedPreferences {
    @JvmField val lock = ReentrantLock()
    @JvmStatic var initialized = false
    @JvmStatic var preferences: SafePrefs? = null
}
