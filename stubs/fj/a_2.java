// Stand-in for an obfuscated class of the sign-in/superapp SDK (fj.a_2), written from its callers: only the members they use.
package fj;

/** A view helper the shared action dispatcher is built with; no member of it is called. */
public class a_2 {
}
