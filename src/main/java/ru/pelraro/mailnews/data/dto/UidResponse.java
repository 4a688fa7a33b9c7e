/*
 * Wraps one required string under the wire name "UID" and converts it to and from
 * kotlinx.serialization formats through the nested $serializer. Decoding sets bit 0 of a mask when
 * the string is read. The constructor refuses the object when that bit is missing. Encoding always
 * writes the string as element 0.
 */
package ru.pelraro.mailnews.data.dto;

import common.StringBuilders;

import app.font.Intrinsics;

import checks.IframeSettings;

import errors.PlaceholderInfo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.GenericSerializer;
import serialization.MarketBlockReason;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializers;

import kotlin.jvm.internal.DefaultConstructorMarker;

import strings.ToStringAppender;

@kotlinx.serialization.Serializable
public final class UidResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0; its wire name is "UID" in upper case while the field is uid, so renaming either
     * side alone changes the mapping.
     */
    public final String uid;

    /**
     * The mask has one meaningful bit: 1 when "UID" was read, 0 when it was absent.
     */
    public UidResponse(int i, String str) {
        // The only serialized field is required.
        if ((i & 1) != 1) {
            // Reports the mask against the required 1; the throw null after it ends construction
            // whether or not this call returns.
            IframeSettings.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.uid = str;
    }

    public boolean equals(Object obj) {
        // Equal when both are the same instance or when both uid strings are equal through
        // Intrinsics.areEqual.
        return this == obj || (obj instanceof UidResponse) && Intrinsics.areEqual(this.uid, ((UidResponse) obj).uid);
    }

    public int hashCode() {
        // The string's own hash, consistent with equals on the single field.
        return this.uid.hashCode();
    }

    public String toString() {
        // Hands the uid value and the closing ')' to ToStringAppender.finish.
        return ToStringAppender.finish(StringBuilders.create("UidResponse(uid="), this.uid, ')');
    }

    public static final class $serializer implements GenericSerializer<UidResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.UidResponse", $serializer, 1);
            // false makes the element required, which is what the constructor's mask check
            // enforces.
            pluginGeneratedSerialDescriptor.addElement("UID", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            GenericSerializer.SerializerHelper.emptySerializers(this);
            return MarketBlockReason.EMPTY_SERIALIZERS;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // A single string serializer, matching the one element at index 0.
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public UidResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String str = null;
            // The loop branch reads elements by index until DECODE_DONE (-1); a repeated "UID"
            // keeps the last value.
            if (!beginStructure.decodeSequentially()) {
                boolean z = true;
                int i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        str = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else {
                        // Any index other than -1 and 0 stops decoding with this exception.
                        throw new PlaceholderInfo(decodeElementIndex);
                    }
                }
                // The structure is closed before the constructor checks the mask.
                beginStructure.endStructure(serialDescriptor);
                return new UidResponse(i, str);
            }
            // Sequential mode reads the one element directly and sets the mask to 1.
            str = beginStructure.decodeStringElement(serialDescriptor, 0);
            int i = 1;
            beginStructure.endStructure(serialDescriptor);
            return new UidResponse(i, str);
        }

        @Override
        public void serialize(Encoder encoder, UidResponse uidResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(uidResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(uidResponse, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Writes the uid as element 0 every time, after the argument null checks.
            beginStructure.encodeStringElement(serialDescriptor, 0, uidResponse.uid);
            beginStructure.endStructure(serialDescriptor);
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public Companion() {
        }

        /**
         * Returns the shared singleton.
         */
        public final KSerializer<UidResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
