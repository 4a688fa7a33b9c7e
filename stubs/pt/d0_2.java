// Stand-in for okhttp3.RequestBody (obfuscated name pt.d0_2).
package pt;

public abstract class d0_2 extends okhttp3.RequestBody {
}
