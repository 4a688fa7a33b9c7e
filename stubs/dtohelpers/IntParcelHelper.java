// Shrinker-made parcel outline under a recovered name (dtohelpers.IntParcelHelper): the same as helpers.IntParcelHelper.
package dtohelpers;

public class IntParcelHelper extends helpers.IntParcelHelper {
}
