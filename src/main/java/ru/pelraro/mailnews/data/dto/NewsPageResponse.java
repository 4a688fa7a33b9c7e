/*
 * Wraps one required list of NewsItemDto under the serial name result and converts it through the
 * nested $serializer. That serializer decodes the list with an ArrayListSerializer around
 * NewsItemDto.$serializer. Decoding sets bit 0 of a mask when the element is seen, and the
 * constructor refuses to finish without it.
 */
package ru.pelraro.mailnews.data.dto;

import kotlin.jvm.internal.Intrinsics;

import is.f_2;

import kotlinx.serialization.UnknownFieldException;

import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kt.c_2;
import kt.d_2;

import serialization.t0_2;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import serialization.x_2;

import kotlin.jvm.internal.DefaultConstructorMarker;

import text.AppRight;

import util.StringBuilders;

@Serializable
public final class NewsPageResponse {
    public static final Companion Companion = new Companion(null);
    public final List<NewsItemDto> result;

    /**
     * Only bit 0 is tested, so higher bits are ignored and a mask of 3 passes. A mask of 0 (result
     * absent) sends f_2.H the required mask 1 and the descriptor; if that call returns, throw null
     * raises a NullPointerException.
     */
    public NewsPageResponse(int seenMask, List result) {
        // the single field is required
        if (1 != (seenMask & 1)) {
            f_2.H(seenMask, 1, $serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.result = result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NewsPageResponse)) {
            return false;
        }
        return Intrinsics.areEqual(this.result, ((NewsPageResponse) obj).result);
    }

    @Override
    public int hashCode() {
        // Hash and equality both depend only on result, so two responses holding equal lists
        // behave as the same key in a hash map.
        return this.result.hashCode();
    }

    @Override
    public String toString() {
        StringBuilder builder = StringBuilders.create("NewsPageResponse(result=");
        return AppRight.finish(builder, this.result, ')');
    }

    public static final class $serializer implements x_2<NewsPageResponse> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor descriptor;

        static {
            // INSTANCE is already assigned here because its initializer precedes this block; the 1
            // is the element count for the single result entry.
            t0_2 pluginGeneratedSerialDescriptor = new t0_2("ru.pelraro.mailnews.data.dto.NewsPageResponse", INSTANCE, 1);
            pluginGeneratedSerialDescriptor.m("result", false);
            descriptor = pluginGeneratedSerialDescriptor;
        }

        private $serializer() {
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            return new KSerializer[]{new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE)};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return descriptor;
        }

        @Override
        public KSerializer<?>[] typeParametersSerializers() {
            x_2.a_2.a(this);
            return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
        }

        @Override
        public NewsPageResponse deserialize(Decoder decoder) {
            int seenMask;
            // Held as Object and cast to List only at construction. It stays null when the loop
            // never sees index 0, which leaves the mask at 0 and makes the constructor fail.
            Object result = null;
            SerialDescriptor descriptor2 = getDescriptor();
            c_2 input = c_2.a(decoder.beginStructure(descriptor2));
            if (input.z()) {
                result = input.f(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), null);
                seenMask = 1;
            } else {
                seenMask = 0;
                boolean reading = true;
                while (reading) {
                    int index = input.y(descriptor2);
                    // -1 marks the end of the structure
                    if (index == -1) {
                        reading = false;
                    } else if (index == 0) {
                        // If index 0 appears more than once, the value read so far is passed to
                        // input.f as the last argument, where the sequential branch passes null.
                        result = input.f(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), result);
                        seenMask |= 1;
                    } else {
                        // Any index other than 0 aborts decoding with UnknownFieldException.
                        throw new UnknownFieldException(index);
                    }
                }
            }
            // Runs on both branches before the mask check in the constructor.
            input.b(descriptor2);
            return new NewsPageResponse(seenMask, (List) result);
        }

        @Override
        public void serialize(Encoder encoder, NewsPageResponse value) {
            SerialDescriptor descriptor2 = getDescriptor();
            d_2 output = d_2.a(encoder.beginStructure(descriptor2));
            // Always writes the list at index 0 with a fresh ArrayListSerializer, then calls
            // output.b.
            output.g(descriptor2, 0, new kotlinx.serialization.internal.ArrayListSerializer<>(NewsItemDto.$serializer.INSTANCE), value.result);
            output.b(descriptor2);
        }
    }

    public static final class Companion {
        public final KSerializer<NewsPageResponse> serializer() {
            return $serializer.INSTANCE;
        }

        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
