/*
 * Single-method source of SimCardData for code that needs SIM details.
 */
package app.simcard;

public interface SimCardDataProvider {
    SimCardData getSimCardData();
}
