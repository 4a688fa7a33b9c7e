// Shrinker-made parcel outline under a recovered name (parcel.IntParcelHelper): the same as helpers.IntParcelHelper.
package parcel;

public class IntParcelHelper extends helpers.IntParcelHelper {
}
