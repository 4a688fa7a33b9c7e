// Shrinker-made parcel outline under a recovered name (util.ParcelListWriter): the same as helpers.ParcelListWriter.
package util;

public class ParcelListWriter extends helpers.ParcelListWriter {
}
