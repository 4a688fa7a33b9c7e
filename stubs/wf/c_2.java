// Stand-in for an obfuscated class of the sign-in/superapp SDK (wf.c_2), written from its callers: only the members they use.
package wf;

/** A finished sign-in's result, handed on unchanged. */
public class c_2 {
}
