// Stand-in for the verify SDK's key-value storage (ru.pelraro.libverify, not in the tree): the members that
// app.core3.FeatureFlags and AdvertisingHelper call; the host hands in the implementation.
package ru.pelraro.libverify.platform.storage;

public interface KeyValueStorage {

    String getValue(String key);

    Integer getIntegerValue(String key, Integer defaultValue);

    KeyValueStorage putValue(String key, String value);

    KeyValueStorage putValue(String key, int value);

    KeyValueStorage removeValue(String key);

    void commit();
}
