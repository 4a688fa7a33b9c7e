// Stand-in for the superapp kit's build-type holder (recovered name launch.TypeCallsItem): the kit type the host
// configured.
package launch

object TypeCallsItem {
    @JvmStatic var type: Any? = null
}
