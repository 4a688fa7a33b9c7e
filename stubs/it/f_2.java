// Stand-in for kotlinx.serialization.SerialFormat (obfuscated name it.f_2): a() = getSerializersModule.
package it;

import kotlinx.serialization.modules.SerializersModule;

public interface f_2 {

    SerializersModule a();
}
