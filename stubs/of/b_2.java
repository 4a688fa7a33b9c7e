// Stand-in for the sign-in SDK's API logger (obfuscated of.b_2) and its log level enum (of.b_2.a_2);
// NewsApp hands the NONE level to the API logger: nothing is logged.
package of;

public interface b_2 {

    enum a_2 {
        NONE
    }
}
