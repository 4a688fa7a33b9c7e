// Stand-in for the tracking SDK's (myTracker) remote config piece under its obfuscated name (ux.a_2):
// the parameters of a config request: a = config version, b = conditions, c = segments, d = environment,
// e = account, f = the providers of more parameters.
package ux;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class a_2 {

    public Integer a;

    public String b;

    public Map<String, String> c;

    public sx.e_2 d;

    public String e;

    public final List<tx.c_2> f = new ArrayList<>();
}
