// Shrinker-made parcel outline under a recovered name (util.BooleanParcelHelper): the same as helpers.BooleanParcelHelper.
package util;

public class BooleanParcelHelper extends helpers.BooleanParcelHelper {
}
