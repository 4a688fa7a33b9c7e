// Stand-in for the crash reporting SDK's crash report (obfuscated name va.v_2): a_5 is the charset reports are
// written in.
package va;

import java.nio.charset.Charset;

public abstract class v_2 {
    public static final Charset a_5 = Charset.forName("UTF-8");
}
