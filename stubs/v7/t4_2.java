// Stand-in for the tracking SDK's logger under its obfuscated name (v7.t4_2): a logger the callers only
// check for null; it logs nothing.
package v7;

public class t4_2 {
}
