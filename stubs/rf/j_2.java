// Stand-in for the sign-in SDK's API call holder (obfuscated name rf.j_2): b_2 reads the call's answer from the
// JSON reader (b).
package rf;

public class j_2 {
    public interface b_2<T> {
        T b(com.google.gson.stream.JsonReader jsonReader);
    }
}
