// Stand-in for kotlinx.serialization.SerializationStrategy (obfuscated name it.h_2): the saver a format encodes with.
package it;

public interface h_2<T> extends kotlinx.serialization.SerializationStrategy<T> {
}
