/*
 * Holds one rubric entry and maps it to and from kotlinx.serialization formats through the nested
 * $serializer. The entry has two long ids, a name and an int number. Decoding reads four elements
 * under the wire names "id", "parent_id", "name" and "number", and marks each one in a bit mask.
 * The constructor accepts the values only when the mask has all four bits. Encoding writes all
 * four in descriptor order. RubricsResponse reads and writes lists of these entries with the same
 * serializer instance.
 */
package ru.pelraro.mailnews.data.dto;

import common.StringBuilders;

import common.StringHasher;

import app.font.Intrinsics;

import numbers.NumberAppender;

import checks.IframeSettings;

import errors.PlaceholderInfo;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.AnalyticsEvents;
import serialization.GenericSerializer;
import serialization.IntSerializers;
import serialization.MarketBlockReason;
import serialization.PluginGeneratedSerialDescriptor;
import serialization.StringSerializers;

import kotlin.jvm.internal.DefaultConstructorMarker;

@kotlinx.serialization.Serializable
public final class RubricItemDto {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0, wire name "id".
     */
    public final long id;
    public final String name;
    public final int number;
    /**
     * Element 1, wire name "parent_id".
     */
    public final long parentId;

    /**
     * Parameters come in the order mask, id, parentId, name, number; bit 0 of the mask stands for
     * id and bit 3 for number, and 15 means all four are present.
     */
    public RubricItemDto(int i, long j, long j2, String str, int i2) {
        // Every serialized field is required.
        if ((i & 15) != 15) {
            // Reports the received mask against the required 15; the throw null after it stops
            // construction whether or not this call returns.
            IframeSettings.throwMissingFieldException(i, 15, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.id = j;
        this.parentId = j2;
        this.name = str;
        this.number = i2;
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RubricItemDto)) {
            return false;
        }
        RubricItemDto rubricItemDto = (RubricItemDto) obj;
        // The longs and the int are compared by value, and the name through Intrinsics.areEqual.
        return this.id == rubricItemDto.id && this.parentId == rubricItemDto.parentId && Intrinsics.areEqual(this.name, rubricItemDto.name) && this.number == rubricItemDto.number;
    }

    public int hashCode() {
        long id = this.id;
        long parentId = this.parentId;
        // Each long is folded to an int by XOR of its high and low halves. For id = 4294967297
        // (2^32 + 1) both halves are 1, so the fold is 0, the same as for id = 0. The two folds
        // form (idFold * 31 + parentFold) * 31, which seeds the name hash, and number is added
        // last.
        return StringHasher.hash(this.name, (((int) (id ^ (id >>> 32))) * 31 + ((int) (parentId ^ (parentId >>> 32)))) * 31, 31) + this.number;
    }

    public String toString() {
        // Hands the number value and the closing ')' to NumberAppender.finish.
        return NumberAppender.finish(StringBuilders.create("RubricItemDto(id=").append(this.id).append(", parentId=").append(this.parentId).append(", name=").append(this.name).append(", number="), this.number, ')');
    }

    public static final class $serializer implements GenericSerializer<RubricItemDto> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            // Declares four elements, indexed 0 to 3 in the order added below, each of them
            // required.
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.RubricItemDto", $serializer, 4);
            pluginGeneratedSerialDescriptor.addElement("id", false);
            pluginGeneratedSerialDescriptor.addElement("parent_id", false);
            pluginGeneratedSerialDescriptor.addElement("name", false);
            pluginGeneratedSerialDescriptor.addElement("number", false);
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
            // AnalyticsEvents.INSTANCE sits at indexes 0 and 1, the two long elements read with
            // decodeLongElement; the order must match the descriptor.
            return new KSerializer[]{AnalyticsEvents.INSTANCE, AnalyticsEvents.INSTANCE, StringSerializers.INSTANCE, IntSerializers.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public RubricItemDto deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            long j = 0;
            long j2;
            String str;
            int i;
            int i2;
            // Sequential mode reads every element in index order and sets the mask straight to 15.
            if (beginStructure.decodeSequentially()) {
                j = beginStructure.decodeLongElement(serialDescriptor, 0);
                j2 = beginStructure.decodeLongElement(serialDescriptor, 1);
                str = beginStructure.decodeStringElement(serialDescriptor, 2);
                i = beginStructure.decodeIntElement(serialDescriptor, 3);
                i2 = 15;
            } else {
                boolean z = true;
                int i3 = 0;
                int i4 = 0;
                String str2 = null;
                long j3 = 0;
                // Out-of-order mode loops until DECODE_DONE (-1); a later copy of an element
                // replaces the earlier value.
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        j = beginStructure.decodeLongElement(serialDescriptor, 0);
                        i4 |= 1;
                    } else if (decodeElementIndex == 1) {
                        j3 = beginStructure.decodeLongElement(serialDescriptor, 1);
                        i4 |= 2;
                    } else if (decodeElementIndex == 2) {
                        str2 = beginStructure.decodeStringElement(serialDescriptor, 2);
                        i4 |= 4;
                    } else if (decodeElementIndex == 3) {
                        i3 = beginStructure.decodeIntElement(serialDescriptor, 3);
                        i4 |= 8;
                    } else {
                        // Any other index stops decoding with this exception.
                        throw new PlaceholderInfo(decodeElementIndex);
                    }
                }
                // Copies the loop locals out: i3 holds number and i4 holds the mask.
                str = str2;
                j2 = j3;
                i = i3;
                i2 = i4;
            }
            beginStructure.endStructure(serialDescriptor);
            // Here i2 is the mask and i is the number, the reverse of the constructor's own
            // parameter names, so the call still passes the mask first.
            return new RubricItemDto(i2, j, j2, str, i);
        }

        @Override
        public void serialize(Encoder encoder, RubricItemDto rubricItemDto) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(rubricItemDto, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(rubricItemDto, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Writes every element in index order, after the argument null checks.
            beginStructure.encodeLongElement(serialDescriptor, 0, rubricItemDto.id);
            beginStructure.encodeLongElement(serialDescriptor, 1, rubricItemDto.parentId);
            beginStructure.encodeStringElement(serialDescriptor, 2, rubricItemDto.name);
            beginStructure.encodeIntElement(serialDescriptor, 3, rubricItemDto.number);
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
        public final KSerializer<RubricItemDto> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
