/*
 * Defines saving a LocationInfo and reading back the last one.
 */
package app.geolocation;

public interface GeolocationCache {
    LocationInfo getLastLocation();

    void saveLocation(LocationInfo location);
}
