// Shrinker-made parcel and hash outlines under a recovered name (dtohelpers.ListIterators): the same as helpers.ListIterators.
package dtohelpers;

public class ListIterators extends helpers.ListIterators {
}
