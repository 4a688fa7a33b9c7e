// Stand-in for the sign-in SDK's persistent key-value storage.
package storage

import android.content.Context

class PersistentStorage(val context: Context, val serializer: Any?)
