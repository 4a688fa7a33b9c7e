/*
 * Holds an integer threshold, three display strings and a nullable deep link. They are serialized
 * under the keys popup_session_count_threshold, popup_text, popup_confirm_button_text,
 * popup_skip_button and deep_link_to_go. Decoding records each element read in a bit mask. The
 * mask constructor replaces every absent element with its default: Integer.MAX_VALUE for the
 * threshold, empty strings for the texts and null for the link. Encoding omits an element when the
 * format skips defaults and the value equals that default, so writing and reading back yields an
 * equal Popup.
 */
package ru.pelraro.mailnews.data.dto;

import util.StringBuilderHelper;
import util.HashHelper;
import util.BuiltinSerializers;

import plugin.SerializerDefaults;
import plugin.SerialFieldsHelper;

import serialization.Serializable;
import serialization.UnknownFieldException;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import internal.IntSerializer;
import internal.StringSerializer;
import internal.PluginGeneratedSerialDescriptor;
import internal.GeneratedSerializer;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class Popup {
    public static final Companion Companion = new Companion();

    /**
     * Integer.MAX_VALUE whenever no threshold was decoded. A decoded 0 is kept as 0 and is not
     * treated as absent.
     */
    public final int countThreshold;

    public final String text;

    public final String confirmText;

    public final String skipText;

    /**
     * The only nullable field; it defaults to null.
     */
    public final String deepLinkToGo;

    /** Creates a popup holding the default values; the argument is ignored. */
    public Popup(int marker) {
        // These defaults must match the ones in the mask constructor and the comparisons in
        // serialize, or omitted keys would read back differently.
        this.countThreshold = Integer.MAX_VALUE;
        this.text = "";
        this.confirmText = "";
        this.skipText = "";
        this.deepLinkToGo = null;
    }

    public Popup() {
        this(0);
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof Popup) {
            Popup popup = (Popup) o;
            // The primitive threshold is compared with != before any of the string fields.
            if (this.countThreshold != popup.countThreshold) {
                return false;
            }
            if (!Intrinsics.areEqual(this.text, popup.text)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.confirmText, popup.confirmText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.skipText, popup.skipText)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.deepLinkToGo, popup.deepLinkToGo)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Starts from the threshold hash times 31 and folds in the three strings in equals order.
        // A null deep link contributes 0.
        int hash = HashHelper.addHash(this.skipText, HashHelper.addHash(this.confirmText, HashHelper.addHash(this.text, Integer.hashCode(this.countThreshold) * 31, 31), 31), 31);
        String str = this.deepLinkToGo;
        return hash + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("Popup(countThreshold=");
        sb.append(this.countThreshold);
        sb.append(", text=");
        sb.append(this.text);
        sb.append(", confirmText=");
        sb.append(this.confirmText);
        sb.append(", skipText=");
        sb.append(this.skipText);
        sb.append(", deepLinkToGo=");
        return StringBuilderHelper.appendAndBuild(sb, this.deepLinkToGo, ')');
    }

    public static final class $serializer implements GeneratedSerializer<Popup> {

        public static final $serializer INSTANCE = new $serializer();

        public static final SerialDescriptor descriptor;

        static {
            // The serial keys differ from the field names, and each carries the optional flag.
            // Indexes 0 to 4 tie these keys to childSerializers, the deserialize branches, the
            // mask bits and serialize.
            PluginGeneratedSerialDescriptor descriptor2 = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.Popup", INSTANCE, 5);
            descriptor2.addElement("popup_session_count_threshold", true);
            descriptor2.addElement("popup_text", true);
            descriptor2.addElement("popup_confirm_button_text", true);
            descriptor2.addElement("popup_skip_button", true);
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
            // Index 0 is a plain int and only index 4 accepts null; the order must match the
            // descriptor.
            return new KSerializer[]{IntSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializers.getNullable(StringSerializer.INSTANCE)};
        }

        @Override
        public Popup deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor2);
            input.decodeSequentially();
            int mask = 0;
            boolean reading = true;
            String text = null;
            String confirmText = null;
            String skipText = null;
            Object deepLinkToGo = null;
            // Starts at 0, but this value is dropped when bit 1 stays clear, so an absent
            // threshold becomes Integer.MAX_VALUE rather than 0.
            int countThreshold = 0;
            while (reading) {
                // Keys may come in any order. -1 ends decoding, and any index above 4 throws
                // UnknownFieldException.
                int index = input.decodeElementIndex(descriptor2);
                if (index == -1) {
                    reading = false;
                } else if (index == 0) {
                    countThreshold = input.decodeIntElement(descriptor2, 0);
                    mask |= 1;
                } else if (index == 1) {
                    text = input.decodeStringElement(descriptor2, 1);
                    mask |= 2;
                } else if (index == 2) {
                    confirmText = input.decodeStringElement(descriptor2, 2);
                    mask |= 4;
                } else if (index == 3) {
                    skipText = input.decodeStringElement(descriptor2, 3);
                    mask |= 8;
                } else if (index == 4) {
                    // Decoded as nullable, so an explicit null still sets bit 16 and yields null.
                    deepLinkToGo = input.decodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, deepLinkToGo);
                    mask |= 16;
                } else {
                    throw new UnknownFieldException(index);
                }
            }
            input.endStructure(descriptor2);
            // Example: input holding only popup_text and popup_confirm_button_text gives mask 2 |
            // 4 = 6. The constructor then sets the threshold to Integer.MAX_VALUE, the skip text
            // to empty and the link to null.
            return new Popup(mask, countThreshold, text, confirmText, skipText, (String) deepLinkToGo);
        }

        @Override
        public void serialize(Encoder encoder, Popup popup) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(popup, "value");
            SerialDescriptor descriptor2 = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor2);
            Companion companion = Popup.Companion;
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(descriptor2, "serialDesc");
            // A threshold equal to Integer.MAX_VALUE is left out when defaults are not requested.
            // Decoding the result restores the same value through the clear bit.
            if (output.shouldEncodeElementDefault(descriptor2, 0) || popup.countThreshold != Integer.MAX_VALUE) {
                output.encodeIntElement(descriptor2, 0, popup.countThreshold);
            }
            // Each string is written when defaults are requested or it is non-empty; an empty
            // string is otherwise omitted.
            if (output.shouldEncodeElementDefault(descriptor2, 1) || !Intrinsics.areEqual(popup.text, "")) {
                output.encodeStringElement(descriptor2, 1, popup.text);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 2) || !Intrinsics.areEqual(popup.confirmText, "")) {
                output.encodeStringElement(descriptor2, 2, popup.confirmText);
            }
            if (output.shouldEncodeElementDefault(descriptor2, 3) || !Intrinsics.areEqual(popup.skipText, "")) {
                output.encodeStringElement(descriptor2, 3, popup.skipText);
            }
            // A null link is written explicitly only when the format asks for defaults.
            if (output.shouldEncodeElementDefault(descriptor2, 4) || popup.deepLinkToGo != null) {
                output.encodeNullableSerializableElement(descriptor2, 4, StringSerializer.INSTANCE, popup.deepLinkToGo);
            }
            output.endStructure(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<Popup> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Bit layout: 1 threshold, 2 text, 4 confirm text, 8 skip text, 16 deep link. A clear bit
     * ignores its argument and stores the default.
     */
    public Popup(int mask, int countThreshold, String text, String confirmText, String skipText, String deepLinkToGo) {
        // No field is required, so the missing-field check never fires.
        if ((mask & 0) != 0) {
            SerialFieldsHelper.throwMissingFieldException(mask, 0, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        // Bit 1 decides between the decoded threshold and Integer.MAX_VALUE, so the 0 placeholder
        // from deserialize never survives.
        this.countThreshold = (mask & 1) == 0 ? Integer.MAX_VALUE : countThreshold;
        if ((mask & 2) == 0) {
            this.text = "";
        } else {
            this.text = text;
        }
        if ((mask & 4) == 0) {
            this.confirmText = "";
        } else {
            this.confirmText = confirmText;
        }
        if ((mask & 8) == 0) {
            this.skipText = "";
        } else {
            this.skipText = skipText;
        }
        if ((mask & 16) == 0) {
            this.deepLinkToGo = null;
        } else {
            this.deepLinkToGo = deepLinkToGo;
        }
    }
}
