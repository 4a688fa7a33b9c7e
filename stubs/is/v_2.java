// Stand-in for kotlin.collections.EmptyList (obfuscated name is.v_2; a = INSTANCE). The real class
// is final and the code also declares variables of this type, so this is an empty list of its own.
package is;

import java.util.AbstractList;
import java.util.RandomAccess;

@SuppressWarnings("rawtypes")
public class v_2 extends AbstractList implements RandomAccess, java.io.Serializable {

    public static final v_2 a = new v_2();

    protected v_2() {
    }

    @Override
    public Object get(int index) {
        return kotlin.collections.EmptyList.INSTANCE.get(index);
    }

    @Override
    public int size() {
        return 0;
    }
}
