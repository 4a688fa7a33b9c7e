// Stand-in for the superapp SDK's other search bus event (obfuscated name rk.b_2).
package rk;

public class b_2 {
}
