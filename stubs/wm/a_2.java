// Stand-in for an obfuscated class of the sign-in/superapp SDK (wm.a_2), written from its callers: only the members they use.
package wm;

/** What a link resolves to: a = the app, b = its id, c = the type of the object ("vk_app", "mini_app", ...). */
public class a_2 {
    public Object a;
    public Object b;
    public String c;
}
