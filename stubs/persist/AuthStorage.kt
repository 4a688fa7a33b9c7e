// Stand-in for the sign-in SDK's persisted auth settings.
package persist

import android.content.Context

class AuthStorage(val context: Context)
