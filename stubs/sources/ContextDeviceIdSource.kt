// Stand-in for the sign-in SDK's device id source.
package sources

import android.content.Context

class ContextDeviceIdSource(val context: Context, val kind: Int)
