// Stand-in for the crash reporting SDK's report encoder config (obfuscated name fb.a_2): nothing is encoded.
package fb;

public final class a_2 {
}
