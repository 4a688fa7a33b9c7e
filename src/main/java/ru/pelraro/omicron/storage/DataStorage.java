/*
 * Empty marker interface, which SerializationDataStorage implements to persist data by id.
 */
package ru.pelraro.omicron.storage;

public interface DataStorage {
}
