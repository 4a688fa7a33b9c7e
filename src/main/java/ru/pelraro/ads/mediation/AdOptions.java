/*
 * Supplies the targeting data and per-network ids that init stores and getAdOptions returns.
 */
package ru.pelraro.ads.mediation;

public interface AdOptions {
    String getFenveliaSlot();

    int getAge();

    String getGender();

    int getMyTargetId();

    String getFacebookId();
}
