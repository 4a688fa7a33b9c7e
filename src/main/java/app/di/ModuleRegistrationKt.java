/*
 * Passes parameterizedDefinition, wrapped in a new pu.a_2, to factoryType.b. Only afterwards does
 * it null-check definition, reporting the string in name as the parameter name.
 */
package app.di;

import kotlin.jvm.internal.Intrinsics;

public final class ModuleRegistrationKt {

    public static final void registerModule(nu.a_2 parameterizedDefinition,
            ru.a_2 factoryType,
            ru.a_2 definition,
            String name,
            String description) {
        factoryType.b(new pu.a_2<>(parameterizedDefinition));
        Intrinsics.checkNotNullParameter(definition, name);
    }
}
