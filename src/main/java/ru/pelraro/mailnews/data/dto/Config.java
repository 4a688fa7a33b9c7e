/*
 * Holds one nested App2App value and converts it to and from a kotlinx.serialization format
 * through the $serializer singleton, which callers reach via Companion.serializer(). Decoding
 * reads elements by index and records each one seen in a bit mask. That mask goes to the
 * mask-taking constructor, which builds App2App(0) when the element was not seen. Encoding writes
 * the element unless the format declines defaults and the value equals App2App(0), so an omitted
 * value reads back as the same default.
 */
package ru.pelraro.mailnews.data.dto;

import plugin.SerializerDefaults;
import plugin.SerialFieldsHelper;

import serialization.Serializable;
import serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import internal.GeneratedSerializer;
import internal.PluginGeneratedSerialDescriptor;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Config {
    public static final Companion Companion = new Companion();

    /**
     * Holds new App2App(0) whenever no value was supplied or decoded.
     */
    public final App2App app2app;

    /**
     * Delegates to the marker constructor, giving the same default that decoding input without
     * app2app produces.
     */
    public Config() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Config)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.app2app, ((Config) o).app2app)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.app2app.hashCode();
    }

    @Override
    public final String toString() {
        return "Config(app2app=" + this.app2app + ')';
    }

    public static final class $serializer implements GeneratedSerializer<Config> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // The serial name is the full class name and there is exactly one element. The true
            // flag marks app2app optional, which lets decoding accept input without it.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.Config", INSTANCE, 1);
            descriptor2.addElement("app2app", true);
            descriptor = descriptor2;
        }

        private $serializer() {
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            return SerializerDefaults.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Position 0 must match the element index in the descriptor and the index used in
            // deserialize and serialize.
            return new KSerializer[]{App2App.$serializer.INSTANCE};
        }

        @Override
        public Config deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            input.decodeSequentially();
            boolean reading = true;
            int mask = 0;
            Object app2app = null;
            while (reading) {
                // -1 ends the structure and 0 is app2app. Any other index throws
                // UnknownFieldException rather than being skipped.
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    // If the app2app key repeats, it is decoded again and the later result is
                    // kept. Bit 1 of mask records that the key was present.
                    app2app = input.decodeSerializableElement(descriptor2, 0, App2App.$serializer.INSTANCE, app2app);
                    mask |= 1;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // Example: empty input leaves mask 0 and app2app null, so the constructor substitutes
            // App2App(0). Input with app2app gives mask 1, and the decoded object is kept.
            return new Config(mask, (App2App) app2app);
        }

        @Override
        public void serialize(Encoder encoder, Config self) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(self, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Companion companion = Config.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            boolean shouldEncode = true;
            // The element is skipped only when both hold: the format declines defaults and app2app
            // equals a freshly built App2App(0).
            if (!output.shouldEncodeElementDefault(descriptor2, 0) && Intrinsics.areEqual(self.app2app, new App2App(0))) {
                shouldEncode = false;
            }
            if (shouldEncode) {
                output.encodeSerializableElement(descriptor2, 0, App2App.$serializer.INSTANCE, self.app2app);
            }
            output.endStructure(descriptor2);
        }
    }

    /** Creates a config holding the default values; the argument is ignored. */
    public Config(int marker) {
        this.app2app = new App2App(0);
    }

    public static final class Companion {
        public final KSerializer<Config> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Used by deserialize. When bit 1 of mask is clear, the app2app argument is ignored and the
     * default is built.
     */
    public Config(int mask, App2App app2App) {
        // No field is required, so the missing-field check never fires.
        if ((mask & 0) != 0) {
            SerialFieldsHelper.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        } else if ((mask & 1) == 0) {
            this.app2app = new App2App(0);
        } else {
            this.app2app = app2App;
        }
    }
}
