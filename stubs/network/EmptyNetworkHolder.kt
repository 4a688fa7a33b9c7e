// Stand-in for the sign-in SDK's switch of its empty-network placeholder.
package network

object EmptyNetworkHolder {
    @JvmField
    var isEnabled: Boolean = false
}
