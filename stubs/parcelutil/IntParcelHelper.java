// Shrinker-made parcel outline under a recovered name (parcelutil.IntParcelHelper): the same as helpers.IntParcelHelper.
package parcelutil;

public class IntParcelHelper extends helpers.IntParcelHelper {
}
