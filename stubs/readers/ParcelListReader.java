// Shrinker-made parcel outline under a recovered name (readers.ParcelListReader): the same as helpers.ParcelListReader.
package readers;

public class ParcelListReader extends helpers.ParcelListReader {
}
