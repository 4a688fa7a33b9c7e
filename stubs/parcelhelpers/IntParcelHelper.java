// Shrinker-made parcel outline under a recovered name (parcelhelpers.IntParcelHelper): the same as helpers.IntParcelHelper.
package parcelhelpers;

public class IntParcelHelper extends helpers.IntParcelHelper {
}
