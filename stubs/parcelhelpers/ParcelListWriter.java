// Shrinker-made parcel outline under a recovered name (parcelhelpers.ParcelListWriter): the same as helpers.ParcelListWriter.
package parcelhelpers;

public class ParcelListWriter extends helpers.ParcelListWriter {
}
