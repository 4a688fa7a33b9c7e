// Stand-in for a response DTO of the superapp API SDK (obfuscated name ue.r_2): the payload that
// AuthCommand's default parser unwraps from the response envelope; no caller reads its fields.
package ue;

public final class r_2 {
}
