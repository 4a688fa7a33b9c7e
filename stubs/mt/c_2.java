// Stand-in for kotlinx.serialization.json.JsonBuilder (obfuscated name mt.c_2; the real builder has no
// public constructor): the settings a Json { ... } block sets; c = ignoreUnknownKeys.
package mt;

public class c_2 {

    public boolean c;
}
