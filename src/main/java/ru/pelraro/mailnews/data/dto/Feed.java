/*
 * Carries a list of integer positions, a banner type, a text, a button text and a nullable deep
 * link. These map to and from the serial keys positions, banner_type, text, button_text and
 * deep_link_to_go. Decoding walks elements by index and builds a five-bit presence mask. The mask
 * goes to the mask constructor, which substitutes an empty list, empty strings or null for each
 * element whose bit is clear. Encoding writes an element only when the format asks for defaults or
 * the value differs from that same default, so omitted keys read back as identical values. equals,
 * hashCode and toString cover the same five fields.
 */
package ru.pelraro.mailnews.data.dto;

import util.StringBuilderHelper;
import util.HashHelper;
import util.BuiltinSerializers;

import plugin.SerializerDefaults;
import plugin.SerialFieldsHelper;

import serialization.Serializable;
import serialization.UnknownFieldException;

import collections.EmptyList;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import internal.ListSerializer;
import internal.IntSerializer;
import internal.StringSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.GeneratedSerializer;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Feed {
    public static final Companion Companion = new Companion();

    /**
     * Defaults to the empty list; the decoder fills it from a list of ints.
     */
    public final List<Integer> positions;

    public final String bannerType;

    public final String text;

    public final String buttonText;

    /**
     * The only nullable field. Its default is null, so a null link is left out on encode unless
     * defaults are requested.
     */
    public final String deepLinkToGo;

    /** Creates a feed holding the default values; the argument is ignored. */
    public Feed(Object marker) {
        // These five values must stay in step with the defaults in the mask constructor and the
        // comparisons in serialize. Otherwise an absent key and an omitted key would no longer
        // mean the same thing.
        this.positions = EmptyList.INSTANCE;
        this.bannerType = "";
        this.text = "";
        this.buttonText = "";
        this.deepLinkToGo = null;
    }

    public Feed() {
        this(null);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Feed) {
            Feed feed = (Feed) o;
            if (!Intrinsics.areEqual(this.positions, feed.positions)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.bannerType, feed.bannerType)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, feed.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.buttonText, feed.buttonText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLinkToGo, feed.deepLinkToGo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the positions hash times 31 and folds in the strings in the same order
        // equals checks them. The nullable deep link adds 0 when null instead of calling hashCode
        // on it.
        int hash = HashHelper.addHash(this.buttonText, HashHelper.addHash(this.text, HashHelper.addHash(this.bannerType, this.positions.hashCode() * 31, 31), 31), 31);
        String str = this.deepLinkToGo;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Feed(positions=");
        sb.append(this.positions);
        sb.append(", bannerType=");
        sb.append(this.bannerType);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", buttonText=");
        sb.append(this.buttonText);
        sb.append(", deepLinkToGo=");
        return StringBuilderHelper.appendAndBuild(sb, this.deepLinkToGo, ')');
    }

    public static final class $serializer implements GeneratedSerializer<Feed> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // All five elements are marked optional by the true flag. Their order fixes indexes 0
            // to 4, which must match childSerializers, the deserialize branches, the mask bits and
            // serialize.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.Feed", INSTANCE, 5);
            descriptor2.addElement("positions", true);
            descriptor2.addElement("banner_type", true);
            descriptor2.addElement("text", true);
            descriptor2.addElement("button_text", true);
            descriptor2.addElement("deep_link_to_go", true);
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
            // Only the last entry is wrapped as nullable, so deep_link_to_go may carry null while
            // the three strings are non-nullable.
            return new KSerializer[]{new ListSerializer(IntSerializer.INSTANCE, 0), StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializers.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public Feed deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            input.decodeSequentially();
            boolean reading = true;
            String bannerType = null;
            int mask = 0;
            String text = null;
            String buttonText = null;
            String deepLinkToGo = null;
            Object positions = null;
            while (reading) {
                // Elements may arrive in any order. -1 ends the loop, and an index above 4 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    positions = input.decodeSerializableElement(descriptor2, 0, new ListSerializer(IntSerializer.INSTANCE, 0), positions);
                    // Each branch sets its own bit: positions 1, banner_type 2, text 4,
                    // button_text 8 and deep_link_to_go 16.
                    mask |= 1;
                } else if (index == 1) {
                    bannerType = input.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                } else if (index == 2) {
                    text = input.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                } else if (index == 3) {
                    buttonText = input.decodeStringElement(descriptor2, 3);
                    mask |= 8;
                } else if (index == 4) {
                    // Decoded as nullable, so an explicit null still sets bit 16 and yields null,
                    // the same result as an absent key.
                    deepLinkToGo = (String) input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, deepLinkToGo);
                    mask |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // Example: input with only text and banner_type gives mask 2 | 4 = 6. Positions then
            // becomes the empty list, button text becomes empty and the deep link stays null.
            return new Feed(mask, (List) positions, bannerType, text, buttonText, deepLinkToGo);
        }

        @Override
        public void serialize(Encoder encoder, Feed feed) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(feed, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Companion companion = Feed.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // An empty positions list is dropped from the output unless the format asks for
            // defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || !Intrinsics.areEqual(feed.positions, EmptyList.INSTANCE)) {
                output.encodeSerializableElement(descriptor2, 0, new ListSerializer(IntSerializer.INSTANCE, 0), feed.positions);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(feed.bannerType, "")) {
                output.encodeStringElement(descriptor2, 1, feed.bannerType);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(feed.text, "")) {
                output.encodeStringElement(descriptor2, 2, feed.text);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(feed.buttonText, "")) {
                output.encodeStringElement(descriptor2, 3, feed.buttonText);
            }
            // A null link is omitted unless defaults are requested. When it is written, null is
            // encoded explicitly as a nullable element.
            if (output.shouldEncodeElementDefault(descriptor2, 4) || feed.deepLinkToGo != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, feed.deepLinkToGo);
            }
            output.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<Feed> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Each field takes its argument only when its bit is set. A clear bit discards the argument,
     * which deserialize leaves null, and stores the field's default instead.
     */
    public Feed(int mask, List positions, String bannerType, String text, String buttonText, String deepLinkToGo) {
        // No field is required, so the missing-field check never fires.
        if ((mask & 0) != 0) {
            SerialFieldsHelper.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 selects the decoded list; otherwise the shared empty list is used.
        this.positions = (mask & 1) == 0 ? EmptyList.INSTANCE : positions;
        if ((mask & 2) == 0) {
            this.bannerType = "";
        } else {
            this.bannerType = bannerType;
        }
        if ((mask & 4) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((mask & 8) == 0) {
            this.buttonText = "";
        } else {
            this.buttonText = buttonText;
        }
        if ((mask & 16) == 0) {
            this.deepLinkToGo = null;
        } else {
            this.deepLinkToGo = deepLinkToGo;
        }
    }
}
