// Shrinker-made parcel and hash outlines under a recovered name (collections.ListIterators): the same as helpers.ListIterators.
package collections;

public class ListIterators extends helpers.ListIterators {
}
