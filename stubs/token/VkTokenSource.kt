// Stand-in for the sign-in SDK's token source.
package token

import android.content.Context

class VkTokenSource(val context: Context)
