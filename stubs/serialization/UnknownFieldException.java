// Stand-in for kotlinx.serialization.UnknownFieldException (recovered name serialization.UnknownFieldException): thrown for an element index the
// descriptor does not know (the real class is final; same message).
package serialization;

public class UnknownFieldException extends kotlinx.serialization.SerializationException {

    public UnknownFieldException(int index) {
        super("An unknown field for index " + index);
    }
}
