// Stand-in for the superapp API SDK's answer of account.getInfo (recovered name app.profile.AccountInfo): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries no fields.
package app.profile;

public final class AccountInfo {
}
