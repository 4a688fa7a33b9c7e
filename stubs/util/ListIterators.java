// Shrinker-made parcel and hash outlines under a recovered name (util.ListIterators): the same as helpers.ListIterators.
package util;

public class ListIterators extends helpers.ListIterators {
}
