// Stand-in for kotlinx.serialization.UnknownFieldException (obfuscated name it.j_2): thrown for an element index the
// descriptor does not know (the real class is final; same message).
package it;

public class j_2 extends kotlinx.serialization.SerializationException {

    public j_2(int index) {
        super("An unknown field for index " + index);
    }
}
