/*
 * Wraps one required url string, under the wire name "url", and converts it to and from
 * kotlinx.serialization formats through the nested $serializer. Decoding records in bit 0 of a
 * mask whether the url was read. The constructor rejects the object when that bit is 0. Encoding
 * writes the url as its only element.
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
public final class VideoNewsResponse {
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0 of the descriptor, wire name "url".
     */
    public final String url;

    /**
     * A mask of 1 means "url" arrived; for a reply without it the mask stays 0, and 0 & 1 differs
     * from 1, so construction stops.
     */
    public VideoNewsResponse(int i, String str) {
        // The only serialized field is required.
        if ((i & 1) != 1) {
            // Reports the received mask against the required 1; the throw null after it halts
            // construction whether or not this call returns.
            IframeSettings.throwMissingFieldException(i, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.url = str;
    }

    public boolean equals(Object obj) {
        // The same instance, or another VideoNewsResponse whose url is equal through
        // Intrinsics.areEqual.
        return this == obj || (obj instanceof VideoNewsResponse) && Intrinsics.areEqual(this.url, ((VideoNewsResponse) obj).url);
    }

    public int hashCode() {
        // The url's own hash, consistent with equals because url is the only field.
        return this.url.hashCode();
    }

    public String toString() {
        // Prefix "VideoNewsResponse(url=", then ToStringAppender.finish adds the value and ')'.
        return ToStringAppender.finish(StringBuilders.create("VideoNewsResponse(url="), this.url, ')');
    }

    public static final class $serializer implements GenericSerializer<VideoNewsResponse> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor descriptor;

        static {
            $serializer $serializer = new $serializer();
            INSTANCE = $serializer;
            PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("ru.pelraro.mailnews.data.dto.VideoNewsResponse", $serializer, 1);
            // The single element is marked required, which the constructor enforces through the
            // mask.
            pluginGeneratedSerialDescriptor.addElement("url", false);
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
            // One string serializer, lined up with element 0.
            return new KSerializer[]{StringSerializers.INSTANCE};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public VideoNewsResponse deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
            String str = null;
            // Formats that report elements one by one take this loop; the sequential read is
            // below.
            if (!beginStructure.decodeSequentially()) {
                boolean z = true;
                int i = 0;
                while (z) {
                    int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
                    if (decodeElementIndex == -1) {
                        z = false;
                    } else if (decodeElementIndex == 0) {
                        // A second "url" in the input replaces the first value, and bit 0 stays
                        // set.
                        str = beginStructure.decodeStringElement(serialDescriptor, 0);
                        i |= 1;
                    } else {
                        // Any index other than -1 and 0 aborts decoding with this exception.
                        throw new PlaceholderInfo(decodeElementIndex);
                    }
                }
                // The structure is ended before the constructor runs its mask check.
                beginStructure.endStructure(serialDescriptor);
                return new VideoNewsResponse(i, str);
            }
            // Sequential mode reads element 0 directly and sets the mask to 1.
            str = beginStructure.decodeStringElement(serialDescriptor, 0);
            int i = 1;
            beginStructure.endStructure(serialDescriptor);
            return new VideoNewsResponse(i, str);
        }

        @Override
        public void serialize(Encoder encoder, VideoNewsResponse videoNewsResponse) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(videoNewsResponse, "value");
            SerialDescriptor serialDescriptor = getDescriptor();
            CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
            Intrinsics.checkNotNullParameter(videoNewsResponse, "self");
            Intrinsics.checkNotNullParameter(beginStructure, "output");
            Intrinsics.checkNotNullParameter(serialDescriptor, "serialDesc");
            // Always emits the url as element 0, after the argument null checks.
            beginStructure.encodeStringElement(serialDescriptor, 0, videoNewsResponse.url);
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
        public final KSerializer<VideoNewsResponse> serializer() {
            return $serializer.INSTANCE;
        }
    }
}
