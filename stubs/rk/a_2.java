// Stand-in for the superapp SDK's search bus event that closes the search field (obfuscated name rk.a_2).
package rk;

public class a_2 {
}
