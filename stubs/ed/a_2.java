// Stand-in for a superapp SDK answer holding one flag (obfuscated name ed.a_2): a() is the flag.
package ed;

public interface a_2 {
    Boolean a();
}
