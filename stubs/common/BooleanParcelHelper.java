// Shrinker-made parcel outline under a recovered name (common.BooleanParcelHelper): the same as helpers.BooleanParcelHelper.
package common;

public class BooleanParcelHelper extends helpers.BooleanParcelHelper {
}
