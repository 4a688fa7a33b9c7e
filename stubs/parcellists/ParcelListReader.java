// Shrinker-made parcel outline under a recovered name (parcellists.ParcelListReader): the same as helpers.ParcelListReader.
package parcellists;

public class ParcelListReader extends helpers.ParcelListReader {
}
