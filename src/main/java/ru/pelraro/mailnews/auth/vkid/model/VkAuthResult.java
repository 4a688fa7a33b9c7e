/*
 * Holds the nine values of an authentication result and converts them to and from a keyed serial
 * form through the nested serializer. The static descriptor names each element and fixes its
 * index. serialize writes all nine elements in that index order. deserialize reads them either in
 * order or by index, and records each element it sees as one bit of a mask. Both paths end in the
 * mask-checking constructor, which refuses any result missing an element, while equals, hashCode
 * and toString give the class value semantics over the same nine fields.
 */
package ru.pelraro.mailnews.auth.vkid.model;

import app.font.Intrinsics;

import checks.IframeSettings;

import kotlinx.serialization.UnknownFieldException;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;

import serialization.AnalyticsEvents;
import serialization.GenericSerializer;
import serialization.IntSerializer;
import kotlinx.serialization.internal.BooleanSerializer;
import serialization.MarketBlockReason;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import serialization.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Serializable
public final class VkAuthResult {
    /**
     * The companion hands out the serializer singleton, so callers can get it without naming the
     * nested class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Declaration order differs from the serial element order, where userId is element 2 and phone
     * is element 3; the serializer, equals, hashCode and the constructor all follow the serial
     * order.
     */
    public final String accessToken;
    public final String accessTokenId;
    public final boolean isAdditionalSignupRequired;
    public final boolean isPartial;
    public final boolean isService;
    public final String phone;
    public final int source;
    public final String sourceDescription;
    public final long userId;

    /**
     * A stateless singleton; its descriptor is built once in the static block and shared by every
     * encode and decode.
     */
    public static final class $serializer implements GenericSerializer<VkAuthResult> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, AnalyticsEvents.INSTANCE, stringSerializer, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, BooleanSerializer.INSTANCE, IntSerializer.INSTANCE, stringSerializer};
        }

        @Override
        public VkAuthResult deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // One bit per element index, with bit i set once element i is read; all nine bits set
            // gives 511.
            int seen = 0;
            String accessToken;
            String accessTokenId;
            long userId;
            String phone;
            boolean isAdditionalSignupRequired;
            boolean isPartial;
            boolean isService;
            int source;
            String sourceDescription;
            // When the decoder says elements arrive complete and in index order, all nine are read
            // directly and the mask is set to 511 without per-element tracking.
            if (input.decodeSequentially()) {
                accessToken = input.decodeStringElement(descriptor, 0);
                accessTokenId = input.decodeStringElement(descriptor, 1);
                userId = input.decodeLongElement(descriptor, 2);
                phone = input.decodeStringElement(descriptor, 3);
                isAdditionalSignupRequired = input.decodeBooleanElement(descriptor, 4);
                isPartial = input.decodeBooleanElement(descriptor, 5);
                isService = input.decodeBooleanElement(descriptor, 6);
                source = input.decodeIntElement(descriptor, 7);
                sourceDescription = input.decodeStringElement(descriptor, 8);
                seen = 511;
            } else {
                // These placeholders only satisfy Java's definite-assignment rule; if an element's
                // bit stays clear, the constructor rejects the result, so none of these values
                // reaches an object.
                accessToken = null;
                accessTokenId = null;
                phone = null;
                sourceDescription = null;
                userId = 0L;
                source = 0;
                isAdditionalSignupRequired = false;
                isPartial = false;
                isService = false;
                boolean readMore = true;
                while (readMore) {
                    // Elements may arrive in any order, and -1 marks the end of the structure. A
                    // repeated index overwrites the earlier value and sets the same bit again, so
                    // the last occurrence wins.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            readMore = false;
                            break;
                        case 0:
                            accessToken = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            accessTokenId = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            userId = input.decodeLongElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            phone = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            isAdditionalSignupRequired = input.decodeBooleanElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            isPartial = input.decodeBooleanElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            isService = input.decodeBooleanElement(descriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            source = input.decodeIntElement(descriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            sourceDescription = input.decodeStringElement(descriptor, 8);
                            seen |= 256;
                            break;
                        // An index outside 0..8 matches no descriptor element, so decoding stops
                        // with an exception instead of skipping the element.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure must follow the last read and come before construction so the decoder
            // finishes the structure; any missing-element failure is raised only afterwards, by
            // the constructor.
            input.endStructure(descriptor);
            // Example: input lacking "phone" (element 3, bit 8) ends with seen = 511 − 8 = 503,
            // which fails the constructor's mask check.
            return new VkAuthResult(seen, accessToken, accessTokenId, userId, phone, isAdditionalSignupRequired, isPartial, isService, source, sourceDescription);
        }

        @Override
        public void serialize(Encoder encoder, VkAuthResult vkAuthResult) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(vkAuthResult, "value");
            SerialDescriptor descriptor = getDescriptor();
            // All nine elements are written every time, in index order, bracketed by
            // beginStructure and endStructure.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            output.encodeStringElement(descriptor, 0, vkAuthResult.accessToken);
            output.encodeStringElement(descriptor, 1, vkAuthResult.accessTokenId);
            output.encodeLongElement(descriptor, 2, vkAuthResult.userId);
            output.encodeStringElement(descriptor, 3, vkAuthResult.phone);
            output.encodeBooleanElement(descriptor, 4, vkAuthResult.isAdditionalSignupRequired);
            output.encodeBooleanElement(descriptor, 5, vkAuthResult.isPartial);
            output.encodeBooleanElement(descriptor, 6, vkAuthResult.isService);
            output.encodeIntElement(descriptor, 7, vkAuthResult.source);
            output.encodeStringElement(descriptor, 8, vkAuthResult.sourceDescription);
            output.endStructure(descriptor);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            // The class has no type parameters; the helper's result is discarded and the shared
            // constant array is returned instead.
            GenericSerializer.SerializerHelper.emptySerializers(this);
            return MarketBlockReason.EMPTY_SERIALIZERS;
        }

        static {
            // INSTANCE is assigned before the descriptor is built, because the descriptor is
            // created holding a reference to this serializer.
            $serializer vkAuthResultSerializer = new $serializer();
            INSTANCE = vkAuthResultSerializer;
            // The element count 9 must equal the number of addElement calls below and the width of
            // the 511 mask.
            PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.auth.vkid.model.VkAuthResult", vkAuthResultSerializer, 9);
            // Each name is the serial key for the next index, 0 through 8. The false flag marks
            // the element as required, which matches the full mask the constructor demands.
            pluginDescriptor.addElement("access_token", false);
            pluginDescriptor.addElement("access_token_id", false);
            pluginDescriptor.addElement("user_id", false);
            pluginDescriptor.addElement("phone", false);
            pluginDescriptor.addElement("additional_signup_required", false);
            pluginDescriptor.addElement("is_partial", false);
            pluginDescriptor.addElement("is_service", false);
            pluginDescriptor.addElement("source", false);
            pluginDescriptor.addElement("source_description", false);
            descriptor = pluginDescriptor;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VkAuthResult)) {
            return false;
        }
        VkAuthResult vkAuthResult = (VkAuthResult) obj;
        // Fields are compared in serial order, and the method returns at the first difference.
        if (!Intrinsics.areEqual(this.accessToken, vkAuthResult.accessToken)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.accessTokenId, vkAuthResult.accessTokenId)) {
            return false;
        }
        if (this.userId != vkAuthResult.userId) {
            return false;
        }
        if (!Intrinsics.areEqual(this.phone, vkAuthResult.phone)) {
            return false;
        }
        if (this.isAdditionalSignupRequired != vkAuthResult.isAdditionalSignupRequired) {
            return false;
        }
        if (this.isPartial != vkAuthResult.isPartial) {
            return false;
        }
        if (this.isService != vkAuthResult.isService) {
            return false;
        }
        if (this.source != vkAuthResult.source) {
            return false;
        }
        if (!Intrinsics.areEqual(this.sourceDescription, vkAuthResult.sourceDescription)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // A 31-multiplier polynomial over the fields in serial order, where each boolean adds 1 or
        // 0. Each string field is dereferenced directly, so all four must be non-null when this
        // runs.
        int hashCode = this.accessToken.hashCode() * 31;
        int hashCode2 = (hashCode + this.accessTokenId.hashCode()) * 31;
        int hashCode3 = (hashCode2 + Long.hashCode(this.userId)) * 31;
        int hashCode4 = (hashCode3 + this.phone.hashCode()) * 31;
        int hashCode6 = (hashCode4 + (this.isAdditionalSignupRequired ? 1 : 0)) * 31;
        int hashCode7 = (hashCode6 + (this.isPartial ? 1 : 0)) * 31;
        return ((((hashCode7 + (this.isService ? 1 : 0)) * 31) + Integer.hashCode(this.source)) * 31) + this.sourceDescription.hashCode();
    }

    @Override
    public String toString() {
        return "VkAuthResult(accessToken=" + this.accessToken + ", accessTokenId=" + this.accessTokenId + ", userId=" + this.userId + ", phone=" + this.phone + ", isAdditionalSignupRequired=" + this.isAdditionalSignupRequired + ", isPartial=" + this.isPartial + ", isService=" + this.isService + ", source=" + this.source + ", source_description=" + this.sourceDescription + ')';
    }

    /**
     * The first argument is the seen mask from deserialize. 511 has the low nine bits set, so the
     * masked comparison passes only when every element was read; higher bits are ignored.
     */
    public VkAuthResult(int seen, String accessToken, String accessTokenId, long userId, String phone, boolean isAdditionalSignupRequired, boolean isPartial, boolean isService, int source, String sourceDescription) {
        // all nine fields are required
        if (511 == (seen & 511)) {
            this.accessToken = accessToken;
            this.accessTokenId = accessTokenId;
            this.userId = userId;
            this.phone = phone;
            this.isAdditionalSignupRequired = isAdditionalSignupRequired;
            this.isPartial = isPartial;
            this.isService = isService;
            this.source = source;
            this.sourceDescription = sourceDescription;
            return;
        }
        // Example: with phone missing, seen is 503 and the check fails, so the actual mask, the
        // required mask 511 and the descriptor are passed to the helper.
        IframeSettings.throwMissingFieldException(seen, 511, $serializer.INSTANCE.getDescriptor());
        // Java requires this path to end without assigning the final fields, and throw null does
        // that; it runs only if the helper returns.
        throw null;
    }

    public static final class Companion {
        public final KSerializer<VkAuthResult> serializer() {
            return $serializer.INSTANCE;
        }

        /**
         * The marker argument is ignored; both constructors build the same empty companion.
         */
        public Companion(DefaultConstructorMarker marker) {
        }

        public Companion() {
        }
    }
}
