// Stand-in for kotlinx.serialization.DeserializationStrategy (obfuscated name it.a_2): the loader a format decodes with.
package it;

public interface a_2<T> extends kotlinx.serialization.DeserializationStrategy<T> {
}
