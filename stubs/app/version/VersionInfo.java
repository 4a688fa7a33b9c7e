// Stand-in for the superapp API SDK's answer of a version check (recovered name app.version.VersionInfo): the SDK's DTOs can't be
// had; read from the answer's JSON by Gson, it carries no fields.
package app.version;

public final class VersionInfo {
}
