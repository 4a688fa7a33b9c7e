// Stand-in for the stat SDK's event store.
package statstorage

import android.content.Context

class StatStorage(val context: Context, val userInfoProvider: Any?)
