// Stand-in for the superapp kit's API host holder (recovered name vkapi.VkHosts): the host its API
// calls go to; here this machine, no outside address.
package vkapi;

public final class VkHosts {
    public static volatile String current = "localhost";

    private VkHosts() {
    }
}
