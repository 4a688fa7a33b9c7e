// Shrinker-made parcel and hash outlines under a recovered name (lists.ListIterators): the same as helpers.ListIterators.
package lists;

public class ListIterators extends helpers.ListIterators {
}
