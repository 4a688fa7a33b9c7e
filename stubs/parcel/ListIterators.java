// Shrinker-made parcel and hash outlines under a recovered name (parcel.ListIterators): the same as helpers.ListIterators.
package parcel;

public class ListIterators extends helpers.ListIterators {
}
