// Stand-in for the sign-in SDK's retry state of a pending auth request.
package state

object AuthRetryState {
    @JvmField
    var pendingRequest: Any? = null

    @JvmField
    var retryCount: Int = 0
}
