// Stand-in for an outside class of unknown library (obfuscated name k9.y_2), only built with new y_2()
// as the value of a supplier.
package k9;

public class y_2 {
}
