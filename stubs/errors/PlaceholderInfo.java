// Stand-in for kotlinx.serialization.UnknownFieldException (recovered name errors.PlaceholderInfo): thrown for an
// element index the descriptor does not know (the real class is final; same message).
package errors;

public class PlaceholderInfo extends kotlinx.serialization.SerializationException {

    public PlaceholderInfo(int index) {
        super("An unknown field for index " + index);
    }
}
