// Stand-in for the superapp API SDK's answer of a generated profile (recovered name app.generated.GeneratedProfile): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries no fields.
package app.generated;

public final class GeneratedProfile {
}
