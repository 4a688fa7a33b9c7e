// Shrinker-made parcel and hash outlines under a recovered name (support.ListIterators): the same as helpers.ListIterators.
package support;

public class ListIterators extends helpers.ListIterators {
}
