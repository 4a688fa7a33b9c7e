// Stand-in for the sign-in SDK's API holder type (obfuscated name app.account.g0_2): the field the SDK core
// (ij.a_2.f().m) keeps its auth API in; d9.e_2 is the one implementation.
package app.account;

public interface g0_2 {
}
