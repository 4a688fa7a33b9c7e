// Stand-in for a callback interface of the sign-in/superapp SDK (obfuscated name li.b_2) that
// wa.parsing.DispatchAdapter implements; no caller calls a member of it, so it declares none.
package li;

public interface b_2 {
}
