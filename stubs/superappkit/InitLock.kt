// Stand-in for the superapp kit's initialization lock object (recovered name superappkit.InitLock):
// the monitor NewsApp holds while it initializes the kit.
package superappkit

object InitLock
