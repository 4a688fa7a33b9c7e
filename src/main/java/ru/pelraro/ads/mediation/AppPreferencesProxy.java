/*
 * Lets ad code ask the host app whether images are enabled.
 */
package ru.pelraro.ads.mediation;

public interface AppPreferencesProxy {
    boolean areImagesEnabled();
}
