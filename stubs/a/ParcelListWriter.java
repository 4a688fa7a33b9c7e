// Shrinker-made parcel outline under a recovered name (a.ParcelListWriter): the same as helpers.ParcelListWriter.
package a;

public class ParcelListWriter extends helpers.ParcelListWriter {
}
