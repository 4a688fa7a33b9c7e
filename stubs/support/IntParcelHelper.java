// Shrinker-made parcel outline under a recovered name (support.IntParcelHelper): the same as helpers.IntParcelHelper.
package support;

public class IntParcelHelper extends helpers.IntParcelHelper {
}
