// Shrinker-made parcel outline under a recovered name (parcelhelpers.BooleanParcelHelper): the same as helpers.BooleanParcelHelper.
package parcelhelpers;

public class BooleanParcelHelper extends helpers.BooleanParcelHelper {
}
