// Stand-in for the superapp API SDK's answer of an identity card save (its id) (recovered name app.identity.IdentityId): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries the id.
package app.identity;

public final class IdentityId {
    public int id;
}
