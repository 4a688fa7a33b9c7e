// Shrinker-made parcel outline under a recovered name (lists.ParcelLists): the same as helpers.ParcelListReader.
package lists;

public class ParcelLists extends helpers.ParcelListReader {
}
