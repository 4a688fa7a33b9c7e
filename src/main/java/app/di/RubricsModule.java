/*
 * Exposes one shared module built from the RubricsModuleDeclaration singleton.
 */
package app.di;

public final class RubricsModule {
    public static final ru.a_2 rubricsModule = bs.e_2.z(false, RubricsModuleDeclaration.instance, 1);
}
