// Shrinker-made parcel and hash outlines under a recovered name (parcelio.ListIterators): the same as helpers.ListIterators.
package parcelio;

public class ListIterators extends helpers.ListIterators {
}
