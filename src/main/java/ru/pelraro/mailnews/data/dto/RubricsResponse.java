/*
 * Wraps one required list of RubricItemDto under the wire name "result" and converts it to and
 * from kotlinx.serialization formats. The nested $serializer reads or writes that one element with
 * a list serializer built on RubricItemDto's serializer. Each entry therefore passes
 * RubricItemDto's own four-field mask check. The constructor accepts the list only when bit 0 of
 * the mask is set.
 */
package ru.pelraro.mailnews.data.dto;

import common.StringBuilders;

import app.font.Intrinsics;

import checks.IframeSettings;

import errors.PlaceholderInfo;

import java.util.List;

import objects.ObjectAppender;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.GenericSerializer;
import serialization.ListSerializer;
import serialization.MarketBlockReason;
import serialization.PluginGeneratedSerialDescriptor;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlinx.serialization.Serializable
public final class RubricsResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0, wire name "result".
     */
    public final List<RubricItemDto> result;

    /**
     * Bit 0 of the mask records that "result" was read; a reply without it gives mask 0, and 0 & 1
     * is not 1, so the object is not built.
     */
    public RubricsResponse(int i, List list) {
        // The only serialized field is required.
        if ((i & 1) != 1) {
            // Reports the mask against the required 1; the throw null after it stops construction
            // whether or not this call returns.
            IframeSettings.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = list;
    }

    public boolean equals(Object obj) {
        // Equal when both are the same instance or when their lists are equal through
        // Intrinsics.areEqual.
        return this == obj || (obj instanceof RubricsResponse) && Intrinsics.areEqual(this.result, ((RubricsResponse) obj).result);
    }

    public int hashCode() {
        // Uses the list's own hash, which matches equals because the list is the only field.
        return this.result.hashCode();
    }

    public String toString() {
        // Hands the list and the closing ')' to ObjectAppender.finish after the
        // "RubricsResponse(result=" prefix.
        return ObjectAppender.finish(StringBuilders.create("RubricsResponse(result="), this.result, ')');
    }

    public static final class $serializer implements GenericSerializer<RubricsResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // One required element at index 0.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.RubricsResponse", $serializer, 1);
            pluginGeneratedSerialDescriptor.addElement("result", false);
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
            // The list serializer wraps RubricItemDto.$serializer.INSTANCE; a new wrapper is made
            // on each call here and in deserialize and serialize.
            return new KSerializer[]{new ListSerializer(RubricItemDto.$serializer.INSTANCE, 0)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public RubricsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            List list = null;
            // The loop handles formats that report elements by index; the sequential case falls
            // through below.
            if (!beginStructure.decodeSequentially()) {
                boolean z = true;
                int i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        // The list read so far is passed as the previous value if "result" appears
                        // again.
                        list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, new ListSerializer(RubricItemDto.$serializer.INSTANCE, 0), list);
                        i |= 1;
                    } else {
                        // Any index other than -1 and 0 stops decoding with this exception.
                        throw new PlaceholderInfo(decodeElementIndex);
                    }
                }
                // The mask i is 1 if "result" came and 0 if it did not; the constructor makes the
                // decision.
                beginStructure.endStructure(serialDescriptor);
                return new RubricsResponse(i, list);
            }
            // Sequential mode reads the list once, with no previous value, and sets the mask to 1.
            list = (List) beginStructure.decodeSerializableElement(serialDescriptor, 0, new ListSerializer(RubricItemDto.$serializer.INSTANCE, 0), null);
            int i = 1;
            beginStructure.endStructure(serialDescriptor);
            return new RubricsResponse(i, list);
        }

        @Override
        public void serialize(Encoder encoder, RubricsResponse rubricsResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(rubricsResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(rubricsResponse, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Always writes the list as element 0, after the argument null checks.
            beginStructure.encodeSerializableElement(serialDescriptor, 0, new ListSerializer(RubricItemDto.$serializer.INSTANCE, 0), rubricsResponse.result);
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
        public final KSerializer<RubricsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
