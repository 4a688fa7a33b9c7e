// Stand-in for the sign-in SDK's session source.
package source

import android.content.Context

class SessionSourceProvider(val context: Context)
