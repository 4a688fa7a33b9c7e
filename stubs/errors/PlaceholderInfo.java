// Stand-in for kotlinx.serialization.UnknownFieldException (recovered name errors.PlaceholderInfo): thrown for an
// element index the descriptor does not know; the same as serialization.UnknownFieldException.
package errors;

public class PlaceholderInfo extends serialization.UnknownFieldException {

    public PlaceholderInfo(int index) {
        super(index);
    }
}
