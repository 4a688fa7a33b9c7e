// Shrinker-made parcel and hash outlines under a recovered name (parcels.ListIterators): the same as helpers.ListIterators.
package parcels;

public class ListIterators extends helpers.ListIterators {
}
