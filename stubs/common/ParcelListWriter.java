// Shrinker-made parcel outline under a recovered name (common.ParcelListWriter): the same as helpers.ParcelListWriter.
package common;

public class ParcelListWriter extends helpers.ParcelListWriter {
}
