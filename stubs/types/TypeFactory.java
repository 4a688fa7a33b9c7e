// Stand-in for kotlinx.serialization's SerializersModule (recovered name types.TypeFactory): the module the
// serializers of the JSON codec are looked up in.
package types;

import kotlinx.serialization.modules.SerializersModule;

public final class TypeFactory {
    public final SerializersModule module;

    public TypeFactory(SerializersModule module) {
        this.module = module;
    }
}
