// Stand-in for the ad SDK's rights-only answer of a slot (recovered name rights.AppRight).
package rights;

public class AppRight {
}
