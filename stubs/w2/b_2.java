// Stand-in for a shrunk library type (w2.b_2; library not identified): one of the pair of values a holder keeps.
package w2;

public class b_2 {
}
