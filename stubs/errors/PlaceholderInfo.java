// Stand-in for kotlinx.serialization.UnknownFieldException (recovered name errors.PlaceholderInfo; a twin of
// serialization.UnknownFieldException): thrown by generated serializers for an element index they do not know.
package errors;

public class PlaceholderInfo extends serialization.UnknownFieldException {

    public PlaceholderInfo(int index) {
        super(index);
    }
}
